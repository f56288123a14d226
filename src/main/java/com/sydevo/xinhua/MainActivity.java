/*
 * Home screen: it adds the index list fragment once and shows today's weather on a label that a
 * background task fills. A tap on the label opens the weather screen. The weather found is also
 * stored on XinHuaApplication, so the weather screen receives the latest item.
 */
package com.sydevo.xinhua;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.utils.Constants;
import com.sydevo.xinhua.weather.activity.SmartWeatherActivity;
import com.sydevo.xinhua.weather.asynctask.GetTodayWeatherTask;
import com.sydevo.xinhua.weather.bean.TodayWeatherDataStruct;
import com.sydevo.xinhua.weather.interfaces.INotifyTodayWeather;

/**
 * The start: the home page, under an entry that shows today's weather and opens the weather
 * screen.
 */
public class MainActivity extends BaseActivity {
    private TextView tvWeather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // A restored state already holds the fragment, so adding it again would stack a second
        // list. The width passed is three fifths of the screen: 1080 px gives 1080 * 3 / 5 = 648.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content,
                    IndexPageContentFragment.newInstance(XinHuaApplication.SCREEN_WIDTH * 3 / 5, Constants.CHANNEL_ID_INDEX, 0)).commit();
        }
        tvWeather = (TextView) findViewById(R.id.main_weather);
        tvWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SmartWeatherActivity.class);
                // This is null until the weather task has reported success.
                intent.putExtra("today", XinHuaApplication.todayItem);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        new GetTodayWeatherTask(todayListener).execute();
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when the task is
     * created. Only resultCode 1 with an item updates the label.
     */
    private INotifyTodayWeather todayListener = new INotifyTodayWeather() {
        @Override
        public void notifyChange(TodayWeatherDataStruct item, int resultCode) {
            if (resultCode == 1 && item != null) {
                XinHuaApplication.todayItem = item;
                tvWeather.setText(item.strDesc + "  " + item.getWeather());
            }
        }
    };
}
