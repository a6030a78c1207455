/*
 * Shows advice items in a RecyclerView, one row per AdviceModel showing its name, and opens
 * AdviceDetailActivity for the tapped item. setData replaces the backing list and refreshes every
 * row. Rows are inflated from item_advice, and their views are bound in the holder constructor.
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
import com.prilalin.myapplication.model.AdviceModel;
import com.prilalin.myapplication.moudle.advice.AdviceDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务建议
 */

public class AdviceAdapter extends BaseRecyclerAdapter<AdviceAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so the item count is 0 before setData is called.
     */
    List<AdviceModel> adviceModelList = new ArrayList<>();

    public AdviceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference without copying it. The argument must not be null,
     * because getAdapterItemCount calls size() on it.
     */
    public void setData(List<AdviceModel> adviceModelList) {
        this.adviceModelList = adviceModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_advice, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        // Every bind sets a new click listener, replacing the one from the row's earlier use, and
        // that listener captures this row's model.
        final AdviceModel adviceModel = adviceModelList.get(position);
        holder.tv_advice.setText(adviceModel.getName());
        holder.rv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils reports as invalid are dropped before any activity
                // starts.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, AdviceDetailActivity.class);
                // The detail screen receives the advice id under the "catalog" extra.
                intent.putExtra("catalog", adviceModel.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return adviceModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advice)
        TextView tv_advice;
        @BindView(R.id.rv_root)
        RelativeLayout rv_root;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
