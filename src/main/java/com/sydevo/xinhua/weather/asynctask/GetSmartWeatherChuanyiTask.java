/*
 * Requests the index list and keeps only two kinds of entry for an INotifySmartWeatherChuanyi
 * listener. parse runs on HttpGetTask's worker thread and builds one SmartWeatherChuanyiDataStruct
 * for each matching entry, and notifyResult passes the list with its result code on the main
 * thread.
 */
package com.sydevo.xinhua.weather.asynctask;

import com.sydevo.xinhua.utils.HttpGetTask;
import com.sydevo.xinhua.weather.bean.SmartWeatherChuanyiDataStruct;
import com.sydevo.xinhua.weather.interfaces.INotifySmartWeatherChuanyi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the living indexes (index_v) and keeps comfort (co) first and clothing (ct) second.
 */
public class GetSmartWeatherChuanyiTask extends HttpGetTask<List<SmartWeatherChuanyiDataStruct>> {
    private final INotifySmartWeatherChuanyi listener;

    public GetSmartWeatherChuanyiTask(INotifySmartWeatherChuanyi listener, String strUrl) {
        super(strUrl);
        this.listener = listener;
    }

    @Override
    protected List<SmartWeatherChuanyiDataStruct> parse(String strBody) throws JSONException {
        // If the i key is missing, the JSONException makes HttpGetTask report null with code 0.
        JSONArray indexes = new JSONObject(strBody).getJSONArray("i");
        List<SmartWeatherChuanyiDataStruct> lWeather = new ArrayList<SmartWeatherChuanyiDataStruct>();
        // The outer loop over codes sets the output order: every co entry comes before every ct
        // entry, whatever their order in the reply, and entries with other codes are dropped.
        for (String strCode : new String[] {"co", "ct"}) {
            for (int i = 0; i < indexes.length(); i++) {
                // optString turns a missing i1 into an empty string, which matches neither code; a
                // reply with no co or ct gives an empty list, which still counts as success with
                // code 1.
                if (strCode.equals(indexes.getJSONObject(i).optString("i1"))) {
                    lWeather.add(new SmartWeatherChuanyiDataStruct(indexes.getJSONObject(i)));
                }
            }
        }
        return lWeather;
    }

    @Override
    protected void notifyResult(List<SmartWeatherChuanyiDataStruct> result, int resultCode) {
        listener.notifyChange(result, resultCode);
    }
}
