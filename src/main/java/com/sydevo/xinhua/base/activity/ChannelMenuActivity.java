/*
 * Base for section menus. A subclass passes a string array of names and the matching channel ids,
 * and this screen lists the names in a plain list. A tap opens SubPageContentActivity for the
 * tapped channel, with its name as the title.
 */
package com.sydevo.xinhua.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;

/**
 * A section's channels, named from a string array; a tap opens that channel's list.
 */
public abstract class ChannelMenuActivity extends BaseActivity {
    private final int iNamesId;
    private final int[] iChannelIds;

    /**
     * Subclasses call this from their no-argument constructor, because Android builds activities
     * through that constructor. Name i pairs with channel id i, so the array must not be longer
     * than the ids.
     */
    protected ChannelMenuActivity(int iNamesId, int... iChannelIds) {
        this.iNamesId = iNamesId;
        this.iChannelIds = iChannelIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_page_content_activity);
        initTitleBar(getIntent().getStringExtra("title"));
        final String[] strNames = getResources().getStringArray(iNamesId);
        // The list is built in code and added to the shared container rather than inflated.
        ListView lvChannels = new ListView(this);
        lvChannels.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strNames));
        lvChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
                Intent intent = new Intent(ChannelMenuActivity.this, SubPageContentActivity.class);
                intent.putExtra("title", strNames[index]);
                intent.putExtra("channel", iChannelIds[index]);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        ((FrameLayout) findViewById(R.id.sub_page_content_container)).addView(lvChannels);
    }
}
