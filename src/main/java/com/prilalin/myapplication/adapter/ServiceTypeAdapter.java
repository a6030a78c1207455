package com.prilalin.myapplication.adapter;

import android.content.Context;

import java.util.List;

/**
 * Service types the worker offers, chosen as ServiceDistrictAdapter chooses districts: any number
 * of them, and the callback gets the selected types in the order they were chosen.
 */
public class ServiceTypeAdapter extends ServiceDistrictAdapter {

    public ServiceTypeAdapter(Context context, List<String> mDatas) {
        super(context, mDatas);
    }
}
