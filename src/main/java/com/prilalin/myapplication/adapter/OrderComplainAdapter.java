package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;

import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;

/**
 * Complaint messages. A tap opens the complaint's progress, or the order when the message names no
 * complaint.
 */
public class OrderComplainAdapter extends OderFinishAdapter {

    public OrderComplainAdapter(Context context) {
        super(context);
    }

    @Override
    Intent getIntent(NotificationParameterModel npo) {
        int complain = number(npo.getComplain());
        if (complain == -1) {
            return super.getIntent(npo);
        }
        Intent intent = new Intent(mContext, ComplainOrderProgressActivity.class);
        intent.putExtra("complain", complain);
        return intent;
    }
}
