/*
 * Drives MainActivity's home list against StandIn's HTTP routing: the first load, the empty state,
 * the error state with retry, the nine menu cells, and what each list row opens. start builds a
 * fresh activity and looks up its list and ProgressView, so it must run after StandIn.up or
 * StandIn.down has set where requests go. open clicks a row, follows the screen that started, and
 * returns that screen's title together with what its page loaded.
 */
package com.sydevo.xinhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.activity.SubPageContentActivity2;
import com.sydevo.xinhua.newsdetail.activity.AlbumNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.TextNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.people.activity.PeopleMainActivity;
import com.sydevo.xinhua.travel.activity.TravelMainActivity;
import com.sydevo.xinhua.ui.ProgressView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;
    private ListView list;
    private ProgressView progress;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
    }

    /**
     * Each call replaces the fields, so after a restart the test works on the new activity's
     * views.
     */
    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = (ListView) activity.findViewById(R.id.sub_page_content_fragment_list);
        progress = (ProgressView) activity.findViewById(R.id.sub_page_content_fragment_progress);
    }

    @Test
    public void listLoadsAtStartShowsNoDataAndRetriesAfterError() throws Exception {
        start();
        // The list stays hidden while it loads; waitFor idles the main looper until it shows.
        StandIn.waitFor(() -> list.isShown());
        assertEquals(View.GONE, progress.getVisibility());
        // The header, a row for each of the two children, then the five news items.
        assertEquals(8, list.getCount());
        String rows = StandIn.texts(list);
        // rows also serves as the failure message, so a mismatch prints what the list showed.
        assertTrue(rows, rows.startsWith("博罗TV\n图说博罗\n县委召开全体会议\n部署下半年重点工作。\n"));

        // A fragment built with these arguments replaces the home content, and its view must
        // settle on the no-data text.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, IndexPageContentFragment.newInstance(0, 537, 0)).commit();
        StandIn.waitFor(() -> StandIn.texts(activity.findViewById(R.id.main_content)).startsWith("暂无数据"));

        // With requests sent to a closed port, the restarted screen's load fails and the progress
        // view shows only the retry text.
        StandIn.down();
        start();
        StandIn.waitFor(() -> StandIn.texts(progress).equals("加载失败，点击重试\n"));
        // Routing is restored before the click so the retry can reach the server; the loading text
        // must show right after the click, before any idling.
        StandIn.up();
        progress.performClick();
        assertEquals("正在加载…\n", StandIn.texts(progress));
        StandIn.waitFor(() -> list.isShown());
        // The retried load gives the same eight rows as the first load.
        assertEquals(8, list.getCount());
    }

    @Test
    public void menuCellsOpenTheirScreens() throws Exception {
        start();
        int[] cells = {R.id.sub_menu1_content, R.id.sub_menu2_content, R.id.sub_menu3_content, R.id.sub_menu4_content,
                R.id.sub_menu5_content, R.id.sub_menu6_content, R.id.sub_menu7_content, R.id.sub_menu8_content, R.id.sub_menu9_content};
        String[] titles = {"博罗资讯", "博罗政务", "便民服务", "新华资讯", "广东发布", "博罗TV", "图说博罗", "走近博罗", "乐游博罗"};
        Class<?>[] screens = {SubPageContentActivity2.class, SubPageContentActivity2.class, PeopleMainActivity.class,
                SubPageContentActivity2.class, SubPageContentActivity.class, SubPageContentActivity.class,
                SubPageContentActivity.class, SubPageContentActivity2.class, TravelMainActivity.class};
        // For each cell: with the tabbed screen, the number of entries in its data JSON array;
        // with the channel screen, its channel extra; 0 where the screen is checked for neither.
        int[] channelsOrTabs = {3, 3, 0, 2, 4, 544, 545, 3, 0};
        for (int i = 0; i < cells.length; i++) {
            activity.findViewById(cells[i]).performClick();
            // Each click records one started Intent, and reading it here consumes it, so the next
            // cell's check sees its own Intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            if (screens[i] == SubPageContentActivity2.class) {
                assertEquals(channelsOrTabs[i], new JSONArray(intent.getStringExtra("data")).length());
            } else if (screens[i] == SubPageContentActivity.class) {
                // With -1 as the default, a missing channel extra fails the comparison.
                assertEquals(channelsOrTabs[i], intent.getIntExtra("channel", -1));
            }
        }
    }

    /**
     * Returns the title-bar text followed by the HTML given with a base URL, or else the last
     * loaded url; screens without news_detail_web return only the title.
     */
    private String open(int position, Class<? extends BaseActivity> screen) {
        // A null view is enough, since only the position reaches the item listener; 0 is the
        // header, 1 and 2 the child rows, and 3 to 7 the news items.
        list.performItemClick(null, position, 0);
        BaseActivity opened = StandIn.follow(activity, screen);
        WebView page = (WebView) opened.findViewById(R.id.news_detail_web);
        String title = StandIn.texts(opened.findViewById(R.id.title_bar_title));
        if (page == null) {
            return title;
        }
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(page).getLastLoadDataWithBaseURL();
        return title + (html == null ? shadowOf(page).getLastLoadedUrl() : html.data);
    }

    @Test
    public void listTapsOpenChildChannelAndEachNewsType() throws Exception {
        start();
        StandIn.waitFor(() -> list.isShown());
        // Row 1 is a child row; it opens a channel screen with no web view, so only its title
        // comes back.
        assertEquals("博罗TV\n", open(1, SubPageContentActivity.class));
        // Rows 3 and 4 open text news, each ending in its own article address.
        assertEquals("县委召开全体会议\nhttp://newsportal.example/api/article.php?id=9001", open(3, TextNewsDetailActivity.class));
        assertEquals("罗浮山景区迎来客流高峰\nhttp://newsportal.example/api/article.php?id=9002", open(4, TextNewsDetailActivity.class));
        list.performItemClick(null, 5, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://newsportal.example/video/9003.mp4", video.getDataString());
        assertEquals("video/*", video.getType());
        // After checkActivities(true), an Intent that nothing resolves makes startActivity throw;
        // the second tap must absorb that for the test to go on, and no Intent is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        list.performItemClick(null, 5, 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Row 6 is web news with an empty title, so the result begins with a bare line break.
        assertEquals("\nhttp://newsportal.example/api/article.php?id=9002", open(6, WebNewsDetailActivity.class));
        // The album receives generated HTML whose img tags follow one another, checked after the
        // first image and after the third.
        String album = open(7, AlbumNewsDetailActivity.class);
        assertTrue(album, album.startsWith("图集：罗浮山秋色\n<html>") && album.contains("uploads/9005-1.jpg\"/><img")
                && album.contains("uploads/9005-3.jpg\"/></body>"));
    }
}
