package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;

import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;

/**
 * Refund messages. A tap opens the refund's progress, or the order when the message names no
 * refund.
 */
public class OderWithDrawAdapter extends OderFinishAdapter {

    public OderWithDrawAdapter(Context context) {
        super(context);
    }

    @Override
    Intent getIntent(NotificationParameterModel npo) {
        int refund = number(npo.getRefund());
        if (refund == -1) {
            return super.getIntent(npo);
        }
        Intent intent = new Intent(mContext, CashBackOrderProgressActivity.class);
        intent.putExtra("refund", refund);
        return intent;
    }
}
