/*
 * Packs the chosen week range and time range into a four-item list and posts it on the default
 * EventBus as an event of type 11, for a subscriber elsewhere to read.
 */
package com.prilalin.myapplication.moudle.manage.present;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.ChooseServiceTimeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseServiceTimePresenter extends BasePresenter {
    ChooseServiceTimeActivity chooseServiceTimeActivity;

    public ChooseServiceTimePresenter(BaseActivity view) {
        super(view);
        chooseServiceTimeActivity = (ChooseServiceTimeActivity) view;
        initData();
    }

    private void initData() {
    }

    /**
     * Subscribers read the list by position: indexes 0 and 1 hold week1 and week2, and 2 and 3
     * hold time1 and time2. No range or order check is made here.
     */
    public void getResult(int week1, int week2, int time1, int time2) {
        List<Integer> mDayTimes = new ArrayList<>();
        mDayTimes.add(week1);
        mDayTimes.add(week2);
        mDayTimes.add(time1);
        mDayTimes.add(time2);
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(11);
        eventBusMessage.setObject(mDayTimes);
        EventBus.getDefault().post(eventBusMessage);
    }
}
