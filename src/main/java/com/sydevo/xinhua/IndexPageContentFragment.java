/*
 * Builds a home screen with a banner-sized progress area, a grid of nine menu tiles and a list of
 * channel content that is loaded asynchronously. newInstance stores the height, channel and type
 * in the fragment arguments, and onCreateView reads them back. onCreateView then computes the tile
 * height, wires the views and starts the first load. The load task reports through
 * notifySubDataListener, which either renders the list or switches the progress view to an error
 * or no-data state; that view's retry starts another load. Each tile opens a section screen,
 * passing a channel id or a list of channel entries flattened to text. List taps are mapped by
 * position to a child channel or to a news item, and news items are dispatched on their type to a
 * detail screen.
 */
package com.sydevo.xinhua;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.activity.SubPageContentActivity2;
import com.sydevo.xinhua.base.adapter.IndexPageContentAdapter;
import com.sydevo.xinhua.base.asynctask.IndexPageContentDetailTask;
import com.sydevo.xinhua.base.bean.SubChannelDataStruct;
import com.sydevo.xinhua.base.bean.SubPageContentDataStruct;
import com.sydevo.xinhua.base.interfaces.INotifyGovOpen;
import com.sydevo.xinhua.bean.ChildItemDataStruct;
import com.sydevo.xinhua.bean.NewsCacheItemDataStruct;
import com.sydevo.xinhua.bean.NewsItemDataStruct;
import com.sydevo.xinhua.newsdetail.activity.AlbumNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.TextNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.people.activity.PeopleMainActivity;
import com.sydevo.xinhua.travel.activity.TravelMainActivity;
import com.sydevo.xinhua.ui.ProgressView;
import com.sydevo.xinhua.ui.WrapContentListView;
import com.sydevo.xinhua.ui.XListView;
import com.sydevo.xinhua.utils.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexPageContentFragment extends Fragment{
	/**
	 * Latest successfully loaded page. The item click listener reads it to map list positions to
	 * child entries or news items, and each successful render replaces it.
	 */
	private SubPageContentDataStruct lPageDetailData;
	private IndexPageContentAdapter pageAdapter;
	private View rootView;
	private Context mContext;
	private ProgressView pgView;
	private WrapContentListView lvContent;
	/**
	 * Set to true once a load returns resultCode 1 with data, even if that data turns out to be
	 * empty.
	 */
	private Boolean bLoadFinish = false;
	private int iChannelId;
	private int iType;
	private int iHeight;
	/**
	 * Height in pixels of each menu tile. onCreateView computes it before calling initView, which
	 * applies it to all nine tiles, so that order of calls must be kept.
	 */
	private int iMenuHeight;
	/**
	 * Page index passed to the load task. It rises by one only after a non-empty page is rendered,
	 * so a retry after a failure requests the same page again.
	 */
	private int iPage = 0;
	/**
	 * True while a load task is in flight. The callback clears it whatever the result.
	 */
	private Boolean bLoading = false;
	private final int DIVIDER = 20;
	/**
	 * Values go into the arguments bundle rather than fields, so onCreateView can read them after
	 * the system recreates the fragment. If "type" is missing, onCreateView reads it as 0.
	 */
	public static IndexPageContentFragment newInstance(int height, final int channel, final int type) {
		
		IndexPageContentFragment mf = new IndexPageContentFragment();
	    Bundle bundle = new Bundle();
	    bundle.putInt("height", height);
	    bundle.putInt("channel", channel);
	    bundle.putInt("type", type);
	    mf.setArguments(bundle);
	    return mf;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		rootView = inflater.inflate(R.layout.index_page_content_fragment, null);
		// The hosting activity. The click handlers later cast it to Activity to call
		// overridePendingTransition.
		mContext = getActivity();
		Bundle bundle = this.getArguments();
		iHeight = bundle.getInt("height");
		iChannelId = bundle.getInt("channel");
		iType = bundle.getInt("type", 0);
		// Screen height left over after the banner area (width*3/5), the status bar and 100 dp,
		// split into three tile rows with integer division. On a 1080x1920 screen with a 72 px
		// status bar, and if dip2px(100) returns 300: 1920 - 648 - 72 - 300 = 900, and 900 / 3 =
		// 300 px per tile.
		iMenuHeight = (XinHuaApplication.SCREEN_HEIGHT - XinHuaApplication.SCREEN_WIDTH * 3 / 5 - getStatusHeight() - XinHuaApplication.dip2px(100)) / 3;  
		// initView must run before loadSubPageData, because the load callback uses pgView and
		// lvContent, which are only assigned here.
		initView();
		loadSubPageData();
		return rootView;
	}

	/***
	 * 获取状态栏的高度
	 * @return 状态栏的高度（px单位）
	 */
	private int getStatusHeight(){
		// Stays 0 if the lookup below throws, in which case the tile height calculation leaves no
		// room for a status bar.
		int sbar = 0;
		try {
			// Uses reflection to read the platform's internal dimension table, taking the resource
			// id stored in its status_bar_height field. Any failure, such as a missing class or
			// field, lands in the catch block.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			// The static field holds an int resource id, boxed when read. Converting it through
			// toString and parseInt turns it back into an int, which getDimensionPixelSize then
			// resolves to pixels.
			int x = Integer.parseInt(field.get(obj).toString());
			sbar = getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return sbar;
	}
	
	private void initView()
	{
		lvContent = (WrapContentListView)rootView.findViewById(R.id.sub_page_content_fragment_list);
		pgView = (ProgressView)rootView.findViewById(R.id.sub_page_content_fragment_progress);
		// Retry reruns the load with the current iPage and iChannelId.
		pgView.setOnLoadProgressListener(new ProgressView.OnLoadProgressListener() {
            @Override
            public void onRetry() {
            	loadSubPageData();
            }
        });  
		// The progress view takes the same width by width*3/5 area that onCreateView subtracts
		// from the screen height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(XinHuaApplication.SCREEN_WIDTH, XinHuaApplication.SCREEN_WIDTH * 3 / 5);    
		pgView.setLayoutParams(lp);    
		// One shared params object sizes all nine tiles at full screen width and iMenuHeight.
		LinearLayout.LayoutParams lpMenu = new LinearLayout.LayoutParams(XinHuaApplication.SCREEN_WIDTH, iMenuHeight);    
		LinearLayout linearLayoutMenu1 = (LinearLayout)rootView.findViewById(R.id.sub_menu1_content);
		linearLayoutMenu1.setLayoutParams(lpMenu);
		linearLayoutMenu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu1();
			}
		});
		LinearLayout linearLayoutMenu2 = (LinearLayout)rootView.findViewById(R.id.sub_menu2_content);
		linearLayoutMenu2.setLayoutParams(lpMenu);
		linearLayoutMenu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu2();
			}
		});
		LinearLayout linearLayoutMenu3 = (LinearLayout)rootView.findViewById(R.id.sub_menu3_content);
		linearLayoutMenu3.setLayoutParams(lpMenu);
		linearLayoutMenu3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu3();
			}
		});
		LinearLayout linearLayoutMenu4 = (LinearLayout)rootView.findViewById(R.id.sub_menu4_content);
		linearLayoutMenu4.setLayoutParams(lpMenu);
		linearLayoutMenu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu4();
			}
		});
		LinearLayout linearLayoutMenu5 = (LinearLayout)rootView.findViewById(R.id.sub_menu5_content);
		linearLayoutMenu5.setLayoutParams(lpMenu);
		linearLayoutMenu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu5();
			}
		});
		// From this tile onward, layout ids and handler names no longer match. Tile 6 opens the TV
		// channel, tile 7 the picture channel, tile 8 calls showMenu7 and tile 9 calls showMenu8.
		LinearLayout linearLayoutMenu6 = (LinearLayout)rootView.findViewById(R.id.sub_menu6_content);
		linearLayoutMenu6.setLayoutParams(lpMenu);
		linearLayoutMenu6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuTv();
			}
		});
		LinearLayout linearLayoutMenu7 = (LinearLayout)rootView.findViewById(R.id.sub_menu7_content);
		linearLayoutMenu7.setLayoutParams(lpMenu);
		linearLayoutMenu7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuTuShuo();
			}
		});
		LinearLayout linearLayoutMenu8 = (LinearLayout)rootView.findViewById(R.id.sub_menu8_content);
		linearLayoutMenu8.setLayoutParams(lpMenu);
		linearLayoutMenu8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu7();
			}
		});
		LinearLayout linearLayoutMenu9 = (LinearLayout)rootView.findViewById(R.id.sub_menu9_content);
		linearLayoutMenu9.setLayoutParams(lpMenu);
		linearLayoutMenu9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu8();
			}
		});
	}
	
	private void showMenu1()
	{
		// Each entry is a map with a "title" and a "data" key. "data" holds the text form of a
		// one-element SubChannelDataStruct array, and the whole list is later flattened with
		// toString into a single string extra.
		List<Map<String, Object>> lChannelInfo = new ArrayList<Map<String, Object>>();
		Map<String, Object> mData = new HashMap<String, Object>();
		// One array is reused for all three entries. Each entry still stays distinct, because
		// deepToString turns the current element into text before the next assignment replaces it.
		SubChannelDataStruct[] sItem = new SubChannelDataStruct[1];
		sItem[0] = new SubChannelDataStruct("政经要闻", 1, Constants.CHANNEL_ID_NEWS_1);
		mData.put("title", "政经要闻");
		mData.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData);
		Map<String, Object> mData1 = new HashMap<String, Object>();
		sItem[0] = new SubChannelDataStruct("民生聚焦", 1, Constants.CHANNEL_ID_NEWS_2);
		mData1.put("title", "民生聚焦");
		mData1.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData1);
		Map<String, Object> mData2 = new HashMap<String, Object>();
		sItem[0] = new SubChannelDataStruct("博罗手机报", 1, Constants.CHANNEL_ID_NEWS_3);
		mData2.put("title", "博罗手机报");
		mData2.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData2);
		String strData = lChannelInfo.toString();
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity2.class);
		intent.putExtra("title", "博罗资讯");
		intent.putExtra("data", strData);
		// overridePendingTransition follows startActivity so that the slide animation applies to
		// this transition.
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu2()
	{
		List<Map<String, Object>> lChannelInfo = new ArrayList<Map<String, Object>>();
		Map<String, Object> mData = new HashMap<String, Object>();
		SubChannelDataStruct[] sItem1 = new SubChannelDataStruct[1];
		SubChannelDataStruct[] sItem2 = new SubChannelDataStruct[1];
		SubChannelDataStruct[] sItem3 = new SubChannelDataStruct[1];
		// These entries pass a different second argument and channel 0, unlike the channel-id
		// entries in showMenu1. SubChannelDataStruct handles these values.
		sItem1[0] = new SubChannelDataStruct("政务公开", 6, 0);
		mData.put("title", "政务公开");
		mData.put("data", Arrays.deepToString(sItem1));
		lChannelInfo.add(mData);
		sItem2[0] = new SubChannelDataStruct("网络问政", 7, 0);
		Map<String, Object> mData1 = new HashMap<String, Object>();
		mData1.put("title", "网络问政");
		mData1.put("data", Arrays.deepToString(sItem2));
		lChannelInfo.add(mData1);
		// This entry uses the constructor that takes an address string instead of a channel id,
		// with 0 as the second argument, the same as the entries in showMenu4.
		sItem3[0] = new SubChannelDataStruct("网上办事", 0, "http://qxwb.huizhou.gov.cn/wsbs_blx/portal/onlineService/grbsIndex.seam");
		Map<String, Object> mData2 = new HashMap<String, Object>();
		mData2.put("title", "网上办事");
		mData2.put("data", Arrays.deepToString(sItem3));
		lChannelInfo.add(mData2);
		String strData = lChannelInfo.toString();
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity2.class);
		intent.putExtra("title", "博罗政务");
		intent.putExtra("data", strData);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu3()
	{
		// Opens a dedicated activity with only a title extra and no channel data.
		Intent intent = new Intent();
		intent.setClass(mContext,PeopleMainActivity.class);
		intent.putExtra("title", "便民服务");
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu4()
	{
		List<Map<String, Object>> lChannelInfo = new ArrayList<Map<String, Object>>();
		Map<String, Object> mData = new HashMap<String, Object>();
		SubChannelDataStruct[] sItem = new SubChannelDataStruct[1];
		sItem[0] = new SubChannelDataStruct("中国网事", 0, "http://www.zhongguowangshi.com/api/open/List.aspx?siteid=167&wt=%E4%B8%AD%E5%9B%BD%E7%BD%91%E4%BA%8B");
		mData.put("title", "中国网事");
		mData.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData);
		// A fresh array is allocated here. Because deepToString has already captured the first
		// entry as text, reusing the array would give the same result.
		sItem = new SubChannelDataStruct[1];
		sItem[0] = new SubChannelDataStruct("新华社发布", 0, "http://content.example/news/boluo.php");
		Map<String, Object> mData1 = new HashMap<String, Object>();
		mData1.put("title", "新华社发布");
		mData1.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData1);
		String strData = lChannelInfo.toString();
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity2.class);
		intent.putExtra("title", "新华资讯");
		intent.putExtra("data", strData);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu5()
	{
		// Single-channel screens go to SubPageContentActivity with a "channel" id extra, rather
		// than the serialized entry list that SubPageContentActivity2 receives.
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity.class);
		intent.putExtra("title", "广东发布");
		intent.putExtra("channel", Constants.CHANNEL_ID_GD);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenuTv()
	{
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity.class);
		intent.putExtra("title", "博罗TV");
		intent.putExtra("channel", Constants.CHANNEL_ID_HD_TV);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenuTuShuo()
	{
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity.class);
		intent.putExtra("title", "图说博罗");
		intent.putExtra("channel", Constants.CHANNEL_ID_HD_TUSHUO);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu6()
	{
		// Builds a two-entry list in the same format as showMenu1 and opens
		// SubPageContentActivity2 with it.
		List<Map<String, Object>> lChannelInfo = new ArrayList<Map<String, Object>>();
		Map<String, Object> mData = new HashMap<String, Object>();
		SubChannelDataStruct[] sItem = new SubChannelDataStruct[1];
		sItem[0] = new SubChannelDataStruct("招商引资", 1, Constants.CHANNEL_ID_HUIYANG_INVEST_IN);
		mData.put("title", "招商引资");
		mData.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData);
		sItem[0] = new SubChannelDataStruct("企业服务", 1, Constants.CHANNEL_ID_HUIYANG_ENT_WINDOW);
		Map<String, Object> mData1 = new HashMap<String, Object>();
		mData1.put("title", "企业服务");
		mData1.put("data", Arrays.deepToString(sItem));
		lChannelInfo.add(mData1);
		String strData = lChannelInfo.toString();
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity2.class);
		intent.putExtra("title", "投资博罗");
		intent.putExtra("data", strData);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu7()
	{
		List<Map<String, Object>> lChannelInfo = new ArrayList<Map<String, Object>>();
		Map<String, Object> mData = new HashMap<String, Object>();
		SubChannelDataStruct[] sItem1 = new SubChannelDataStruct[1];
		SubChannelDataStruct[] sItem2 = new SubChannelDataStruct[1];
		SubChannelDataStruct[] sItem3 = new SubChannelDataStruct[1];
		sItem1[0] = new SubChannelDataStruct("博罗概况", 1, Constants.CHANNEL_ID_HUICHENG_SUMARY);
		mData.put("title", "博罗概况");
		mData.put("data", Arrays.deepToString(sItem1));
		lChannelInfo.add(mData);
		sItem2[0] = new SubChannelDataStruct("博罗文化", 1, Constants.CHANNEL_ID_HUICHENG_CULTURE);
		Map<String, Object> mData1 = new HashMap<String, Object>();
		mData1.put("title", "博罗文化");
		mData1.put("data", Arrays.deepToString(sItem2));
		lChannelInfo.add(mData1);
		sItem3[0] = new SubChannelDataStruct("民俗风情", 1, Constants.CHANNEL_ID_HUICHENG_CUSTOM);
		Map<String, Object> mData2 = new HashMap<String, Object>();
		mData2.put("title", "民俗风情");
		mData2.put("data", Arrays.deepToString(sItem3));
		lChannelInfo.add(mData2);
		String strData = lChannelInfo.toString();
		Intent intent = new Intent();
		intent.setClass(mContext,SubPageContentActivity2.class);
		intent.putExtra("title", "走近博罗");
		intent.putExtra("data", strData);
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private void showMenu8()
	{
		Intent intent = new Intent();
		// Like showMenu3, this opens a dedicated activity with only a title extra.
		intent.setClass(mContext,TravelMainActivity.class);
		intent.putExtra("title", "乐游博罗");
		startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	private INotifyGovOpen notifySubDataListener = new INotifyGovOpen() {
		
		@Override
		public void notifyChange(SubPageContentDataStruct lMessage, int resultCode) {
			// Success means resultCode 1 and a non-null page. A page with a count of 0 shows the
			// no-data state. Any other result calls loadError, which leaves the retry in place.
			bLoading = false;
			if (resultCode == 1 && lMessage != null)
			{
				bLoadFinish = true;
				pgView.loadSuccess();
				if (lMessage == null || lMessage.getCount() == 0) {
					pgView.setNoData();
				}else{
					pgView.setVisibility(View.GONE);
					renderListView(lMessage);
					// The page counter advances only after a non-empty page has been rendered.
					iPage++;
				}
			}else{
				pgView.loadError();
			}
		}
	};
	
	private void loadSubPageData() {
		bLoading = true;
		// A new task is created on every call, because an AsyncTask instance can be executed only
		// once.
		IndexPageContentDetailTask loadTask = new IndexPageContentDetailTask(notifySubDataListener, iPage, iChannelId);
		loadTask.execute();
	}
	
	private void renderListView(SubPageContentDataStruct lMessage)
	{
		lPageDetailData = lMessage;
		// A new adapter is built for each render, so the list shows only the latest page instead
		// of adding to earlier ones.
		pageAdapter = new IndexPageContentAdapter(mContext, iChannelId, lPageDetailData);
		lvContent.setVisibility(View.VISIBLE);
		lvContent.setAdapter(pageAdapter);
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int index, long id) {
				Intent intent;
				// Position 0 never opens anything.
				if (index == 0)
				{
					return;
				}
				int iStartIndex = 0;
				// With a banner, positions below 2 are ignored as well, and the news offset starts
				// at 2.
				if (lPageDetailData.hasBanner())
				{
					iStartIndex = 1;
				}
				if (index < iStartIndex + 1)
				{
					return;
				}
				// Index into the child items, used only when no banner is present.
				int iIndex = index - iStartIndex - 1;
				iStartIndex = 0;
				if (lPageDetailData.hasBanner())
				{
					iStartIndex = 1;
				}else{
					// Without a banner, positions 1 through getChildCount() map to child items.
					// With 3 children, positions 1 to 3 open children 0 to 2, and position 4 opens
					// news item 0. With a banner, the earlier return means this branch is never
					// reached, so child items are not opened.
					iStartIndex = lPageDetailData.getChildCount();
				}
				if (index < iStartIndex + 1)
				{
					ChildItemDataStruct childItem = 
							lPageDetailData.getChildItem(iIndex);
					intent = new Intent();
					intent.setClass(mContext,SubPageContentActivity.class);
					intent.putExtra("title", childItem.strImageTitle);
					intent.putExtra("channel", childItem.iChannelId);
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}else {
					// News index after skipping the leading rows. With a banner, position 2 gives
					// news item 0.
					NewsItemDataStruct newsItem = lPageDetailData.getNewsItemData(index - iStartIndex - 1);
					// Types 0 and 1 open the text detail screen, 2 opens an external video player,
					// 3 a web page and 4 an album. Any other type is ignored.
					switch (newsItem.iType) {
					case 0:
					case 1:
						intent = new Intent();
						intent.setClass(mContext,TextNewsDetailActivity.class);
						intent.putExtra("comment", lPageDetailData.bComment);
						intent.putExtra("articleId", newsItem.iArticleId);
						intent.putExtra("channelId", iChannelId);
						// Text news passes null for the thumbnail array. The album case below
						// passes newsItem.strNewsThumb instead.
						intent.putExtra("newsinfo", new NewsCacheItemDataStruct(iChannelId, newsItem.iArticleId, 
								newsItem.iType, newsItem.strTitle, newsItem.strDescription, newsItem.strNewsThumbUrl, null));
						intent.putExtra("thumb", newsItem.strNewsThumbUrl);
						startActivity(intent);
						((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						break;
					case 2:
						// Video items open in an external player through a generic VIEW intent
						// with a video MIME type. With no player, or no address, the tap does nothing.
						intent = new Intent(Intent.ACTION_VIEW);
			            intent.setDataAndType(Uri.parse(newsItem.strVideoUrl),"video/*");
			            try {
			                startActivity(intent);
			                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			            } catch (ActivityNotFoundException e) {
			            }
			            break;
					case 3:
						intent = new Intent();
						intent.setClass(mContext,WebNewsDetailActivity.class);
						intent.putExtra("url", newsItem.strLinkUrl);
						startActivity(intent);
						((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						break;				
					case 4:
						intent = new Intent();
						intent.setClass(mContext,AlbumNewsDetailActivity.class);
						intent.putExtra("comment", lPageDetailData.bComment);
						intent.putExtra("articleId", newsItem.iArticleId);
						intent.putExtra("channelId", iChannelId);
						intent.putExtra("newsinfo", new NewsCacheItemDataStruct(iChannelId, newsItem.iArticleId, newsItem.iType, newsItem.strTitle, newsItem.strDescription, newsItem.strNewsThumbUrl, newsItem.strNewsThumb));
						// Uses the first album thumbnail, or an empty string when the array is
						// null or empty.
						intent.putExtra("thumb", (newsItem.strNewsThumb != null && newsItem.strNewsThumb.length > 0) ? newsItem.strNewsThumb[0] : "");
						startActivity(intent);
						((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						break;
					default:
						break;
					}					
				}
			}
		});
		
	}
	
	/**
	 * Ends both the pull-to-refresh and the load-more states of the given list, so whichever one
	 * was running is cleared.
	 */
	private void resetHomeTimelineList(XListView mListView) {
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}
}
