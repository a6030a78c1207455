package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.NotificationParameterModel;

/**
 * Hire messages, shown as CustomerJudgeAdapter shows messages, with the hired order's address, amount and hire time. A tap opens that order.
 */
public class EmployNoticeAdapter extends CustomerJudgeAdapter {

    public EmployNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    String getDetail(NotificationParameterModel parameter) {
        return "服务地址：" + parameter.getAddress() + "\n订单金额：" + parameter.getAmount()
                + "元\n雇佣时间：" + parameter.getHire_time();
    }
}
