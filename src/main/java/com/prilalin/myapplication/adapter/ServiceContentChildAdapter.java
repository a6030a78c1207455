package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * The categories of the second service set, chosen one at a time as in ServiceContentAdapter.
 */
public class ServiceContentChildAdapter extends ServiceContentAdapter {

    public ServiceContentChildAdapter(Context context) {
        super(context);
    }
}
