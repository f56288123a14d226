/*
 * Shows a text article by loading the server's article page for the "articleId" extra, with the
 * title taken from the "newsinfo" extra.
 */
package com.sydevo.xinhua.newsdetail.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;
import com.sydevo.xinhua.bean.NewsCacheItemDataStruct;
import com.sydevo.xinhua.utils.Constants;

/**
 * A text article: its title, and the article page that the news server serves for "articleId".
 */
public class TextNewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        NewsCacheItemDataStruct newsItem = (NewsCacheItemDataStruct) getIntent().getSerializableExtra("newsinfo");
        initTitleBar(newsItem.strTitle);
        WebView webView = (WebView) findViewById(R.id.news_detail_web);
        // Keeps link taps inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // A missing id gives 0, so the page for id 0 is requested.
        webView.loadUrl(Constants.NEWS_INFO + "?id=" + getIntent().getIntExtra("articleId", 0));
    }
}
