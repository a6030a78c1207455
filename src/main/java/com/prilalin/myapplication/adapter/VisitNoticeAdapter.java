package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;

/**
 * Visit reminders: the order rows of OderFinishAdapter with the visit address, the reserved time
 * window and the time left, as counted by the presenter.
 */
public class VisitNoticeAdapter extends OderFinishAdapter {

    public VisitNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    String getPlace(NotificationParameterModel npo) {
        return text(npo.getAddress());
    }

    /**
     * For example a window of 10:00 to 12:00 with 5400 seconds left shows
     * "预约时间：10:00~12:00  剩余1小时30分".
     */
    @Override
    String getExtra(MessageModel messageModel) {
        NotificationParameterModel npo = messageModel.getNotificationParameterModel();
        StringBuilder extra = new StringBuilder();
        String start = text(npo.getReserve_stime());
        if (start.length() > 0) {
            extra.append("预约时间：").append(start);
            String end = text(npo.getReserve_etime());
            if (end.length() > 0) {
                extra.append("~").append(end);
            }
        }
        long countDown = messageModel.getCountDown();
        if (countDown > 0) {
            if (extra.length() > 0) {
                extra.append("  ");
            }
            extra.append("剩余");
            if (countDown >= 3600) {
                extra.append(countDown / 3600).append("小时");
            }
            extra.append(countDown % 3600 / 60).append("分");
        }
        return extra.toString();
    }
}
