/*
 * Loads page 0 of the channel named by its "channel" argument and keeps a ProgressView up until
 * the result arrives, then fills an XListView with IndexPageContentAdapter. The listener shows one
 * of three things: an error that retries through loadData, a no-data message, or the list. Taps
 * map the list position back to the adapter's row layout and open either a child channel or a news
 * detail screen chosen by news type.
 */
package com.sydevo.xinhua.base.fragment;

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

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.adapter.IndexPageContentAdapter;
import com.sydevo.xinhua.base.asynctask.IndexPageContentDetailTask;
import com.sydevo.xinhua.base.bean.SubPageContentDataStruct;
import com.sydevo.xinhua.base.interfaces.INotifyGovOpen;
import com.sydevo.xinhua.bean.ChildItemDataStruct;
import com.sydevo.xinhua.bean.NewsCacheItemDataStruct;
import com.sydevo.xinhua.bean.NewsItemDataStruct;
import com.sydevo.xinhua.newsdetail.activity.AlbumNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.TextNewsDetailActivity;
import com.sydevo.xinhua.newsdetail.activity.WebNewsDetailActivity;
import com.sydevo.xinhua.ui.ProgressView;
import com.sydevo.xinhua.ui.XListView;

/**
 * A channel's list, loaded and shown as the home list is, with the same taps.
 */
public class SubPageContentFragment extends Fragment {
    private Context mContext;
    private ProgressView pgView;
    private XListView lvContent;
    private SubPageContentDataStruct pageData;
    private int iChannelId;

    /**
     * Passes the channel id as an argument rather than through a constructor, because the
     * framework keeps arguments when it recreates the fragment.
     */
    public static SubPageContentFragment newInstance(int iChannelId) {
        SubPageContentFragment fragment = new SubPageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel", iChannelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sub_page_content_fragment, container, false);
        mContext = getActivity();
        // Without arguments this line fails, so the fragment must be made through newInstance.
        iChannelId = getArguments().getInt("channel");
        pgView = (ProgressView) rootView.findViewById(R.id.sub_page_content_fragment_progress);
        lvContent = (XListView) rootView.findViewById(R.id.sub_page_content_fragment_list);
        pgView.setOnLoadProgressListener(new ProgressView.OnLoadProgressListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
                // The click position includes header views, so they are subtracted to get the
                // adapter row.
                openRow(index - lvContent.getHeaderViewsCount());
            }
        });
        loadData();
        return rootView;
    }

    private void loadData() {
        // Always loads the first page; each retry starts a new task.
        new IndexPageContentDetailTask(notifyListener, 0, iChannelId).execute();
    }

    private INotifyGovOpen notifyListener = new INotifyGovOpen() {
        @Override
        public void notifyChange(SubPageContentDataStruct lMessage, int resultCode) {
            // Only resultCode 1 with a page counts as success. A page with neither children nor
            // news shows the no-data message.
            if (resultCode != 1 || lMessage == null) {
                pgView.loadError();
            } else if (lMessage.getCount() == 0) {
                pgView.setNoData();
            } else {
                // Kept for openRow, which reads the same page the adapter shows.
                pageData = lMessage;
                pgView.setVisibility(View.GONE);
                lvContent.setVisibility(View.VISIBLE);
                lvContent.setAdapter(new IndexPageContentAdapter(mContext, iChannelId, lMessage));
            }
        }
    };

    /**
     * The banner row opens nothing itself; a child row opens its channel, a news row its detail.
     */
    private void openRow(int iRow) {
        // Uses the same child row count as the adapter so that rows line up. With no banner, 2
        // children and 5 news, row 3 is news item 3 - 2 = 1.
        int iChildRows = pageData.hasBanner() ? 1 : pageData.getChildCount();
        Intent intent = new Intent();
        if (iRow < iChildRows) {
            if (pageData.hasBanner()) {
                return;
            }
            ChildItemDataStruct childItem = pageData.getChildItem(iRow);
            intent.setClass(mContext, SubPageContentActivity.class);
            intent.putExtra("title", childItem.strImageTitle);
            intent.putExtra("channel", childItem.iChannelId);
        } else {
            NewsItemDataStruct newsItem = pageData.getNewsItemData(iRow - iChildRows);
            // Types 0 and 1 open the text screen, 2 hands the video URL to any player, 3 opens the
            // link in a web screen, and 4 opens the album. Any other type does nothing.
            switch (newsItem.iType) {
                case 0:
                case 1:
                    intent.setClass(mContext, TextNewsDetailActivity.class);
                    break;
                case 2:
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(newsItem.strVideoUrl), "video/*");
                    break;
                case 3:
                    intent.setClass(mContext, WebNewsDetailActivity.class);
                    intent.putExtra("url", newsItem.strLinkUrl);
                    break;
                case 4:
                    intent.setClass(mContext, AlbumNewsDetailActivity.class);
                    break;
                default:
                    return;
            }
            // Every opened news type, the video intent included, carries the article id and a
            // serializable summary for the detail screen.
            intent.putExtra("articleId", newsItem.iArticleId);
            intent.putExtra("newsinfo", new NewsCacheItemDataStruct(iChannelId, newsItem.iArticleId, newsItem.iType,
                    newsItem.strTitle, newsItem.strDescription, newsItem.strNewsThumbUrl, newsItem.strNewsThumb));
        }
        try {
            // If no activity answers, startActivity throws and the transition below is skipped as
            // well.
            startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (ActivityNotFoundException e) {
            // No player for a video row: the tap does nothing.
        }
    }
}
