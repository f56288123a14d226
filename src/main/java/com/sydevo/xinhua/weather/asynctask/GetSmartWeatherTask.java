/*
 * Turns a forecast reply into one SmartWeatherDataStruct per day, in the order of the reply, and
 * hands the list to an INotifySmartWeather on the main thread through HttpGetTask.
 */
package com.sydevo.xinhua.weather.asynctask;

import com.sydevo.xinhua.utils.HttpGetTask;
import com.sydevo.xinhua.weather.bean.SmartWeatherDataStruct;
import com.sydevo.xinhua.weather.interfaces.INotifySmartWeather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the forecast days (forecast_v).
 */
public class GetSmartWeatherTask extends HttpGetTask<List<SmartWeatherDataStruct>> {
    private final INotifySmartWeather listener;

    public GetSmartWeatherTask(INotifySmartWeather listener, String strUrl) {
        super(strUrl);
        this.listener = listener;
    }

    @Override
    protected List<SmartWeatherDataStruct> parse(String strBody) throws JSONException {
        // The days sit under f then f1; if either level is missing, the JSONException makes the
        // whole result null with code 0.
        JSONArray days = new JSONObject(strBody).getJSONObject("f").getJSONArray("f1");
        List<SmartWeatherDataStruct> lWeather = new ArrayList<SmartWeatherDataStruct>();
        // An empty f1 array gives an empty list, which is still reported as success.
        for (int i = 0; i < days.length(); i++) {
            lWeather.add(new SmartWeatherDataStruct(days.getJSONObject(i)));
        }
        return lWeather;
    }

    @Override
    protected void notifyResult(List<SmartWeatherDataStruct> result, int resultCode) {
        listener.notifyChange(result, resultCode);
    }
}
