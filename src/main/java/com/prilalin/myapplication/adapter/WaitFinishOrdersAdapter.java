package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.OrderModel;

/**
 * Orders waiting for the customer to confirm the finished work, with the finish time, shown as
 * WaitAccepOrderAdapter shows orders.
 */
public class WaitFinishOrdersAdapter extends WaitAccepOrderAdapter {

    public WaitFinishOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "待完工确认";
    }

    @Override
    String getTime(OrderModel orderModel) {
        String time = text(orderModel.getFinishTime());
        return time.length() > 0 ? "完工时间：" + time : "";
    }
}
