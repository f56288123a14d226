/*
 * Walks the screens reached from the home menu: a channel screen with its banner row and back
 * button, an unknown channel, a tabbed screen with list and web tabs, and the two section lists.
 * Each test starts from the home activity built in setUp and moves on with StandIn.follow, which
 * builds the next screen from the Intent the previous one recorded. Waits go through
 * StandIn.waitFor, because lists fill only after their background loads.
 */
package com.sydevo.xinhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.activity.SubPageContentActivity2;
import com.sydevo.xinhua.people.activity.PeopleMainActivity;
import com.sydevo.xinhua.travel.activity.TravelMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        home = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The list is looked up anew on each call, because it may not exist until the screen's content
     * is attached.
     */
    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.sub_page_content_fragment_list);
    }

    private static String title(Activity activity) {
        return StandIn.texts(activity.findViewById(R.id.title_bar_title));
    }

    /**
     * The null check comes first, because findViewById returns null until that content is in
     * place.
     */
    private static void waitForList(Activity activity) throws InterruptedException {
        StandIn.waitFor(() -> list(activity) != null && list(activity).isShown());
    }

    @Test
    public void channelScreenShowsBannerOpensChildAndGoesBack() throws Exception {
        home.findViewById(R.id.sub_menu7_content).performClick();
        SubPageContentActivity screen = StandIn.follow(home, SubPageContentActivity.class);
        assertEquals("图说博罗\n", title(screen));
        waitForList(screen);
        // The header, one banner row of both children, then the one news item.
        assertEquals(3, list(screen).getCount());
        // Child 1 is the banner row right after the header; getChildAt counts laid-out rows, so
        // this relies on the list being shown from its top.
        ViewGroup banner = (ViewGroup) list(screen).getChildAt(1);
        assertEquals("博罗概况\n博罗文化\n", StandIn.texts(banner));
        // Tapping the banner's second item opens that child channel, whose container settles on
        // the no-data text.
        banner.getChildAt(1).performClick();
        SubPageContentActivity child = StandIn.follow(screen, SubPageContentActivity.class);
        assertEquals("博罗文化\n", title(child));
        StandIn.waitFor(() -> StandIn.texts(child.findViewById(R.id.sub_page_content_container)).equals("暂无数据\n"));

        // The back button finishes the screen instead of starting another one.
        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownChannelShowsError() throws Exception {
        // A channel with no list behind it must end in the load-failure text, not the empty state.
        Intent intent = new Intent().putExtra("title", "未知").putExtra("channel", 999);
        SubPageContentActivity screen = Robolectric.buildActivity(SubPageContentActivity.class,
                intent.setClassName(home, SubPageContentActivity.class.getName())).setup().get();
        StandIn.waitFor(() -> StandIn.texts(screen.findViewById(R.id.sub_page_content_container)).equals("加载失败，点击重试\n"));
    }

    @Test
    public void tabbedScreenShowsATabAnEntryAndSwitches() throws Exception {
        home.findViewById(R.id.sub_menu1_content).performClick();
        SubPageContentActivity2 screen = StandIn.follow(home, SubPageContentActivity2.class);
        assertEquals("博罗资讯\n", title(screen));
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.sub_page_content_tabs);
        // The tab strip shows three labels, in this order.
        assertEquals("政经要闻\n民生聚焦\n博罗手机报\n", StandIn.texts(tabs));
        View container = screen.findViewById(R.id.sub_page_content_container);
        // The first tab loads by itself; switching to tab 1 and then back must show each tab's own
        // rows.
        StandIn.waitFor(() -> StandIn.texts(container).startsWith("全县经济运行平稳\n"));
        tabs.getChildAt(1).performClick();
        StandIn.waitFor(() -> StandIn.texts(container).equals("新增公交线路开通\n方便城乡居民出行。\n"));
        tabs.getChildAt(0).performClick();
        StandIn.waitFor(() -> StandIn.texts(container).startsWith("全县经济运行平稳\n"));

        // The fourth menu cell leads to a tabbed screen whose first tab is a web page. Its WebView
        // is the container's first child and must load exactly this address.
        home.findViewById(R.id.sub_menu4_content).performClick();
        SubPageContentActivity2 web = StandIn.follow(home, SubPageContentActivity2.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.sub_page_content_container)).getChildAt(0);
        assertEquals("http://www.zhongguowangshi.com/api/open/List.aspx?siteid=167&wt=%E4%B8%AD%E5%9B%BD%E7%BD%91%E4%BA%8B",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sectionScreensListTheirChannels() throws Exception {
        home.findViewById(R.id.sub_menu3_content).performClick();
        PeopleMainActivity people = StandIn.follow(home, PeopleMainActivity.class);
        // The title and the five channel names are checked as one string, title first.
        assertEquals("便民服务\n便民电话\n交通出行\n求职招聘\n办事指南\n生活服务\n",
                StandIn.texts(people.findViewById(R.id.title_bar_title)) + StandIn.texts(people.findViewById(R.id.sub_page_content_container)));
        ListView channels = (ListView) ((ViewGroup) people.findViewById(R.id.sub_page_content_container)).getChildAt(0);
        // Position 3 is the fourth name, 办事指南, and its screen must receive channel 543.
        channels.performItemClick(null, 3, 0);
        SubPageContentActivity channel = StandIn.follow(people, SubPageContentActivity.class);
        assertEquals("办事指南\n", title(channel));
        assertEquals(543, channel.getIntent().getIntExtra("channel", -1));

        home.findViewById(R.id.sub_menu9_content).performClick();
        TravelMainActivity travel = StandIn.follow(home, TravelMainActivity.class);
        channels = (ListView) ((ViewGroup) travel.findViewById(R.id.sub_page_content_container)).getChildAt(0);
        // The travel section lists six channels; the first one opens a list whose rows start with
        // 罗浮山景区.
        assertEquals(6, channels.getCount());
        channels.performItemClick(null, 0, 0);
        SubPageContentActivity sights = StandIn.follow(travel, SubPageContentActivity.class);
        StandIn.waitFor(() -> StandIn.texts(sights.findViewById(R.id.sub_page_content_container)).startsWith("罗浮山景区\n"));
    }
}
