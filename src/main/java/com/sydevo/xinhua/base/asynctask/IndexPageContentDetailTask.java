/*
 * Builds the channel page request URL, turns the response body into a SubPageContentDataStruct,
 * and hands the result and code to the listener.
 */
package com.sydevo.xinhua.base.asynctask;

import com.sydevo.xinhua.base.bean.SubPageContentDataStruct;
import com.sydevo.xinhua.base.interfaces.INotifyGovOpen;
import com.sydevo.xinhua.utils.Constants;
import com.sydevo.xinhua.utils.HttpGetTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of a channel, Constants.PAGE_SIZE items a page.
 */
public class IndexPageContentDetailTask extends HttpGetTask<SubPageContentDataStruct> {
    private final INotifyGovOpen listener;

    public IndexPageContentDetailTask(INotifyGovOpen listener, int iPage, int iChannelId) {
        // For channel 5, page 0, the query reads ?id=5&page=0&size= followed by
        // Constants.PAGE_SIZE.
        super(Constants.CHANNEL_INFO + "?id=" + iChannelId + "&page=" + iPage + "&size=" + Constants.PAGE_SIZE);
        this.listener = listener;
    }

    @Override
    protected SubPageContentDataStruct parse(String strBody) throws JSONException {
        // Any malformed field surfaces as a JSONException from the page constructor.
        return new SubPageContentDataStruct(new JSONObject(strBody));
    }

    @Override
    protected void notifyResult(SubPageContentDataStruct result, int resultCode) {
        listener.notifyChange(result, resultCode);
    }
}
