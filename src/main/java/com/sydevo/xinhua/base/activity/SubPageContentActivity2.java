/*
 * Tabbed screen built from a JSON array in the "data" extra: each entry gives a tab title and a
 * first "data" object that decides the tab's content. The tab views and content fragments sit in
 * parallel arrays indexed by tab position. showTab does all selection, fragment creation and
 * show/hide work in one transaction. Fragments are tagged "tab" plus the index, so they can be
 * found again after recreation.
 */
package com.sydevo.xinhua.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;
import com.sydevo.xinhua.base.fragment.SubPageContentFragment;
import com.sydevo.xinhua.base.fragment.WebPageFragment;
import com.sydevo.xinhua.gov.fragment.GovMainContainerFragment;
import com.sydevo.xinhua.gov.fragment.GovWzCustomFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tab for each entry of the "data" extra, the first selected at start. Each tab's content is
 * made on its first selection, then only shown or hidden.
 */
public class SubPageContentActivity2 extends BaseActivity {
    private JSONArray jChannels;
    private TextView[] tvTabs;
    private Fragment[] contents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_page_content_activity);
        initTitleBar(getIntent().getStringExtra("title"));
        try {
            // A value that isn't a JSON array leaves an empty array, so the screen shows no tabs
            // and no content.
            jChannels = new JSONArray(getIntent().getStringExtra("data"));
        } catch (JSONException e) {
            jChannels = new JSONArray();
        }
        LinearLayout linearTabs = (LinearLayout) findViewById(R.id.sub_page_content_tabs);
        tvTabs = new TextView[jChannels.length()];
        contents = new Fragment[jChannels.length()];
        for (int i = 0; i < tvTabs.length; i++) {
            // Copied to a final local, so each click listener keeps its own tab index.
            final int iIndex = i;
            tvTabs[i] = (TextView) getLayoutInflater().inflate(R.layout.sub_page_tab, linearTabs, false);
            tvTabs[i].setText(jChannels.optJSONObject(i).optString("title"));
            tvTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(iIndex);
                }
            });
            linearTabs.addView(tvTabs[i]);
        }
        // Recreation also lands here, so the selection returns to the first tab.
        if (tvTabs.length > 0) {
            showTab(0);
        }
    }

    /**
     * Recolors every tab, then shows the chosen content and hides the rest. For example, with
     * three tabs and tab 2 tapped first: tab 0 is hidden, tab 1 is skipped because it was never
     * made, and tab 2 is created, added as "tab2" and shown.
     */
    private void showTab(int iIndex) {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tvTabs.length; i++) {
            boolean bSelected = i == iIndex;
            tvTabs[i].setTextColor(getResources().getColor(bSelected ? R.color.app_bggreen : R.color.app_bgblack_lighter));
            tvTabs[i].setBackgroundColor(getResources().getColor(bSelected ? R.color.app_bgwhite : R.color.app_bggray));
            if (contents[i] == null) {
                // After recreation the array starts empty while the manager still holds the
                // restored fragments, so the tag lookup reuses them instead of adding duplicates.
                contents[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (bSelected && contents[i] == null) {
                contents[i] = createContent(jChannels.optJSONObject(i));
                fTrans.add(R.id.sub_page_content_container, contents[i], "tab" + i);
            }
            if (contents[i] != null) {
                if (bSelected) {
                    fTrans.show(contents[i]);
                } else {
                    fTrans.hide(contents[i]);
                }
            }
        }
        // Allows the commit even after state has been saved, at the cost that such a tab change
        // may not be restored.
        fTrans.commitAllowingStateLoss();
    }

    /**
     * The content that the tab's SubChannelDataStruct type names.
     */
    private Fragment createContent(JSONObject jEntry) {
        JSONObject jChannel = jEntry.optJSONArray("data").optJSONObject(0);
        // A missing "type" reads as 0 and falls to the web page case, which is built from the
        // entry's "url".
        switch (jChannel.optInt("type")) {
            case 1:
                return SubPageContentFragment.newInstance(jChannel.optInt("channel"));
            case 6:
                return new GovMainContainerFragment();
            case 7:
                return new GovWzCustomFragment();
            default:
                return WebPageFragment.newInstance(jChannel.optString("url"));
        }
    }
}
