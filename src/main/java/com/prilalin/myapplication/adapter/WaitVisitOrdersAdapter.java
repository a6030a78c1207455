package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.OrderModel;

/**
 * The my-orders tab of orders waiting for a visit to be booked, with the customer's expected time,
 * shown as WaitAccepOrderAdapter shows orders.
 */
public class WaitVisitOrdersAdapter extends WaitAccepOrderAdapter {

    public WaitVisitOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "待预约上门";
    }

    /**
     * The expected time, else the expected start and end, e.g. "期望时间：08:00~12:00".
     */
    @Override
    String getTime(OrderModel orderModel) {
        String time = text(orderModel.getExpectTime());
        if (time.length() == 0) {
            String start = text(orderModel.getExpectStime());
            String end = text(orderModel.getExpectEtime());
            time = start.length() > 0 && end.length() > 0 ? start + "~" + end : start + end;
        }
        return time.length() > 0 ? "期望时间：" + time : "";
    }
}
