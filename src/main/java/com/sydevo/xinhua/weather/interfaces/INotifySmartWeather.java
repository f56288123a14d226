/*
 * Callback for GetSmartWeatherTask, which passes the list of days, or null with resultCode 0 on
 * failure.
 */
package com.sydevo.xinhua.weather.interfaces;

import com.sydevo.xinhua.weather.bean.SmartWeatherDataStruct;

import java.util.List;

public interface INotifySmartWeather {
    void notifyChange(List<SmartWeatherDataStruct> lWeather, int resultCode);
}
