/*
 * Shows an album by writing an HTML page into the detail WebView, with one full-width image per
 * thumb URL from the "newsinfo" extra.
 */
package com.sydevo.xinhua.newsdetail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;
import com.sydevo.xinhua.bean.NewsCacheItemDataStruct;

/**
 * An album: its title and its pictures, one under another.
 */
public class AlbumNewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        // Expects the "newsinfo" extra. Its thumbs become the pictures, and an empty list gives a
        // blank page.
        NewsCacheItemDataStruct newsItem = (NewsCacheItemDataStruct) getIntent().getSerializableExtra("newsinfo");
        initTitleBar(newsItem.strTitle);
        StringBuilder sbHtml = new StringBuilder("<html><body style=\"margin:0\">");
        for (String strThumb : newsItem.strThumbs) {
            // Escaping stops a quote in a URL from ending the src attribute.
            sbHtml.append("<img style=\"width:100%\" src=\"").append(TextUtils.htmlEncode(strThumb)).append("\"/>");
        }
        ((WebView) findViewById(R.id.news_detail_web)).loadDataWithBaseURL(null, sbHtml.append("</body></html>").toString(),
                "text/html", "UTF-8", null);
    }
}
