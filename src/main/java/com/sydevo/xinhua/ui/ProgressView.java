/*
 * Status view for a loading list: a spinner with a message, switched between the loading, no-data
 * and error states. Only the error state is clickable; a tap returns to loading and asks the
 * listener to retry. The owner hides the view, or calls loadSuccess, once the data is shown.
 */
package com.sydevo.xinhua.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydevo.boluo.R;

/**
 * Stands where a list loads: loading at first, then no data, or an error that loads again on a
 * tap.
 */
public class ProgressView extends LinearLayout {

    public interface OnLoadProgressListener {
        void onRetry();
    }

    private final ProgressBar pbLoading;
    private final TextView tvMessage;
    private OnLoadProgressListener listener;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        pbLoading = new ProgressBar(context);
        tvMessage = new TextView(context);
        addView(pbLoading);
        addView(tvMessage);
        showLoading();
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        this.listener = listener;
    }

    private void showLoading() {
        // Clearing the listener stops a second tap from starting another retry while loading.
        // setClickable(false) is needed too, because removing the listener leaves the view
        // clickable.
        setOnClickListener(null);
        setClickable(false);
        showMessage(R.string.progress_loading);
        // showMessage hides the spinner, so it is shown again afterwards.
        pbLoading.setVisibility(VISIBLE);
    }

    private void showMessage(int iTextId) {
        pbLoading.setVisibility(GONE);
        tvMessage.setVisibility(VISIBLE);
        tvMessage.setText(iTextId);
    }

    public void loadSuccess() {
        pbLoading.setVisibility(GONE);
        tvMessage.setVisibility(GONE);
    }

    public void setNoData() {
        showMessage(R.string.progress_no_data);
    }

    public void loadError() {
        showMessage(R.string.progress_error);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Without a listener, the tap only resets the view to the loading state.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
    }
}
