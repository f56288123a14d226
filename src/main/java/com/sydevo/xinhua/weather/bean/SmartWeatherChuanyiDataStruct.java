/*
 * Reads one index entry with optString, so a missing key becomes an empty string instead of an
 * error.
 */
package com.sydevo.xinhua.weather.bean;

import org.json.JSONObject;

/**
 * A living index: its name (i2), and its level (i4) with its advice (i5).
 */
public class SmartWeatherChuanyiDataStruct {
    public String strTitle;
    public String strDesc;

    public SmartWeatherChuanyiDataStruct(JSONObject json) {
        strTitle = json.optString("i2");
        // If both i4 and i5 are missing, strDesc is only the full-width comma.
        strDesc = json.optString("i4") + "，" + json.optString("i5");
    }
}
