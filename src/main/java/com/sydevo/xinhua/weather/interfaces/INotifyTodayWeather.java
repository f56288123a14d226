/*
 * Callback for GetTodayWeatherTask, which passes today's weather, or null with resultCode 0.
 */
package com.sydevo.xinhua.weather.interfaces;

import com.sydevo.xinhua.weather.bean.TodayWeatherDataStruct;

public interface INotifyTodayWeather {
    void notifyChange(TodayWeatherDataStruct item, int resultCode);
}
