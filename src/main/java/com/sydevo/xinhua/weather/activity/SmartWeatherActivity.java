/*
 * Shows a weather screen for WEATHER_AREA. Today's summary comes from a TodayWeatherDataStruct
 * passed in the intent or held by the application, while two background tasks fetch the forecast
 * and the index data. onCreate wires the back button, starts both tasks, then labels the next
 * three days with weekday names computed from the clock. Results come back through the two
 * listener fields, which fill the day panels and the index texts. Today's panel is filled whether
 * or not the forecast succeeds, and the first three forecast entries go to days 2 to 4.
 */
package com.sydevo.xinhua.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.BaseActivity;
import com.sydevo.xinhua.XinHuaApplication;
import com.sydevo.xinhua.utils.Constants;
import com.sydevo.xinhua.weather.asynctask.GetSmartWeatherChuanyiTask;
import com.sydevo.xinhua.weather.asynctask.GetSmartWeatherTask;
import com.sydevo.xinhua.weather.bean.SmartWeatherChuanyiDataStruct;
import com.sydevo.xinhua.weather.bean.SmartWeatherDataStruct;
import com.sydevo.xinhua.weather.bean.TodayWeatherDataStruct;
import com.sydevo.xinhua.weather.interfaces.INotifySmartWeather;
import com.sydevo.xinhua.weather.interfaces.INotifySmartWeatherChuanyi;
import com.sydevo.xinhua.weather.utils.SmartWeatherUrlGovUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SmartWeatherActivity extends BaseActivity
{
    private int iCount =0;
    /**
     * Source for today's panel. It stays null if neither the intent extra nor the application
     * field supplies one, and updateDay1 then leaves those views as laid out.
     */
    private TodayWeatherDataStruct todayItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        // The item sent by the caller under the "today" key is preferred; the application-wide
        // copy is the fallback.
        todayItem = (TodayWeatherDataStruct)getIntent().getSerializableExtra("today");
        if(todayItem == null){
            todayItem = XinHuaApplication.todayItem;
        }
        // The click handler is set up first, then the asynchronous loads start, then the weekday
        // labels are drawn. The labels need no network data, so they appear even before either
        // task reports back.
        initView();
        loadWeatherData();
        initWeek();
    }

    private void initView(){
        ImageView imgBack = (ImageView)findViewById(R.id.weather_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() comes before overridePendingTransition so the slide animation applies
                // to this screen closing.
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });
    }

    private INotifySmartWeather weatherListener = new INotifySmartWeather() {
        @Override
        public void notifyChange(List<SmartWeatherDataStruct> lWeather, int resultCode) {
            // Only a resultCode of 1 with a non-null list counts as success. On any other outcome,
            // today's panel is still drawn from todayItem, but the forecast panels are left empty.
            if(resultCode == 1 && lWeather != null)
                renderWeatherData(lWeather);
            else
                updateDay1();
        }
    };

    private INotifySmartWeatherChuanyi chuanyiListener = new INotifySmartWeatherChuanyi() {
        @Override
        public void notifyChange(List<SmartWeatherChuanyiDataStruct> lWeather, int resultCode) {
            // The list must have exactly two entries. Index 0 feeds the shushi views and index 1
            // the chuanyi views, and any other size or result code leaves those views untouched.
            if(resultCode == 1 && lWeather != null&&lWeather.size()==2)
                updateChuanyi(lWeather);
        }
    };

    private void loadWeatherData(){
        // Both URLs are built for the same area and differ only in the type argument, forecast_v
        // versus index_v. The two listeners write separate views, so it does not matter which task
        // reports first.
        String strUrl = SmartWeatherUrlGovUtils.getWeatherUrl(Constants.WEATHER_AREA,"forecast_v");
        GetSmartWeatherTask loadTask = new GetSmartWeatherTask(weatherListener,strUrl);
        loadTask.execute();
        strUrl = SmartWeatherUrlGovUtils.getWeatherUrl(Constants.WEATHER_AREA,"index_v");
        GetSmartWeatherChuanyiTask loadChuanyiTask=new GetSmartWeatherChuanyiTask(chuanyiListener, strUrl);
        loadChuanyiTask.execute();
    }

    /**
     * The list must have at least three entries, or get throws IndexOutOfBoundsException. Entries
     * 0, 1 and 2 fill days 2, 3 and 4, which match the labels from getDayDesc(1), (2) and (3).
     */
    private void renderWeatherData(List<SmartWeatherDataStruct> lWeather){
        updateDay1();
        updateDay2(lWeather.get(0));
        updateDay3(lWeather.get(1));
        updateDay4(lWeather.get(2));
    }

    private void updateDay1(){
        TextView tvTotalDesc = (TextView)findViewById(R.id.weather_day1_total_desc);
        TextView tvTempContent = (TextView)findViewById(R.id.weather_day1_temp_content);
        if(todayItem != null) {
            tvTotalDesc.setText(todayItem.strDesc);
            tvTempContent.setText(todayItem.getWeather());
        }
    }
    private void updateChuanyi(List<SmartWeatherChuanyiDataStruct> lWeather)
    {
        TextView tvChuanyi = (TextView)findViewById(R.id.weather_day1_chuanyi);
        TextView tvChuanyiTitle=(TextView)findViewById(R.id.weather_day1_title);
        TextView tvShushi=(TextView)findViewById(R.id.weather_day1_shushi);
        TextView tvShushiTitle=(TextView)findViewById(R.id.weather_day2_title);
        SmartWeatherChuanyiDataStruct wShuShi=lWeather.get(0);
        SmartWeatherChuanyiDataStruct wChuanyi=lWeather.get(1);
        tvShushiTitle.setText(wShuShi.strTitle);
        tvShushi.setText(wShuShi.strDesc);
        tvChuanyiTitle.setText(wChuanyi.strTitle);
        tvChuanyi.setText(wChuanyi.strDesc);
    }
    private void updateDay2(SmartWeatherDataStruct wItem){
        TextView tvWeatherContent = (TextView)findViewById(R.id.weather_day2_temp_content);
        ImageView imgDayWeatherImage = (ImageView)findViewById(R.id.weather_day2_day_weather);
        ImageView imgNightWeatherImage = (ImageView)findViewById(R.id.weather_day2_night_weather);
        tvWeatherContent.setText(wItem.getWeather());
        // Icons are looked up by drawable name at run time, so strTempDImage and strTempNImage
        // must match the name of a drawable in this package; getIdentifier returns 0 when no
        // drawable has that name.
        imgDayWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempDImage, "drawable", getPackageName()));
        imgNightWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempNImage,"drawable", getPackageName()));
    }

    private void updateDay3(SmartWeatherDataStruct wItem){
        TextView tvWeatherContent = (TextView)findViewById(R.id.weather_day3_temp_content);
        ImageView imgDayWeatherImage = (ImageView)findViewById(R.id.weather_day3_day_weather);
        ImageView imgNightWeatherImage = (ImageView)findViewById(R.id.weather_day3_night_weather);
        tvWeatherContent.setText(wItem.getWeather());
        imgDayWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempDImage, "drawable", getPackageName()));
        imgNightWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempNImage, "drawable", getPackageName()));
    }

    private void updateDay4(SmartWeatherDataStruct wItem){
        TextView tvWeatherContent = (TextView)findViewById(R.id.weather_day4_temp_content);
        ImageView imgDayWeatherImage = (ImageView)findViewById(R.id.weather_day4_day_weather);
        ImageView imgNightWeatherImage = (ImageView)findViewById(R.id.weather_day4_night_weather);
        tvWeatherContent.setText(wItem.getWeather());
        imgDayWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempDImage, "drawable", getPackageName()));
        imgNightWeatherImage.setImageResource(getResources().getIdentifier(wItem.strTempNImage, "drawable", getPackageName()));
    }

    private void initWeek() {
        TextView tvWeekdayName1 = (TextView) findViewById(R.id.weather_day2_weekname);
        TextView tvWeekdayName2 = (TextView) findViewById(R.id.weather_day3_weekname);
        TextView tvWeekdayName3 = (TextView) findViewById(R.id.weather_day4_weekname);
        // Offsets 1 to 3 count forward from today, so the three labels are the next three
        // weekdays.
        tvWeekdayName1.setText(getDayDesc(1));
        tvWeekdayName2.setText(getDayDesc(2));
        tvWeekdayName3.setText(getDayDesc(3));
    }

    private String getDayDesc(int iIndex)
    {
        String strDayDesc;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The time zone is set to
        // GMT+8, so the weekday is taken in that zone rather than the device's.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        strDayDesc = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        // Adding iIndex and taking the remainder by 7 gives 0 for Saturday and 1 to 6 for Sunday
        // to Friday. For example, on Thursday (5) with iIndex 1 the result is 6, giving 星期五; with
        // iIndex 3 it is 8 % 7 = 1, giving 星期天.
        int iWeekDay = (Integer.parseInt(strDayDesc) + iIndex) % 7;
        switch (iWeekDay)
        {
            case 0:
                strDayDesc = "星期六";
                break;
            case 1:
                strDayDesc = "星期天";
                break;
            case 2:
                strDayDesc = "星期一";
                break;
            case 3:
                strDayDesc = "星期二";
                break;
            case 4:
                strDayDesc = "星期三";
                break;
            case 5:
                strDayDesc = "星期四";
                break;
            case 6:
                strDayDesc = "星期五";
                break;
            case 7:
                strDayDesc = "星期六";
                break;
        }
        return strDayDesc;
    }
}
