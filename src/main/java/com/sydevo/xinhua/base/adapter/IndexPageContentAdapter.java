/*
 * Adapts one SubPageContentDataStruct to list rows. Child channels take the first rows, either
 * packed into a single banner row or one row each, and news items follow. Every position method
 * shifts by getChildRows to find the news index. Banner rows and plain rows use separate view
 * types, so a recycled view is always of the matching kind.
 */
package com.sydevo.xinhua.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.XinHuaApplication;
import com.sydevo.xinhua.base.activity.SubPageContentActivity;
import com.sydevo.xinhua.base.bean.SubPageContentDataStruct;
import com.sydevo.xinhua.bean.ChildItemDataStruct;
import com.sydevo.xinhua.bean.NewsItemDataStruct;

/**
 * The rows of a channel page: one banner row of all the children when the page has a banner, else
 * a row a child; then a row a news item.
 */
public class IndexPageContentAdapter extends BaseAdapter {
    private final Context mContext;
    private final SubPageContentDataStruct pageData;

    public IndexPageContentAdapter(Context context, int iChannelId, SubPageContentDataStruct pageData) {
        this.mContext = context;
        this.pageData = pageData;
    }

    /**
     * The number of rows the children take: a banner holds all of them in one row.
     */
    private int getChildRows() {
        return pageData.hasBanner() ? 1 : pageData.getChildCount();
    }

    @Override
    public int getCount() {
        // pageData.getCount minus the child count is the news count. With 3 children and 10 news,
        // a banner page has 1 + 10 = 11 rows and a plain page has 3 + 10 = 13.
        return getChildRows() + pageData.getCount() - pageData.getChildCount();
    }

    @Override
    public Object getItem(int position) {
        // Child and banner rows return null; only news rows map to an item.
        return position < getChildRows() ? null : pageData.getNewsItemData(position - getChildRows());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 of a banner page is type 0; all other rows share the inflated row
        // layout.
        return pageData.hasBanner() && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The banner is built anew on every call. Its separate view type keeps it from being
        // handed back as convertView for a plain row, whose child views it lacks.
        if (getItemViewType(position) == 0) {
            return getBannerView();
        }
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.index_page_content_item, parent, false);
        TextView tvTitle = (TextView) row.findViewById(R.id.index_item_title);
        TextView tvDesc = (TextView) row.findViewById(R.id.index_item_desc);
        if (position < getChildRows()) {
            tvTitle.setText(pageData.getChildItem(position).strImageTitle);
            // Child rows have no description, and a recycled news row may have left it visible, so
            // it is hidden here and shown again for news.
            tvDesc.setVisibility(View.GONE);
        } else {
            NewsItemDataStruct newsItem = pageData.getNewsItemData(position - getChildRows());
            tvTitle.setText(newsItem.strTitle);
            tvDesc.setText(newsItem.strDescription);
            tvDesc.setVisibility(View.VISIBLE);
        }
        return row;
    }

    private View getBannerView() {
        LinearLayout banner = new LinearLayout(mContext);
        // The row is 80 dp high, which is 160 px at density 2. Each child gets width 0 and weight
        // 1, so all children share the width equally.
        banner.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, XinHuaApplication.dip2px(80)));
        for (int i = 0; i < pageData.getChildCount(); i++) {
            final ChildItemDataStruct childItem = pageData.getChildItem(i);
            TextView tvChild = new TextView(mContext);
            tvChild.setText(childItem.strImageTitle);
            tvChild.setGravity(Gravity.CENTER);
            tvChild.setTextColor(mContext.getResources().getColor(R.color.app_bgwhite));
            // Backgrounds alternate by index so that neighbouring children stand apart.
            tvChild.setBackgroundColor(mContext.getResources().getColor(i % 2 == 0 ? R.color.app_bggreen : R.color.app_bgblack_lighter));
            tvChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the child's channel the same way a plain child row does. The
                    // transition call below needs the context to be an Activity.
                    Intent intent = new Intent(mContext, SubPageContentActivity.class);
                    intent.putExtra("title", childItem.strImageTitle);
                    intent.putExtra("channel", childItem.iChannelId);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
            banner.addView(tvChild, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        return banner;
    }
}
