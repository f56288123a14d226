package com.sydevo.xinhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.weather.activity.SmartWeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        home = Robolectric.setupActivity(MainActivity.class);
        StandIn.waitFor(() -> text(home, R.id.main_weather).equals("多云  16℃~25℃"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int picture(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void entryOpensTodayForecastAndIndexes() throws Exception {
        home.findViewById(R.id.main_weather).performClick();
        SmartWeatherActivity weather = StandIn.follow(home, SmartWeatherActivity.class);
        StandIn.waitFor(() -> text(weather, R.id.weather_day4_temp_content).equals("17℃~26℃")
                && text(weather, R.id.weather_day1_chuanyi).equals("较冷，建议着厚外套。"));
        assertEquals("多云", text(weather, R.id.weather_day1_total_desc));
        assertEquals("16℃~25℃", text(weather, R.id.weather_day1_temp_content));
        assertEquals("16℃~25℃", text(weather, R.id.weather_day2_temp_content));
        assertEquals(R.drawable.weather_d07, picture(weather, R.id.weather_day3_day_weather));
        assertEquals(R.drawable.weather_n01, picture(weather, R.id.weather_day3_night_weather));
        assertEquals("舒适度指数", text(weather, R.id.weather_day2_title));
        assertEquals("舒适，白天温度适宜。", text(weather, R.id.weather_day1_shushi));
        assertEquals("穿衣指数", text(weather, R.id.weather_day1_title));
        assertTrue(text(weather, R.id.weather_day2_weekname).startsWith("星期"));
        weather.findViewById(R.id.weather_back).performClick();
        assertTrue(weather.isFinishing());
    }

    @Test
    public void failedForecastStillShowsTodayAndLeavesTheRest() throws Exception {
        home.findViewById(R.id.main_weather).performClick();
        StandIn.down();
        SmartWeatherActivity weather = StandIn.follow(home, SmartWeatherActivity.class);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("多云", text(weather, R.id.weather_day1_total_desc));
        assertEquals("--", text(weather, R.id.weather_day2_temp_content));
        assertEquals("--", text(weather, R.id.weather_day1_chuanyi));
        assertTrue(text(weather, R.id.weather_day3_weekname).startsWith("星期"));
    }
}
