package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * The order notice catalogs (visit, finish, judge, refund, complain, boot): rows and taps as in
 * NoticeAdapter.
 */
public class OrderNoticeAdapter extends NoticeAdapter {

    public OrderNoticeAdapter(Context context) {
        super(context);
    }
}
