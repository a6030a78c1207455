package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.OrderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Closed orders: number, subject, address, contact, amount and, when the order has a refund, the refund state. A tap opens the order.
 * FinishOrderAdapter and MakeSureOrderAdapter show theirs the same way under their own state.
 */
public class CloseOrderAdapter extends RecyclerView.Adapter<CloseOrderAdapter.MyViewHolder> {
    Context mContext;
    List<OrderModel> orderModelList = new ArrayList<>();

    public CloseOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    String getState() {
        return "已关闭";
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderModel orderModel = orderModelList.get(position);
        holder.tv_order_no.setText("订单编号：" + orderModel.getOrderNo());
        holder.tv_state.setText(getState());
        holder.tv_subject.setText("" + orderModel.getSubject());
        holder.tv_address.setText("服务地址：" + orderModel.getAddress());
        holder.tv_time.setText("客户：" + textOf(orderModel.getContactName()) + " " + textOf(orderModel.getMobile()));
        holder.tv_amount.setText("订单金额：" + orderModel.getAmount() + "元");
        // rid is the order's refund record; 0 means no refund, so no refund line is shown.
        if (orderModel.getRid() > 0) {
            holder.tv_notice.setVisibility(View.VISIBLE);
            holder.tv_notice.setText(OrderUtil.getNotice(orderModel.getOstate(), orderModel.getRstate(), orderModel.getRtype(),
                    orderModel.getClosed(), orderModel.getPamount(), orderModel.getRamount()));
        } else {
            holder.tv_notice.setVisibility(View.GONE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order", orderModel.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    private String textOf(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return orderModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_notice)
        TextView tv_notice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
