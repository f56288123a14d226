/*
 * Shows one channel's list. The title comes from the "title" extra, and the channel id comes from
 * "channel", which defaults to 0 when absent.
 */
package com.sydevo.xinhua.base.activity;

import android.os.Bundle;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;
import com.sydevo.xinhua.base.fragment.SubPageContentFragment;

/**
 * One channel's list, under its title.
 */
public class SubPageContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_page_content_activity);
        initTitleBar(getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the list, so the list is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sub_page_content_container,
                    SubPageContentFragment.newInstance(getIntent().getIntExtra("channel", 0))).commit();
        }
    }
}
