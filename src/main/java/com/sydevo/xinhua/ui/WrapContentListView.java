/*
 * Measures the list at the full height of all its rows, so that an enclosing scroll view does the
 * scrolling instead of the list.
 */
package com.sydevo.xinhua.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An XListView as tall as all its rows, for a list inside a ScrollView.
 */
public class WrapContentListView extends XListView {

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ListView adds up every row's height under an AT_MOST spec, and this size lets all rows
        // fit; the shift keeps the size within MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
