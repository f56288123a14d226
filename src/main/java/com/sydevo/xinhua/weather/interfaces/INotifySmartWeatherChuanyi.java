/*
 * Callback for GetSmartWeatherChuanyiTask, which passes the co entries followed by the ct entries,
 * or null with resultCode 0.
 */
package com.sydevo.xinhua.weather.interfaces;

import com.sydevo.xinhua.weather.bean.SmartWeatherChuanyiDataStruct;

import java.util.List;

public interface INotifySmartWeatherChuanyi {
    void notifyChange(List<SmartWeatherChuanyiDataStruct> lWeather, int resultCode);
}
