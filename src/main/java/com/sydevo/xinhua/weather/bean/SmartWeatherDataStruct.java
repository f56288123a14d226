/*
 * Holds one forecast day as display strings and builds image names from the weather codes.
 */
package com.sydevo.xinhua.weather.bean;

import org.json.JSONObject;

/**
 * A forecast day: fa/fb the day and night weather codes, fc/fd the day and night temperatures; fa
 * and fc are empty once the day is over.
 */
public class SmartWeatherDataStruct {
    public String strTempD;
    public String strTempN;
    public String strTempDImage;
    public String strTempNImage;

    public SmartWeatherDataStruct(JSONObject json) {
        strTempD = json.optString("fc");
        strTempN = json.optString("fd");
        // The prefix is joined to the code: code 01 gives weather_d01, and an empty code leaves
        // just weather_d.
        strTempDImage = "weather_d" + json.optString("fa");
        strTempNImage = "weather_n" + json.optString("fb");
    }

    public String getWeather() {
        // The night value comes first: fd 18 and fc 26 give 18℃~26℃, and an empty fc gives 18℃
        // alone.
        return strTempD.isEmpty() ? strTempN + "℃" : strTempN + "℃~" + strTempD + "℃";
    }
}
