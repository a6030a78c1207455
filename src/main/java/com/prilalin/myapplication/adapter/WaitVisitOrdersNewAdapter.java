package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Orders waiting for a visit to be booked, shown as WaitAccepOrderAdapter shows orders.
 */
public class WaitVisitOrdersNewAdapter extends WaitAccepOrderAdapter {

    public WaitVisitOrdersNewAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "待预约上门";
    }
}
