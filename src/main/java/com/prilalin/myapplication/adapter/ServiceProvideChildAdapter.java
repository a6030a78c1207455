package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.common.present.BasePresenter;

/**
 * The category column of the second service set, chosen as in ServiceProvideAdapter.
 */
public class ServiceProvideChildAdapter extends ServiceProvideAdapter {

    public ServiceProvideChildAdapter(Context context, BasePresenter presenter) {
        super(context, presenter);
    }
}
