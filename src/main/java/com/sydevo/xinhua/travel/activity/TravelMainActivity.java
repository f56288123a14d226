/*
 * Section menu whose names come from R.array.travel_channels, paired in order with six travel
 * channel ids.
 */
package com.sydevo.xinhua.travel.activity;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.ChannelMenuActivity;
import com.sydevo.xinhua.utils.Constants;

/**
 * 乐游博罗: the travel channels.
 */
public class TravelMainActivity extends ChannelMenuActivity {

    /**
     * Android creates this through its no-argument constructor. The id order must follow the order
     * of names in the array.
     */
    public TravelMainActivity() {
        super(R.array.travel_channels, Constants.CHANNEL_ID_TRAVEL_1, Constants.CHANNEL_ID_TRAVEL_2,
                Constants.CHANNEL_ID_TRAVEL_3, Constants.CHANNEL_ID_TRAVEL_4, Constants.CHANNEL_ID_TRAVEL_5,
                Constants.CHANNEL_ID_TRAVEL_6);
    }
}
