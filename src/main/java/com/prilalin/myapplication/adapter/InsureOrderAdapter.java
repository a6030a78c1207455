/*
 * Shows a RecyclerView of insurance bills whose amount label depends on a type passed with the
 * list to setData. onBindViewHolder fills six views of item_insure_order from the bill. It also
 * puts a click listener on the row root that starts InsureDetailActivity with the bill's business
 * value under the key "business". Each tap first passes through AntiShakeUtils.isInvalidClick.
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
import com.prilalin.myapplication.model.InsureBillModel;
import com.prilalin.myapplication.moudle.bag.InsureDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance bills: serial, service, catalog, amount and time. type 1 lists all bills (premiums),
 * type 2 claim bills. A tap opens the insurance detail of the bill's order.
 */
public class InsureOrderAdapter extends RecyclerView.Adapter<InsureOrderAdapter.MyViewHolder> {
    Context mContext;
    List<InsureBillModel> insureBillModelList = new ArrayList<>();
    /**
     * Defaults to 1, so rows bound before any setData call show the premium label; any value other
     * than 1 gives the claim label.
     */
    int type = 1;

    public InsureOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list and the type change together, and one notifyDataSetChanged redraws every row, so
     * rows never mix labels from two types.
     */
    public void setData(List<InsureBillModel> insureBillModelList, int type) {
        this.insureBillModelList = insureBillModelList;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insure_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final InsureBillModel model = insureBillModelList.get(position);
        holder.tv_serial.setText("流水号：" + model.getSerial());
        holder.tv_service.setText("" + model.getService());
        holder.tv_catalog.setText("" + model.getCatalog());
        // Example: type 2 with amount 300 shows the claim label, then 300, then the currency unit.
        if (type == 1) {
            holder.tv_amount.setText("保费：" + model.getAmount() + "元");
        } else {
            holder.tv_amount.setText("理赔金额：" + model.getAmount() + "元");
        }
        holder.tv_time.setText("" + model.getCtime());
        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // row. model is final so the anonymous class can capture this row's bill.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AntiShakeUtils.isInvalidClick reports true for this view, so
                // such a tap opens nothing.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Started from mContext, the context given to the constructor, which must be able
                // to start activities.
                Intent intent = new Intent(mContext, InsureDetailActivity.class);
                intent.putExtra("business", model.getBusiness());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return insureBillModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_serial)
        TextView tv_serial;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_catalog)
        TextView tv_catalog;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
