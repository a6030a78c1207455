package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Finished orders, shown as CloseOrderAdapter shows orders. A tap opens the order.
 */
public class FinishOrderAdapter extends CloseOrderAdapter {

    public FinishOrderAdapter(Context context) {
        super(context);
    }

    @Override
    String getState() {
        return "已完成";
    }
}
