/*
 * A single-choice street list, where the choice is the selected flag stored in each StreetModel.
 * Binding marks rows from those flags, so a street already flagged in the list passed to setData
 * shows as chosen. A tap clears every other flag, redraws and then calls GetDataCallBack with the
 * tapped model and its position.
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
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Streets of a city. A tap selects that street alone and passes it with its position to the
 * callback.
 */
public class StreetAdapter extends RecyclerView.Adapter<StreetAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData is called. The caller's list is then used and modified in place, and a
     * null list throws in getItemCount.
     */
    List<StreetModel> streetModels = new ArrayList<>();
    GetDataCallBack getDataCallBack;

    public StreetAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Set this before a row can be tapped; taps call it without a null check.
     */
    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    public void setData(List<StreetModel> streetModels) {
        // The redraw shows whatever flags the new models already carry.
        this.streetModels = streetModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final StreetModel streetModel = streetModels.get(position);
        // Appending "" shows a null name as "null" instead of passing null to setText.
        holder.tv_name.setText(streetModel.getName() + "");
        holder.iv_select.setImageResource(streetModel.isSelected() ? R.drawable.r_select : R.drawable.r_unselect);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // For example, with four streets, tapping position 2 leaves the flags false,
                // false, true, false.
                for (int i = 0; i < streetModels.size(); i++) {
                    // position was fixed at bind time. The full redraw rebinds every row, so each
                    // listener keeps the current position.
                    streetModels.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
                // The model passed here already has its flag set to true.
                getDataCallBack.getData(streetModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return streetModels.size();
    }

    /**
     * Uses the same row ids as item_service_check.
     */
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
     * Receives the model from the list together with its row position.
     */
    public interface GetDataCallBack {
        void getData(StreetModel streetModel, int position);
    }
}
