package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Paid penalties: the rows of PenaltyUnPaidAdapter without the payment button.
 */
public class PenaltyPaidAdapter extends PenaltyUnPaidAdapter {

    public PenaltyPaidAdapter(Context context) {
        super(context);
        payable = false;
    }
}
