/*
 * Lists award records in a refreshable list: setData swaps in a new list and redraws,
 * onCreateViewHolder inflates item_all_award and binds its views, and onBindViewHolder fills one
 * row from the OrderAwardModel at that position. Holders made through getViewHolder skip view
 * binding, so their view fields stay null. The row count comes from the current list through
 * getAdapterItemCount.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.OrderAwardModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Award records of one cycle: order subject, number, amount, confirm time and payout state. A tap
 * opens the order.
 */
public class AllAwardAdapter extends BaseRecyclerAdapter<AllAwardAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so the count is 0 before the first setData.
     */
    List<OrderAwardModel> orderAwardModelList = new ArrayList<>();

    public AllAwardAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OrderAwardModel> orderAwardModelList) {
        // Keeps the caller's list itself, not a copy; a null list makes the count call throw.
        this.orderAwardModelList = orderAwardModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_award, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final OrderAwardModel model = orderAwardModelList.get(position);
        // Concatenating with "" turns a null subject into the text "null" rather than crashing.
        holder.tv_subject.setText("" + model.getSubject());
        holder.tv_ono.setText("订单编号：" + model.getOno());
        holder.tv_amount.setText("订单金额：" + model.getAmount() + "元");
        holder.tv_time.setText("确认时间：" + model.getConfirmTime());
        // Only state 1 shows the paid-out text in the highlight colour; every other value,
        // including 0, shows the pending text in the dark text colour.
        if (model.getState() == 1) {
            holder.tv_state.setText("奖励已发放");
            holder.tv_state.setTextColor(Color.parseColor("#5FC484"));
        } else {
            holder.tv_state.setText("奖励待发放");
            holder.tv_state.setTextColor(Color.parseColor("#333333"));
        }
        // The reason line is set to GONE, so the row collapses, when the reason is null, empty or
        // the literal string "null"; otherwise it is shown.
        if (model.getReason() != null && !"null".equals(model.getReason()) && !"".equals(model.getReason())) {
            holder.tv_reason.setVisibility(View.VISIBLE);
            holder.tv_reason.setText("" + model.getReason());
        } else {
            holder.tv_reason.setVisibility(View.GONE);
        }
        // A fresh listener replaces the old one on each bind and captures this row's model, so a
        // recycled row opens the order it now shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order", model.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return orderAwardModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_ono)
        TextView tv_ono;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_reason)
        TextView tv_reason;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
