/*
 * Loads the "url" extra in the detail WebView, with the title taken from the "title" extra.
 */
package com.sydevo.xinhua.newsdetail.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;

/**
 * A web page ("url"), under the title given with it; its links open inside.
 */
public class WebNewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        initTitleBar(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.news_detail_web);
        // Keeps link taps inside this WebView rather than opening an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
