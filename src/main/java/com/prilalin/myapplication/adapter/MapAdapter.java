/*
 * Keeps a single-choice list of places, where each AdressModel carries its own select flag.
 * onBindViewHolder shows the mark only for flagged places. A row tap sets the flag on the tapped
 * place, clears it on all others and redraws. The optional GetDataCallBack then receives the
 * tapped model and its position, and refreshState lets the caller clear a flag again.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Places near a map point or matching a search: name, address and a mark on the chosen one. A tap
 * marks that place alone and reports it with its position.
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MyViewHolder> {
    Context mContext;
    List<AdressModel> adressModelList = new ArrayList<>();
    /**
     * Stays null until setCallBack is called; taps then still move the mark but report nothing.
     */
    GetDataCallBack getDataCallBack;

    public MapAdapter(Context context) {
        this.mContext = context;
    }

    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    public void setData(List<AdressModel> adressModelList) {
        this.adressModelList = adressModelList;
        notifyDataSetChanged();
    }

    /**
     * Unmarks the place at position, for a choice the caller refused.
     */
    public void refreshState(int position) {
        // Throws IndexOutOfBoundsException when position is outside the list. It clears only this
        // flag, so after a refused tap no place is marked.
        adressModelList.get(position).setSelect(false);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_map_address, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AdressModel adressModel = adressModelList.get(position);
        holder.tv_street.setText("" + adressModel.getStreets());
        holder.tv_detail.setText("" + adressModel.getDetail());
        if (adressModel.isSelect()) {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.iv_select.setImageResource(R.drawable.r_select);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the texts do not shift when
            // the choice moves.
            holder.iv_select.setVisibility(View.INVISIBLE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Example: with three places and position 1 tapped, the flags become false, true,
                // false, so only one mark shows whatever was chosen before.
                for (int i = 0; i < adressModelList.size(); i++) {
                    adressModelList.get(i).setSelect(i == position);
                }
                notifyDataSetChanged();
                if (getDataCallBack != null) {
                    // The callback runs after the flags change, so a caller that rejects the
                    // choice can undo it with refreshState(position).
                    getDataCallBack.getData(adressModel, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adressModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_street)
        TextView tv_street;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface GetDataCallBack {
        void getData(AdressModel adressModel, int position);
    }
}
