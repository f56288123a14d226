/*
 * Holds one tab's title, its type, and either a channel id or a URL, and writes itself as JSON.
 */
package com.sydevo.xinhua.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of a tabbed screen. Its type says what the tab shows: 1 the channel iChannelId, 0 the
 * web page strUrl, 6 government openness, 7 online questions.
 */
public class SubChannelDataStruct {
    public String strTitle;
    public int iType;
    public int iChannelId;
    public String strUrl;

    /**
     * Leaves strUrl null; the URL constructor instead leaves iChannelId at 0.
     */
    public SubChannelDataStruct(String strTitle, int iType, int iChannelId) {
        this.strTitle = strTitle;
        this.iType = iType;
        this.iChannelId = iChannelId;
    }

    public SubChannelDataStruct(String strTitle, int iType, String strUrl) {
        this.strTitle = strTitle;
        this.iType = iType;
        this.strUrl = strUrl;
    }

    /**
     * A JSON object, so that the screen handed this string can read the tab back.
     */
    @Override
    public String toString() {
        try {
            // org.json drops a key whose value is null, so a channel tab's JSON has no "url" key.
            // The checked exception is rethrown unchecked, so callers need no try.
            return new JSONObject().put("title", strTitle).put("type", iType).put("channel", iChannelId)
                    .put("url", strUrl).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
