/*
 * Lists withdrawal records in a RecyclerView. setData swaps in the list and redraws the rows.
 * onCreateViewHolder inflates item_withdraw_record rows. onBindViewHolder writes the amount as
 * money, the creation time, and the result text, with null or "null" shown blank. Rows have no
 * click handling.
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
import com.prilalin.myapplication.model.WithDrawModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records: amount, time and the server's result text.
 */
public class WithDrawRecordsAdapter extends RecyclerView.Adapter<WithDrawRecordsAdapter.MyViewHolder> {
    Context mContext;
    /**
     * setData keeps the caller's list itself. It must not be null, since getItemCount calls size
     * on it.
     */
    List<WithDrawModel> withDrawModelList = new ArrayList<>();

    public WithDrawRecordsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<WithDrawModel> withDrawModelList) {
        this.withDrawModelList = withDrawModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WithDrawModel withDrawModel = withDrawModelList.get(position);
        // Rounds to two decimals using the default locale, so an amount of 12.5 shows "¥12.50".
        holder.tv_amount.setText(String.format("¥%.2f", withDrawModel.getAmount()));
        holder.tv_time.setText(withDrawModel.getCreateTme() + "");
        String result = withDrawModel.getResult();
        // Same blanking rule as the other adapters: null and "null" give "".
        holder.tv_result.setText(result == null || "null".equals(result) ? "" : result);
    }

    @Override
    public int getItemCount() {
        return withDrawModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_result)
        TextView tv_result;

        public MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through
            // WithDrawRecordsAdapter$MyViewHolder_ViewBinding; each id must exist in
            // item_withdraw_record.
            ButterKnife.bind(this, view);
        }
    }
}
