/*
 * Holds the chosen name in selectValue and rebuilds every row whenever it changes, so only rows
 * equal to it show the selected image. A tap runs setSelect first and then the optional callback,
 * so the list is redrawn before the listener hears the new value.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.List;

/**
 * Single-choice list of car type names. The chosen name is marked, and a tap marks the new one and
 * reports it through GetDataCallBack.
 */
public class CarTypeChooseAdapter extends RecyclerView.Adapter<CarTypeChooseAdapter.MyViewHolder> {
    Context mContext;
    List<String> mDatas;
    /**
     * Compared with each name in onBindViewHolder; only setSelect changes it.
     */
    String selectValue = "";
    GetDataCallBack getDataCallBack;

    public CarTypeChooseAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        // The list is kept as given; a null list makes getItemCount throw.
        this.mDatas = mDatas;
    }

    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    public void setSelect(String selectValue) {
        this.selectValue = selectValue;
        // Redraws all rows because the previously marked row is not tracked and its mark must be
        // cleared.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_type_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String value = mDatas.get(position);
        holder.tv_name.setText(value);
        // equals is called on the row value, so a null entry in the list throws here.
        if (value.equals(selectValue)) {
            holder.iv_select.setImageResource(R.drawable.car_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.car_unselect);
        }
        holder.rv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                setSelect(value);
                // The callback is optional; without one a tap only moves the mark.
                if (getDataCallBack != null) {
                    getDataCallBack.getData(value);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_root)
        RelativeLayout rv_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped name after the list has already been updated.
     */
    public interface GetDataCallBack {
        void getData(String string);
    }
}
