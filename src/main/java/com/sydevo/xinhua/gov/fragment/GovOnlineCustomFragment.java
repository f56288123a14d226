/*
 * Shows a menu of two tappable rows, each opening a separate page with a title and either a
 * channel id or a web address. Both taps go through showSubContent, whose overloads pick the
 * target activity by the type of the second argument.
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
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.utils.Constants;

public class GovOnlineCustomFragment extends Fragment {
	private View rootView;
	private Context mContext;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =   inflater.inflate(R.layout.gov_active_custom_fragment, null);
		mContext = getActivity();
		initView();
		return rootView;
	}
	
	private void initView(){
		LinearLayout linearEmailContent = (LinearLayout)rootView.findViewById(R.id.gov_active_email);
		linearEmailContent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Which overload runs depends on the declared types of the two Constants values,
				// not on their names.
				showSubContent(Constants.CHANNEL_ID_GOV_MAILBOX, Constants.CHANNEL_ID_GOV_2_1);
			}
		});
		
		LinearLayout linearServiceContent = (LinearLayout)rootView.findViewById(R.id.gov_active_service);
		linearServiceContent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSubContent("网上办事", Constants.CHANNEL_ID_GOV_3_1);
			}
		});
	}
	
	/**
	 * Channel pages open in SubPageContentActivity with title and channel extras; the slide
	 * animation is set right after startActivity so it replaces the default transition.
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
	 * Web pages open in WebNewsDetailActivity with title and url extras, using the same slide
	 * transition.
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
