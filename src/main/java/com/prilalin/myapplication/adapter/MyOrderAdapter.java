package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DemandModel;

import java.util.List;

/**
 * The paged demand list: the same rows and taps as MyDemandAdapter, over the list OrderView holds.
 */
public class MyOrderAdapter extends MyDemandAdapter {

    public MyOrderAdapter(Context context, BaseActivity baseActivity, List<DemandModel> list) {
        super(context, baseActivity);
        setData(list);
    }

    public int getListSize() {
        return getItemCount();
    }
}
