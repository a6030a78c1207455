/*
 * Feeds a RecyclerView with frozen-money rows. setData swaps in the caller's list and asks for a
 * full redraw, onCreateViewHolder inflates item_frozen, and onBindViewHolder writes four values of
 * the model at that position into the holder's text views. The list starts empty, so getItemCount
 * returns 0 until setData is called.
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
import com.prilalin.myapplication.model.FrozenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Frozen money: what froze it, the business number, the amount and when.
 */
public class FrozenAdapter extends RecyclerView.Adapter<FrozenAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference: setData stores the caller's list itself rather than a copy, and every
     * bind reads from it.
     */
    List<FrozenModel> modelList = new ArrayList<>();

    public FrozenAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<FrozenModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_frozen, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FrozenModel model = modelList.get(position);
        // Concatenating with an empty string turns a null content into the text "null" instead of
        // passing null to setText.
        holder.tv_content.setText("" + model.getContent());
        holder.tv_business_no.setText("单号：" + model.getBusinessNo());
        holder.tv_amount.setText(model.getAccrual() + "元");
        holder.tv_time.setText("冻结时间：" + model.getFrozenTime());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_business_no)
        TextView tv_business_no;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from view, so they are set before onBindViewHolder
            // writes to them.
            ButterKnife.bind(this, view);
        }
    }
}
