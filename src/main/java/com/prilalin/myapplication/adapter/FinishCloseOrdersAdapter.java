package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Finished orders (status 7 or 8), shown as AllOrdersAdapter shows orders. A tap opens the order.
 */
public class FinishCloseOrdersAdapter extends AllOrdersAdapter {

    public FinishCloseOrdersAdapter(Context context) {
        super(context);
    }
}
