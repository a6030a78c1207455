package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Orders waiting for the customer's confirmation, shown as CloseOrderAdapter shows orders. A tap opens the order.
 */
public class MakeSureOrderAdapter extends CloseOrderAdapter {

    public MakeSureOrderAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "待确认";
    }
}
