/*
 * Immutable summary of a news item. It is Serializable so it can travel as an Intent extra, and
 * the detail screens read their title and pictures from it.
 */
package com.sydevo.xinhua.bean;

import java.io.Serializable;

/**
 * What a detail screen is handed of a news item.
 */
public class NewsCacheItemDataStruct implements Serializable {
    public final int iChannelId;
    public final int iArticleId;
    public final int iType;
    public final String strTitle;
    public final String strDescription;
    public final String strThumbUrl;
    public final String[] strThumbs;

    public NewsCacheItemDataStruct(int iChannelId, int iArticleId, int iType, String strTitle, String strDescription,
            String strThumbUrl, String[] strThumbs) {
        this.iChannelId = iChannelId;
        this.iArticleId = iArticleId;
        this.iType = iType;
        this.strTitle = strTitle;
        this.strDescription = strDescription;
        this.strThumbUrl = strThumbUrl;
        // Keeps the given array itself, not a copy.
        this.strThumbs = strThumbs;
    }
}
