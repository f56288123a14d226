/*
 * Fetches the Constants.WEATHER_TODAY address and reports a single TodayWeatherDataStruct to an
 * INotifyTodayWeather, using HttpGetTask's background read and main-thread callback.
 */
package com.sydevo.xinhua.weather.asynctask;

import com.sydevo.xinhua.utils.Constants;
import com.sydevo.xinhua.utils.HttpGetTask;
import com.sydevo.xinhua.weather.bean.TodayWeatherDataStruct;
import com.sydevo.xinhua.weather.interfaces.INotifyTodayWeather;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads today's weather (Constants.WEATHER_TODAY).
 */
public class GetTodayWeatherTask extends HttpGetTask<TodayWeatherDataStruct> {
    private final INotifyTodayWeather listener;

    public GetTodayWeatherTask(INotifyTodayWeather listener) {
        // The address is fixed here, while the other weather tasks take theirs from the caller.
        super(Constants.WEATHER_TODAY);
        this.listener = listener;
    }

    @Override
    protected TodayWeatherDataStruct parse(String strBody) throws JSONException {
        // Without a weatherinfo object, the JSONException gives a null result and code 0.
        return new TodayWeatherDataStruct(new JSONObject(strBody).getJSONObject("weatherinfo"));
    }

    @Override
    protected void notifyResult(TodayWeatherDataStruct result, int resultCode) {
        listener.notifyChange(result, resultCode);
    }
}
