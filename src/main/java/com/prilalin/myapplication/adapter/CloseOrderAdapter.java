package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.View;

import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.util.OrderUtil;

/**
 * Closed orders: number, subject, address, contact, amount and, when the order has a refund, the refund state. A tap
 * opens the order, as in AllOrdersAdapter.
 * FinishOrderAdapter and MakeSureOrderAdapter show theirs the same way under their own state.
 */
public class CloseOrderAdapter extends AllOrdersAdapter {

    public CloseOrderAdapter(Context context) {
        super(context);
    }

    String getState() {
        return "已关闭";
    }

    @Override
    void showState(MyViewHolder holder, OrderModel orderModel) {
        holder.tv_state.setText(getState());
        holder.tv_time.setText("客户：" + textOf(orderModel.getContactName()) + " " + textOf(orderModel.getMobile()));
        // rid is the order's refund record; 0 means no refund, so no refund line is shown.
        if (orderModel.getRid() > 0) {
            holder.tv_notice.setVisibility(View.VISIBLE);
            holder.tv_notice.setText(OrderUtil.getNotice(orderModel.getOstate(), orderModel.getRstate(), orderModel.getRtype(),
                    orderModel.getClosed(), orderModel.getPamount(), orderModel.getRamount()));
        } else {
            holder.tv_notice.setVisibility(View.GONE);
        }
    }
}
