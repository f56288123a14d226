/*
 * Parses a channel page response once in its constructor, then serves read-only counts and items
 * to the adapter and the fragment.
 */
package com.sydevo.xinhua.base.bean;

import com.sydevo.xinhua.bean.ChildItemDataStruct;
import com.sydevo.xinhua.bean.NewsItemDataStruct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a channel: its child channels, shown as one banner row or a row each, then its news.
 */
public class SubPageContentDataStruct {
    public boolean bComment;
    private final boolean bBanner;
    private final List<ChildItemDataStruct> lChildren = new ArrayList<ChildItemDataStruct>();
    private final List<NewsItemDataStruct> lNews = new ArrayList<NewsItemDataStruct>();

    public SubPageContentDataStruct(JSONObject json) throws JSONException {
        // Absent flags read as 0, and so as false.
        bComment = json.optInt("comment") == 1;
        bBanner = json.optInt("banner") == 1;
        // The children array is optional, but each child needs a title and an id, and "list" below
        // is required. Any missing field throws out of the constructor, so a half-filled page is
        // never built.
        JSONArray children = json.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            lChildren.add(new ChildItemDataStruct(child.getString("title"), child.getInt("id")));
        }
        JSONArray list = json.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            lNews.add(new NewsItemDataStruct(list.getJSONObject(i)));
        }
    }

    public int getCount() {
        // Counts children and news together, so a page that has only children is not empty.
        return lChildren.size() + lNews.size();
    }

    public boolean hasBanner() {
        return bBanner;
    }

    public int getChildCount() {
        return lChildren.size();
    }

    public ChildItemDataStruct getChildItem(int i) {
        return lChildren.get(i);
    }

    public NewsItemDataStruct getNewsItemData(int i) {
        return lNews.get(i);
    }
}
