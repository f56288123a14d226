/*
 * Base screen that gives every subclass the same title bar wiring, so each screen calls
 * initTitleBar with its title only after setting a layout that holds the bar's title and back
 * views.
 */
package com.sydevo.xinhua;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sydevo.boluo.R;

/**
 * The activity that the app's screens extend.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Fills the title bar that the screen's layout includes: its title, and a back control that
     * leaves the screen.
     */
    protected void initTitleBar(String strTitle) {
        ((TextView) findViewById(R.id.title_bar_title)).setText(strTitle);
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Runs after finish, so this animation replaces the default one for this exit.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
