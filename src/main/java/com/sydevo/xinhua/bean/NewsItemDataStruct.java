/*
 * Parses one news entry from the page's "list" array into public fields that the adapter and the
 * tap handling read.
 */
package com.sydevo.xinhua.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A news item of a page. iType: 0 and 1 text, 2 video, 3 web, 4 album.
 */
public class NewsItemDataStruct {
    public int iArticleId;
    public int iType;
    public String strTitle;
    public String strDescription;
    public String strNewsThumbUrl;
    public String[] strNewsThumb;
    public String strVideoUrl;
    public String strLinkUrl;

    public NewsItemDataStruct(JSONObject json) throws JSONException {
        // id, type and title are required and throw when absent; the other strings read as empty
        // when missing.
        iArticleId = json.getInt("id");
        iType = json.getInt("type");
        strTitle = json.getString("title");
        strDescription = json.optString("description");
        strNewsThumbUrl = json.optString("thumb");
        strVideoUrl = json.optString("video");
        strLinkUrl = json.optString("link");
        JSONArray thumbs = json.optJSONArray("thumbs");
        // A missing thumbs array gives an empty array, not null.
        strNewsThumb = new String[thumbs == null ? 0 : thumbs.length()];
        for (int i = 0; i < strNewsThumb.length; i++) {
            strNewsThumb[i] = thumbs.getString(i);
        }
    }
}
