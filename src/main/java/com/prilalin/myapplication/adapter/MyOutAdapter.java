/*
 * Lists wallet outgo entries in a RecyclerView, with no tap handling. setData replaces the list
 * and redraws. Each row reuses item_income_out to show subject, time and the amount with a minus
 * sign.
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
import com.prilalin.myapplication.model.CurrentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet outgo rows: subject, time and the amount paid out.
 */
public class MyOutAdapter extends RecyclerView.Adapter<MyOutAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData, so the list shows no rows at first.
     */
    List<CurrentModel> currentModelList = new ArrayList<>();

    public MyOutAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The given list is held as is; getItemCount and onBindViewHolder read it directly.
     */
    public void setData(List<CurrentModel> currentModelList) {
        this.currentModelList = currentModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_income_out, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CurrentModel currentModel = currentModelList.get(position);
        holder.tv_subject.setText(currentModel.getSubject() + "");
        holder.tv_time.setText(currentModel.getCreateTme() + "");
        // The absolute value always gets a minus, so an accrual of 8 and one of -8 both show as
        // -8.00.
        holder.tv_money.setText(String.format("-%.2f", Math.abs(currentModel.getAccrual())));
    }

    @Override
    public int getItemCount() {
        return currentModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
