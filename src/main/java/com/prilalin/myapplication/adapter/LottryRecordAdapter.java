/*
 * Shows lottery records in a RecyclerView. setData swaps in the caller's list and redraws all
 * rows, and each bind writes the record's name and timestamp as text into the item_lottry_record
 * row.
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
import com.prilalin.myapplication.model.LottryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottery records: prize title and draw time.
 */
public class LottryRecordAdapter extends RecyclerView.Adapter<LottryRecordAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    List<LottryModel> modelList = new ArrayList<>();

    public LottryRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LottryModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lottry_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LottryModel model = modelList.get(position);
        holder.tv_name.setText("" + model.getName());
        // Concatenating with an empty string prints the timestamp as raw text with no date
        // formatting, and prints a null one as the text "null".
        holder.tv_time.setText("" + model.getTimestamp());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
