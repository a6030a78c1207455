/*
 * Lists penalty records for both the unpaid and the paid tab. setData swaps the list.
 * onBindViewHolder fills the text through text() and sums the two amounts through number(). It
 * then sets two listeners. The button starts PayMethodsActivity with the total, type 1 and the
 * record's pno. A row tap opens ComplainOrderProgressActivity when complain is nonzero, or
 * OrderInfoActivity with the parsed order otherwise. payable only hides the button; its listener
 * is still set.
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
import com.prilalin.myapplication.model.BreakPromiseModel;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unpaid penalties: problem, order number, time and the amount due, with a button that opens
 * payment. A row tap opens the complaint's progress, or the order when there is no complaint.
 */
public class PenaltyUnPaidAdapter extends RecyclerView.Adapter<PenaltyUnPaidAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData, so no rows show before data arrives.
     */
    List<BreakPromiseModel> breakPromiseModels = new ArrayList<>();
    /**
     * Whether rows offer payment; PenaltyPaidAdapter turns it off.
     */
    boolean payable = true;

    public PenaltyUnPaidAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The caller's list is kept by reference and every visible row rebinds.
     */
    public void setData(List<BreakPromiseModel> breakPromiseModels) {
        this.breakPromiseModels = breakPromiseModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Paid and unpaid rows share item_penalty.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_penalty, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BreakPromiseModel breakPromiseModel = breakPromiseModels.get(position);
        holder.tv_problem_type.setText(text(breakPromiseModel.getProblemType()));
        holder.tv_problem.setText(text(breakPromiseModel.getProblem()));
        // The label is always shown, so a missing ono leaves only the label.
        holder.tv_order_no.setText("订单号：" + text(breakPromiseModel.getOno()));
        holder.tv_time.setText(text(breakPromiseModel.getCreateTime()));
        // Amount and addon amount are added, and missing values count as zero. For example "100"
        // and "20.5" show ¥120.50.
        final double money = number(breakPromiseModel.getAmount()) + number(breakPromiseModel.getAddonAmount());
        // Two decimals with a yen sign: a total of 120.5 shows as ¥120.50.
        holder.tv_amount.setText(String.format("¥%.2f", money));
        // Set on every bind from the adapter-wide flag, so all rows of one adapter agree.
        holder.bt_function.setVisibility(payable ? View.VISIBLE : View.GONE);
        holder.bt_function.setText("去缴纳");
        // The listener captures the final money, so PayMethodsActivity receives the same total the
        // row displays.
        holder.bt_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, PayMethodsActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("type", 1);
                intent.putExtra("businessNo", breakPromiseModel.getPno());
                mContext.startActivity(intent);
            }
        });
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent;
                // A complain of 0 means no complaint, so the order screen opens instead.
                if (breakPromiseModel.getComplain() != 0) {
                    intent = new Intent(mContext, ComplainOrderProgressActivity.class);
                    intent.putExtra("complain", breakPromiseModel.getComplain());
                } else {
                    intent = new Intent(mContext, OrderInfoActivity.class);
                    // The order string goes through number and is truncated to int. For example,
                    // "42" gives 42, "42.9" gives 42, and a missing or non-numeric order gives 0.
                    intent.putExtra("order", (int) number(breakPromiseModel.getOrder()));
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Works like OderFinishAdapter.text; it is copied here because that one is not visible to this
     * class's callers.
     */
    private static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    /**
     * null, empty, "null" or any text that is not a number counts as 0.
     */
    private static double number(String s) {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // bad text, which is why both are caught. It trims surrounding whitespace first, so " 12 "
        // gives 12.
        try {
            return Double.parseDouble(s);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return breakPromiseModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_problem_type)
        TextView tv_problem_type;
        @BindView(R.id.tv_problem)
        TextView tv_problem;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.bt_function)
        TextView bt_function;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
