/*
 * Holds today's description and two temperatures read with optString and joins them for display;
 * because it is Serializable, it can be put into an Intent or Bundle.
 */
package com.sydevo.xinhua.weather.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Today's weather, as weather.com.cn's cityinfo gives it.
 */
public class TodayWeatherDataStruct implements Serializable {
    public String strDesc;
    public String strTemp1;
    public String strTemp2;

    public TodayWeatherDataStruct(JSONObject json) {
        strDesc = json.optString("weather");
        strTemp1 = json.optString("temp1");
        strTemp2 = json.optString("temp2");
    }

    public String getWeather() {
        // temp2 comes first, so temp1 30℃ and temp2 22℃ give 22℃~30℃; a missing value leaves that
        // side empty.
        return strTemp2 + "~" + strTemp1;
    }
}
