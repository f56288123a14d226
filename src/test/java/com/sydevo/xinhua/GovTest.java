/*
 * Exercises the government screen, which is reached through the home menu's second cell. setUp
 * follows that click into SubPageContentActivity2 and keeps its content container. The tests then
 * tap tiles, the two content titles and the tab strip, and check shown texts, the highlight colour
 * and each started Intent. tap drains the main looper after each click, and assertOpens consumes
 * one recorded Intent per call, so the calls must follow the taps one for one.
 */
package com.sydevo.xinhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.activity.SubPageContentActivity2;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GovTest {
    /**
     * The open-affairs view's texts in display order, one per line as StandIn.texts prints them:
     * the two content titles, then the six tiles.
     */
    private static final String TILES = "政务公开\n在线互动\n公示公告\n财政信息\n政府文件\n重大项目\n总结报告\n发展规划\n";
    private SubPageContentActivity2 gov;
    private View content;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.sub_menu2_content).performClick();
        gov = StandIn.follow(home, SubPageContentActivity2.class);
        content = gov.findViewById(R.id.sub_page_content_container);
    }

    /**
     * Clicks the view by id, then drains the main looper so that any work the click posted has run
     * before the next assertion.
     */
    private void tap(int id) {
        gov.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the next Intent the screen started: its target class, its title extra and one named
     * extra. Each call consumes that Intent.
     */
    private void assertOpens(String screen, String title, String extra, Object value) {
        Intent intent = shadowOf(gov).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // value is an Object, so the same check compares int channel extras as boxed Integers and
        // url extras as Strings, both by equals.
        assertEquals(value, intent.getExtras().get(extra));
    }

    @Test
    public void containerTabsSwitchBetweenTilesAndEntries() {
        // Idling first lets the content posted during setup get into place before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TILES, StandIn.texts(content));
        // The online title replaces the tiles with its two entries and turns that title green.
        tap(R.id.gov_main_content_title_online);
        assertEquals("政务公开\n在线互动\n领导信箱\n网上办事\n", StandIn.texts(content));
        int green = gov.getResources().getColor(R.color.app_bggreen);
        assertEquals(green, ((TextView) gov.findViewById(R.id.gov_main_content_title_online)).getCurrentTextColor());
        // Going back to the open title brings the tiles back, and that title is green in turn.
        tap(R.id.gov_main_content_title_open);
        assertEquals(TILES, StandIn.texts(content));
        assertEquals(green, ((TextView) gov.findViewById(R.id.gov_main_content_title_open)).getCurrentTextColor());

        // A fresh screen is built from the same Intent, the online title is chosen, and then the
        // screen is recreated; the recreated screen must show the tiles again, not the last chosen
        // title.
        ActivityController<SubPageContentActivity2> turned = Robolectric.buildActivity(SubPageContentActivity2.class, gov.getIntent()).setup();
        gov = turned.get();
        tap(R.id.gov_main_content_title_online);
        // recreate returns a new activity instance, so gov has to be reassigned before any further
        // lookups.
        gov = turned.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TILES, StandIn.texts(gov.findViewById(R.id.sub_page_content_container)));
    }

    @Test
    public void tilesAndEntriesOpenTheirPages() {
        shadowOf(Looper.getMainLooper()).idle();
        String[] tiles = TILES.split("\n");
        // gov_open_1 to gov_open_6 each open a channel screen: i = 1 expects tiles[2], 公示公告, with
        // channel 530, and i = 6 expects tiles[7], 发展规划, with channel 535.
        for (int i = 1; i <= 6; i++) {
            tap(gov.getResources().getIdentifier("gov_open_" + i, "id", gov.getPackageName()));
            assertOpens(SubPageContentActivity.class.getName(), tiles[i + 1], "channel", 529 + i);
        }
        tap(R.id.gov_main_content_title_online);
        tap(R.id.gov_active_email);
        // Each online entry opens a web page whose url extra equals that entry's Constants value.
        assertOpens(WebNewsDetailActivity.class.getName(), "领导信箱", "url", Constants.CHANNEL_ID_GOV_2_1);
        tap(R.id.gov_active_service);
        assertOpens(WebNewsDetailActivity.class.getName(), "网上办事", "url", Constants.CHANNEL_ID_GOV_3_1);

        ViewGroup tabs = (ViewGroup) gov.findViewById(R.id.sub_page_content_tabs);
        // Tab 1 shows the letters view with four texts, and then three of its entries are tapped
        // in order.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("领导信箱\n我要写信\n民意征集\n调查投票\n", StandIn.texts(content));
        tap(R.id.gov_wz_1);
        assertOpens(WebNewsDetailActivity.class.getName(), "领导信箱", "url", "http://portal.example/web/wlwz/dzxx.jsp");
        tap(R.id.gov_wz_3);
        assertOpens(WebNewsDetailActivity.class.getName(), "民意征集", "url", "http://portal.example/web/wlwz/lianghuitiyi_2010year.jsp");
        tap(R.id.gov_wz_4);
        // The survey entry opens a channel screen with channel 537, not a web page.
        assertOpens(SubPageContentActivity.class.getName(), "调查投票", "channel", 537);

        // Tab 2 puts a WebView as the container's third child, and that WebView must load the same
        // address as the online-services entry.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) ((ViewGroup) content).getChildAt(2);
        assertEquals(Constants.CHANNEL_ID_GOV_3_1, shadowOf(page).getLastLoadedUrl());
    }
}
