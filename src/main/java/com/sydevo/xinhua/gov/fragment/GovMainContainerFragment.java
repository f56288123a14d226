/*
 * Hosts two switchable child panes, open information and online services, under a pair of title
 * tabs. A tab tap restyles both titles, then showFragment lazily adds the requested child to the
 * content container and hides the other, so each child stays alive once created. Children carry
 * tags so onCreateView can re-find restored ones, and onStart shows the open pane on its first run
 * for each instance.
 */
package com.sydevo.xinhua.gov.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydevo.boluo.R;

public class GovMainContainerFragment extends Fragment {
	private View rootView;
	private Context mContext;
	
	private TextView tvTitleGovMainOpen;
	private TextView tvTitleGovMainOnline;
	
	private GovOpenCustomFragment govContentFragmentOpen;
	private GovOnlineCustomFragment govContentFragmentOnline;
	
	/**
	 * Guards onStart so the default pane is forced only once per instance; later onStart calls,
	 * such as returning from a launched activity, leave whichever tab the user chose.
	 */
	private Boolean bInit = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =   inflater.inflate(R.layout.gov_main_fragment, null);
		mContext = getActivity();
		// After a recreate the child manager has already restored the tagged children.
		govContentFragmentOpen = (GovOpenCustomFragment) getChildFragmentManager().findFragmentByTag("GovOpen");
		govContentFragmentOnline = (GovOnlineCustomFragment) getChildFragmentManager().findFragmentByTag("GovOnline");
		initView();
		return rootView;
	}
	
	private void initView(){
		tvTitleGovMainOpen = (TextView)rootView.findViewById(R.id.gov_main_content_title_open);
		tvTitleGovMainOnline = (TextView)rootView.findViewById(R.id.gov_main_content_title_online);
		
		tvTitleGovMainOpen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showGovOpen();
			}
		});
		
		tvTitleGovMainOnline.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showGovOnline();
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(!bInit){
			bInit = true;
			showFragment(0);
		}
	}
	
	/**
	 * The open title gets app_bggreen text on app_bgwhite and the online title gets
	 * app_bgblack_lighter text on app_bggray; showGovOnline applies the mirror image.
	 */
	private void showGovOpen(){
		ColorStateList cslSelector = getResources().getColorStateList(R.color.app_bggreen);
		ColorStateList cslUnSelector = getResources().getColorStateList(R.color.app_bgblack_lighter);
		tvTitleGovMainOpen.setTextColor(cslSelector);
		tvTitleGovMainOnline.setTextColor(cslUnSelector);
		
		tvTitleGovMainOpen.setBackgroundColor(getResources().getColor(R.color.app_bgwhite));
		tvTitleGovMainOnline.setBackgroundColor(getResources().getColor(R.color.app_bggray));
		
		showFragment(0);
	}
	
	private void showGovOnline(){
		ColorStateList cslSelector = getResources().getColorStateList(R.color.app_bggreen);
		ColorStateList cslUnSelector = getResources().getColorStateList(R.color.app_bgblack_lighter);
		tvTitleGovMainOpen.setTextColor(cslUnSelector);
		tvTitleGovMainOnline.setTextColor(cslSelector);
		
		tvTitleGovMainOpen.setBackgroundColor(getResources().getColor(R.color.app_bggray));
		tvTitleGovMainOnline.setBackgroundColor(getResources().getColor(R.color.app_bgwhite));
		
		showFragment(1);
	}

	/**
	 * Index 0 is the open pane and 1 the online pane; any other index builds a transaction that is
	 * never committed, so nothing changes.
	 */
	private void showFragment(int iIndex){
		FragmentTransaction fTrans = getChildFragmentManager().beginTransaction();
		switch(iIndex){
			case 0:
				// The first request creates the child and tags it for the lookup in onCreateView;
				// later requests reuse it and only toggle visibility, keeping its views and state
				// across tab switches.
				if (govContentFragmentOpen == null) {
					govContentFragmentOpen = new GovOpenCustomFragment();
					fTrans.add(R.id.gov_main_fragment_content, govContentFragmentOpen, "GovOpen");
				}
				fTrans.show(govContentFragmentOpen);
				if (govContentFragmentOnline != null) {
					fTrans.hide(govContentFragmentOnline);
				}
				// Allows the commit even after the host has saved its state, at the cost of the
				// switch being lost if that state is later restored.
				fTrans.commitAllowingStateLoss();
				break;
			case 1:
				if (govContentFragmentOnline == null) {
					govContentFragmentOnline = new GovOnlineCustomFragment();
					fTrans.add(R.id.gov_main_fragment_content, govContentFragmentOnline, "GovOnline");
				}
				fTrans.show(govContentFragmentOnline);
				if (govContentFragmentOpen != null) {
					fTrans.hide(govContentFragmentOpen);
				}
				fTrans.commitAllowingStateLoss();
				break;
		}
		
	}
}
