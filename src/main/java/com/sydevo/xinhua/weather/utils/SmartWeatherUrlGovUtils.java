/*
 * Builds a signed request address for the weather API. getWeatherUrl assembles the query from the
 * area, the type and the current minute, signs it with HMAC-SHA1, and appends the Base64 signature
 * as the key parameter.
 */
package com.sydevo.xinhua.weather.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs requests to China Weather's SmartWeather API. The app id and private key are issued by
 * China Weather and are not ours: placeholders stand in their place.
 */
public class SmartWeatherUrlGovUtils {
    private static final String API_URL = "http://open.weather.com.cn/data/";
    private static final String APP_ID = "YOUR_SMARTWEATHER_APPID";
    private static final String PRIVATE_KEY = "YOUR_SMARTWEATHER_PRIVATE_KEY";

    /**
     * The key is the HMAC-SHA1, under the private key, of the URL ending in the full app id; the
     * URL that is sent carries only the app id's first 6 characters.
     */
    public static String getWeatherUrl(String areaId, String type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
        // The date is always written in UTC+8 minutes, whatever the device's time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The text stops at appid= so that the signed text and the sent address share this exact
        // prefix and differ only in how much of the app id follows.
        String strUrl = API_URL + "?areaid=" + areaId + "&type=" + type + "&date=" + format.format(new Date()) + "&appid=";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(PRIVATE_KEY.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the Base64 on one line, and URL encoding then escapes its +, / and =
            // characters for the query.
            String strKey = Base64.encodeToString(mac.doFinal((strUrl + APP_ID).getBytes("UTF-8")), Base64.NO_WRAP);
            return strUrl + APP_ID.substring(0, 6) + "&key=" + URLEncoder.encode(strKey, "UTF-8");
        } catch (Exception e) {
            // A missing algorithm or encoding, or an app id shorter than six characters, surfaces
            // as an unchecked IllegalStateException instead of a return value.
            throw new IllegalStateException(e);
        }
    }
}
