/*
 * Shows the order list with plain RecyclerView callbacks: setData replaces the list and redraws,
 * each holder binds its views in its constructor, and onBindViewHolder fills the fixed lines
 * before handing the state, time and customer text to showState. showState and textOf are
 * package-private, so a subclass can replace the state block while reusing the null-to-blank
 * helper, and the tap handler in onBindViewHolder stays in place for it.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * All my orders: number, state, subject, address, time, amount and customer. A tap opens the order.
 */
public class AllOrdersAdapter extends RecyclerView.Adapter<AllOrdersAdapter.MyViewHolder> {
    Context mContext;
    List<OrderModel> orderModelList = new ArrayList<>();

    public AllOrdersAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot false leaves
        // adding the row to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderModel orderModel = orderModelList.get(position);
        holder.tv_order_no.setText("订单编号：" + orderModel.getOrderNo());
        holder.tv_subject.setText("" + orderModel.getSubject());
        holder.tv_address.setText("服务地址：" + orderModel.getAddress());
        holder.tv_amount.setText("订单金额：" + orderModel.getAmount() + "元");
        showState(holder, orderModel);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // The order is passed under the key "order"; the row's model is captured, so a
                // recycled row opens the order it shows now.
                intent.putExtra("order", orderModel.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Same wording as the order status on the order screen; an unknown status shows nothing.
     */
    private String getStateText(int status) {
        // Statuses 7 and 8 share one text; a value such as 5 falls through every case and returns
        // an empty string.
        switch (status) {
            case 2:
                return "待预约客户";
            case 3:
                return "待上门签到";
            case 4:
                return "待客户验收";
            case 6:
                return "待提交完工";
            case 7:
            case 8:
                return "交易成功";
            case 9:
                return "订单已关闭";
        }
        return "";
    }

    /**
     * The order's state, time and customer lines.
     */
    void showState(MyViewHolder holder, OrderModel orderModel) {
        holder.tv_state.setText(getStateText(orderModel.getStatus()));
        // The time line picks one source: the finish time for statuses 7 and 8, else the reserve
        // time when set, else the expected time. For example, status 3 with a null reserve time
        // gives textOf(null) = "", so the expected time is shown.
        if (orderModel.getStatus() == 7 || orderModel.getStatus() == 8) {
            holder.tv_time.setText("完工时间：" + textOf(orderModel.getFinishTime()));
        } else if (!"".equals(textOf(orderModel.getReserveTime()))) {
            // Using the raw value is fine here because the test above already excluded null and
            // "null".
            holder.tv_time.setText("预约时间：" + orderModel.getReserveTime());
        } else {
            holder.tv_time.setText("期望时间：" + textOf(orderModel.getExpectTime()));
        }
        // Null parts become blank, so a missing nickname with mobile 123 reads "客户： 123".
        holder.tv_notice.setText("客户：" + textOf(orderModel.getNickname()) + " " + textOf(orderModel.getMobile()));
    }

    /**
     * Maps null and the literal string "null" to an empty string and returns everything else
     * unchanged.
     */
    String textOf(String value) {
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
