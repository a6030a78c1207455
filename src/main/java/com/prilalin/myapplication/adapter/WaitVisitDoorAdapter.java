package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.OrderModel;

/**
 * Orders waiting for the visit, with the booked visit time, shown as WaitAccepOrderAdapter shows
 * orders.
 */
public class WaitVisitDoorAdapter extends WaitAccepOrderAdapter {

    public WaitVisitDoorAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "待上门";
    }

    @Override
    String getTime(OrderModel orderModel) {
        String time = text(orderModel.getCheckinAddrTime());
        return time.length() > 0 ? "上门时间：" + time : "";
    }
}
