/*
 * Lists refund requests in a refreshable list: setData swaps in the list, onCreateViewHolder
 * inflates the same order row layout AllOrdersAdapter uses and binds it, and onBindViewHolder
 * fills each row from a RefundModel. The state line is delegated to OrderUtil.getNotice with six
 * refund fields, and the notice line is reused for the requested refund amount. Holders from
 * getViewHolder are not bound, so their view fields stay null.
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
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.OrderUtil;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund requests: order number, refund state, subject, address, request time, amounts. A tap
 * opens the refund detail.
 */
public class CashBackOrdersAdapter extends BaseRecyclerAdapter<CashBackOrdersAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so the count is 0 before setData; setData stores the caller's list without
     * copying it.
     */
    List<RefundModel> refundModelList = new ArrayList<>();

    public CashBackOrdersAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<RefundModel> refundModelList) {
        this.refundModelList = refundModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Uses the parent's context for inflation and leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final RefundModel refundModel = refundModelList.get(position);
        holder.tv_order_no.setText("订单编号：" + refundModel.getOrderNo());
        // The six fields go in this order: order status, refund status, refund type, close flag,
        // paid amount, refund amount.
        holder.tv_state.setText(OrderUtil.getNotice(refundModel.getOrderStatus(), refundModel.getRefundStatus(),
                refundModel.getRefundType(), refundModel.getClose(), refundModel.getPaidAmount(), refundModel.getRefundAmount()));
        // Null text fields appear as "null" because of the string concatenation.
        holder.tv_subject.setText("" + refundModel.getOrderSubject());
        holder.tv_address.setText("服务地址：" + refundModel.getAddress());
        holder.tv_time.setText("申请时间：" + refundModel.getCreateTime());
        holder.tv_amount.setText("订单金额：" + refundModel.getOrderAmount() + "元");
        // Here tv_notice shows the requested refund amount instead of customer details.
        holder.tv_notice.setText("申退金额：" + refundModel.getRefundAmount() + "元");
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Opens the detail screen with the extra "type" set to 1 and the refund record
                // under "refund"; the captured model keeps a recycled row pointing at its current
                // refund.
                Intent intent = new Intent(mContext, BadOrderInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("refund", refundModel.getRefund());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return refundModelList.size();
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

        /**
         * isItem false skips binding and leaves the view fields null, for holders made by
         * getViewHolder.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
