/*
 * Shows a grid of six category tiles for public government information, each opening a page titled
 * with the tile's label and keyed by a Constants value. The declared type of that value picks
 * which showSubContent overload, and so which activity, handles the tap. The chosen helper builds
 * an explicit intent, starts the activity and replaces the window transition with a slide.
 */
package com.sydevo.xinhua.gov.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.XinHuaApplication;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.utils.Constants;

public class GovOpenCustomFragment extends Fragment {
	private View rootView;
	private Context mContext;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =   inflater.inflate(R.layout.gov_open_custom_fragment, null);
		// mContext is the host activity, kept so the helpers can build intents and cast it to
		// Activity for overridePendingTransition; it is set before initView, whose listeners use
		// it.
		mContext = getActivity();
		initView();
		return rootView;
	}
	
	private void initView(){
		int iWidth = (XinHuaApplication.SCREEN_WIDTH - XinHuaApplication.dip2px(30)) / 2;
		
		LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(iWidth, iWidth);
		lp.leftMargin = XinHuaApplication.dip2px(5);
		lp.rightMargin = XinHuaApplication.dip2px(5);
		lp.topMargin = XinHuaApplication.dip2px(5);
		// findViewById returns null if the layout lacks this id, and setOnClickListener would then
		// throw, so all six ids must exist in gov_open_custom_fragment.
		LinearLayout linearOpenMenu1 = (LinearLayout)rootView.findViewById(R.id.gov_open_1);
		linearOpenMenu1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each label is passed verbatim as the title extra; changing it alters only what
				// is sent as the title, not the channel value.
				showSubContent("公示公告",Constants.CHANNEL_ID_GOV_1_1);
			}
		});
		
		LinearLayout linearOpenMenu2 = (LinearLayout)rootView.findViewById(R.id.gov_open_2);
		linearOpenMenu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("财政信息",Constants.CHANNEL_ID_GOV_1_2);
			}
		});
		
		LinearLayout linearOpenMenu3 = (LinearLayout)rootView.findViewById(R.id.gov_open_3);
		linearOpenMenu3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("政府文件",Constants.CHANNEL_ID_GOV_1_3);
			}
		});
		
		LinearLayout linearOpenMenu4 = (LinearLayout)rootView.findViewById(R.id.gov_open_4);
		linearOpenMenu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("重大项目",Constants.CHANNEL_ID_GOV_1_4);
			}
		});
		
		LinearLayout linearOpenMenu5 = (LinearLayout)rootView.findViewById(R.id.gov_open_5);
		linearOpenMenu5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("总结报告",Constants.CHANNEL_ID_GOV_1_5);
			}
		});
		
		LinearLayout linearOpenMenu6 = (LinearLayout)rootView.findViewById(R.id.gov_open_6);
		linearOpenMenu6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("发展规划",Constants.CHANNEL_ID_GOV_1_6);
			}
		});
		
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iWidth);
		lp.leftMargin = XinHuaApplication.dip2px(10);
		lp.rightMargin = XinHuaApplication.dip2px(10);
		lp.topMargin = XinHuaApplication.dip2px(10);
		lp.bottomMargin = XinHuaApplication.dip2px(10);
		
	}
	
	/**
	 * Builds an explicit intent to SubPageContentActivity with title and channel extras, whose
	 * keys must match what the receiving side expects.
	 */
	private void showSubContent(String strTitle, int iChannelId){
		Intent intent = new Intent();
		intent.setClass(mContext, SubPageContentActivity.class);
		intent.putExtra("title", strTitle);
		intent.putExtra("channel", iChannelId);
		// The slide animation call that follows must stay immediately after this startActivity,
		// since the platform applies it to the transition just requested.
		startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	/**
	 * Same flow for web pages: WebNewsDetailActivity gets the title and a url extra.
	 */
	private void showSubContent(String strTitle, String strUrl){
		Intent intent = new Intent();
		intent.setClass(mContext, WebNewsDetailActivity.class);
		intent.putExtra("title", strTitle);
		intent.putExtra("url", strUrl);
		startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
