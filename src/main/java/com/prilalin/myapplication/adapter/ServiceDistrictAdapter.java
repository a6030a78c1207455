/*
 * A multi-choice list of names, where the selection is a list of names matched with equals, not a
 * list of positions. Binding marks a row when its name is in mSelectDatas. A tap adds or removes
 * that name, redraws every row and passes the live selection list to the callback. Replacing the
 * data with setmDatas keeps the selection, so names that are no longer shown stay selected.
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

import java.util.ArrayList;
import java.util.List;

/**
 * District names the worker serves, any number of them. A tap toggles a name, and the callback
 * gets the selected names in the order they were chosen.
 */
public class ServiceDistrictAdapter extends RecyclerView.Adapter<ServiceDistrictAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The caller's list is used as given. A null list throws in getItemCount.
     */
    List<String> mDatas;
    /**
     * Names are appended as they are tapped, which is why the callback sees them in the order they
     * were chosen.
     */
    List<String> mSelectDatas = new ArrayList<>();
    GetDataCallBack getDataCallBack;

    public ServiceDistrictAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    public void setmDatas(List<String> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list as the selection; toggles then change that list.
     */
    public void setmSelects(List<String> mSelects) {
        // The list must not be null, because binding calls contains on it.
        this.mSelectDatas = mSelects;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String name = mDatas.get(position);
        holder.tv_name.setText(name);
        // Because matching is by equals, two rows with the same name are marked and toggled
        // together.
        holder.iv_select.setImageResource(mSelectDatas.contains(name) ? R.drawable.r_select : R.drawable.r_unselect);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                if (mSelectDatas.contains(name)) {
                    // remove(Object) deletes only the first equal entry. Since add happens only
                    // when the name is absent, a list built by taps holds each name at most once.
                    mSelectDatas.remove(name);
                } else {
                    mSelectDatas.add(name);
                }
                // Redraws every row, including any duplicate row with the same name.
                notifyDataSetChanged();
                // Unlike the single-choice adapters, this one tolerates a missing callback.
                if (getDataCallBack != null) {
                    // The field itself is passed, so a caller that keeps this list will see later
                    // toggles in it.
                    getDataCallBack.getData(mSelectDatas);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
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
     * The list passed here is the same object the adapter keeps toggling.
     */
    public interface GetDataCallBack {
        void getData(List<String> mSelectDatas);
    }
}
