/*
 * Base list adapter for orders, filled through setData and drawn from item_order rows.
 * onBindViewHolder formats the order number, subject, address and amount, then asks two hooks for
 * the state label and the time line. getState and getTime return "待确认" and no time here; the other
 * order adapters override them. The shared text helper turns null and "null" into blank text.
 * Tapping a row opens OrderInfoActivity with the order.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders waiting for the customer's confirmation: number, title, address, amount and state. A tap
 * opens the order. The other order lists extend this one with their own state and time.
 */
public class WaitAccepOrderAdapter extends RecyclerView.Adapter<WaitAccepOrderAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData replaces it with the caller's own list, which must not be null because
     * getItemCount calls size on it.
     */
    List<OrderModel> orderModelList = new ArrayList<>();

    public WaitAccepOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderModel orderModel = orderModelList.get(position);
        holder.tv_order_no.setText("订单号：" + text(orderModel.getOrderNo()));
        holder.tv_state.setText(getState());
        holder.tv_subject.setText(orderModel.getSubject() + "");
        holder.tv_address.setText(text(orderModel.getAddress()));
        String amount = text(orderModel.getAmount());
        // The currency sign is added only to a real amount: "120" shows "¥120", while null or
        // "null" leaves the field blank.
        holder.tv_amount.setText(amount.length() > 0 ? "¥" + amount : "");
        String time = getTime(orderModel);
        // Visibility is set on every bind because rows are recycled. GONE rather than INVISIBLE
        // lets an empty time line take no space.
        holder.tv_time.setVisibility(time.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_time.setText(time);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // The extra carries getOrder(), not the row's OrderModel, under the key "order".
                intent.putExtra("order", orderModel.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Hook for the state label of every row; subclasses return their own label.
     */
    String getState() {
        return "待确认";
    }

    /**
     * The time line of a row; empty hides it.
     */
    String getTime(OrderModel orderModel) {
        // The default empty time hides the time line on every row of this list.
        return "";
    }

    /**
     * null and the text "null" show as blank.
     */
    static String text(String s) {
        // Example: null gives "", "null" gives "", and "A12" stays "A12".
        return s == null || "null".equals(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return orderModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
