/*
 * Lists wallet income entries in a RecyclerView. setData replaces the backing list and redraws
 * every row. Each row shows subject, time and a positive amount. A tap opens IncomeDetailActivity
 * with the entry's business number and business, but only for entries whose isEntry is true.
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
import com.prilalin.myapplication.model.CurrentModel;
import com.prilalin.myapplication.moudle.bag.IncomeDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet income rows. Rows marked entry open the income detail of their business.
 */
public class MyIncomeAdapter extends RecyclerView.Adapter<MyIncomeAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    List<CurrentModel> currentModelList = new ArrayList<>();

    public MyIncomeAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CurrentModel> currentModelList) {
        // The caller's list is kept by reference, and notifyDataSetChanged makes every visible row
        // bind again from it.
        this.currentModelList = currentModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_income_out, the same layout MyOutAdapter inflates.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_income_out, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CurrentModel currentModel = currentModelList.get(position);
        // Adding an empty string turns the value into text, whatever its type.
        holder.tv_subject.setText(currentModel.getSubject() + "");
        holder.tv_time.setText(currentModel.getCreateTme() + "");
        // The sign comes from the format, not the data: the absolute value gets a plus and two
        // decimals, so an accrual of -12.5 shows as +12.50.
        holder.tv_money.setText(String.format("+%.2f", Math.abs(currentModel.getAccrual())));
        // A new listener is set on each bind, so a recycled row opens the entry it shows now, held
        // in the final currentModel.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils rejects, and entries not marked as entry, do nothing.
                if (AntiShakeUtils.isInvalidClick(v) || !currentModel.isEntry()) {
                    return;
                }
                Intent intent = new Intent(mContext, IncomeDetailActivity.class);
                intent.putExtra("businessNo", currentModel.getBusinessNo());
                intent.putExtra("business", currentModel.getBusiness());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return currentModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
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
