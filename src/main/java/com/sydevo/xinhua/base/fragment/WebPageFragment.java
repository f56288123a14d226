/*
 * Shows a URL passed as an argument, in a WebView created fresh for each view.
 */
package com.sydevo.xinhua.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page that keeps its links inside.
 */
public class WebPageFragment extends Fragment {

    public static WebPageFragment newInstance(String strUrl) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", strUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // A plain WebViewClient makes link taps load in this WebView instead of launching an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Each time the view is created, the page is loaded again from the start.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
