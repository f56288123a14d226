/*
 * Shows four tiles for contacting the government: three open fixed web addresses in
 * WebNewsDetailActivity and one passes a Constants value to showSubContent. Listeners pass a title
 * and either a URL string or that value, and the overload matching the second argument's type
 * builds the intent and starts the activity with a slide transition.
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

public class GovWzCustomFragment extends Fragment {
	private View rootView;
	private Context mContext;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =   inflater.inflate(R.layout.gov_wz_custom_fragment, null);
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
		// These ids must exist in gov_wz_custom_fragment, or findViewById yields null and the
		// listener setup throws.
		LinearLayout linearOpenMenu1 = (LinearLayout)rootView.findViewById(R.id.gov_wz_1);
		linearOpenMenu1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A String second argument resolves to the url overload, so this tile opens the
				// address in WebNewsDetailActivity.
				showSubContent("领导信箱","http://portal.example/web/wlwz/dzxx.jsp");
			}
		});
		
		LinearLayout linearOpenMenu2 = (LinearLayout)rootView.findViewById(R.id.gov_wz_2);
		linearOpenMenu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("我要写信","http://portal.example/web/wlwz/index.jsp");
			}
		});
		
		LinearLayout linearOpenMenu3 = (LinearLayout)rootView.findViewById(R.id.gov_wz_3);
		linearOpenMenu3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("民意征集","http://portal.example/web/wlwz/lianghuitiyi_2010year.jsp");
			}
		});
		
		LinearLayout linearOpenMenu4 = (LinearLayout)rootView.findViewById(R.id.gov_wz_4);
		linearOpenMenu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the other tiles, this passes a Constants value, so the declared type of
				// CHANNEL_ID_GOV_2_4 decides which overload and activity handle it.
				showSubContent("调查投票",Constants.CHANNEL_ID_GOV_2_4);
			}
		});
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iWidth);
		lp.leftMargin = XinHuaApplication.dip2px(10);
		lp.rightMargin = XinHuaApplication.dip2px(10);
		lp.topMargin = XinHuaApplication.dip2px(10);
		lp.bottomMargin = XinHuaApplication.dip2px(10);
		
	}
	
	/**
	 * Channel pages get title and channel extras in an explicit intent to SubPageContentActivity.
	 */
	private void showSubContent(String strTitle, int iChannelId){
		Intent intent = new Intent();
		intent.setClass(mContext, SubPageContentActivity.class);
		intent.putExtra("title", strTitle);
		intent.putExtra("channel", iChannelId);
		startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	/**
	 * Web pages get title and url extras; the slide animation after startActivity must remain
	 * directly after it to replace the default transition.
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
