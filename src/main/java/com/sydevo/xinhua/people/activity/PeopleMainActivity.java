/*
 * Section menu whose names come from R.array.people_channels, paired in order with five people
 * channel ids.
 */
package com.sydevo.xinhua.people.activity;

import com.sydevo.boluo.R;
import com.sydevo.xinhua.base.activity.ChannelMenuActivity;
import com.sydevo.xinhua.utils.Constants;

/**
 * 便民服务: the people's service channels.
 */
public class PeopleMainActivity extends ChannelMenuActivity {

    /**
     * The id order must follow the order of names in the array.
     */
    public PeopleMainActivity() {
        super(R.array.people_channels, Constants.CHANNEL_ID_PEOPLE_1, Constants.CHANNEL_ID_PEOPLE_2,
                Constants.CHANNEL_ID_PEOPLE_3, Constants.CHANNEL_ID_PEOPLE_4, Constants.CHANNEL_ID_PEOPLE_5);
    }
}
