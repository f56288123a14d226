/*
 * Wraps ListView with a zero-height header view added in the constructor, so list position 0 is
 * always that header and adapter rows start at 1. stopRefresh sets the header back to zero height,
 * and stopLoadMore clears its flag.
 */
package com.sydevo.xinhua.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list with a pull-to-refresh header at position 0, folded while no refresh runs.
 */
public class XListView extends ListView {
    private final View mHeaderView;
    private boolean mPullRefreshing;
    private boolean mPullLoading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = new View(context);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Passing false makes the header unselectable, so taps on position 0 are not treated as
        // row clicks.
        addHeaderView(mHeaderView, null, false);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        // The height is changed on the existing params object, so requestLayout is needed for the
        // change to be measured again.
        mHeaderView.getLayoutParams().height = 0;
        mHeaderView.requestLayout();
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }
}
