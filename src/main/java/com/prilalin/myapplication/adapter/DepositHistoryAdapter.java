/*
 * Displays deposit history in a RecyclerView, one item_deposit_history row per
 * DepositHistoryModel. setData swaps in a new list and redraws. onBindViewHolder copies the
 * subject, description, amount and time into the row. Rows have no click handling.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.DepositHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Deposit history: subject, description, amount and time of each entry.
 */
public class DepositHistoryAdapter extends RecyclerView.Adapter<DepositHistoryAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData, so the list starts with zero rows.
     */
    List<DepositHistoryModel> modelList = new ArrayList<>();

    public DepositHistoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<DepositHistoryModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_deposit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DepositHistoryModel model = modelList.get(position);
        holder.tv_subject.setText("" + model.getSubject());
        holder.tv_description.setText("" + model.getDescription());
        // The amount's text form is followed by the 元 suffix; for example, an amount of 50 shows
        // as 50元.
        holder.tv_amount.setText(model.getAmount() + "元");
        // The "" prefix makes the time text; a null time shows as "null".
        holder.tv_time.setText("" + model.getCtime());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        /**
         * Binding happens in the constructor, so every holder has all four views set before
         * binding.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
