package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.MessageModel;

/**
 * Price-raise messages: the order rows of OderFinishAdapter plus the amount added.
 */
public class OrderBootAdapter extends OderFinishAdapter {

    public OrderBootAdapter(Context context) {
        super(context);
    }

    @Override
    String getExtra(MessageModel messageModel) {
        String amount = text(messageModel.getNotificationParameterModel().getAddition_amount());
        return amount.length() > 0 ? "加价金额：¥" + amount : "";
    }
}
