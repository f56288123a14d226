/*
 * Keeps display values and today's weather in static fields, so any screen can read them without a
 * context.
 */
package com.sydevo.xinhua;

import android.app.Application;
import android.util.DisplayMetrics;

import com.sydevo.xinhua.weather.bean.TodayWeatherDataStruct;

/**
 * Holds the screen size, read from the display when the app starts, and today's weather once the
 * main screen has loaded it.
 */
public class XinHuaApplication extends Application {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static TodayWeatherDataStruct todayItem;
    /**
     * Starts at 1, so a dip2px call before onCreate returns the dp value unchanged.
     */
    private static float fDensity = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        fDensity = dm.density;
    }

    public static int dip2px(int dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 1.5 is 37.5
        // + 0.5 = 38 px.
        return (int) (dpValue * fDensity + 0.5f);
    }
}
