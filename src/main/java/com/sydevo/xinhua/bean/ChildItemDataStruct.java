/*
 * Title and channel id of one child channel, used to open that channel when it is tapped.
 */
package com.sydevo.xinhua.bean;

/**
 * A child channel of a page.
 */
public class ChildItemDataStruct {
    public String strImageTitle;
    public int iChannelId;

    public ChildItemDataStruct(String strImageTitle, int iChannelId) {
        this.strImageTitle = strImageTitle;
        this.iChannelId = iChannelId;
    }
}
