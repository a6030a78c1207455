/*
 * Shows service categories in a plain RecyclerView with single selection. onBindViewHolder draws
 * each row from its model, and the model's selected flag picks the select or unselect icon. A tap
 * writes the new selection into every model and redraws all rows. It then hands the tapped model
 * to the callback set by setCallBack.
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
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Service categories with name, remark and a select mark. A tap makes that category the only
 * selected one and passes it to the callback.
 */
public class ServiceContentAdapter extends RecyclerView.Adapter<ServiceContentAdapter.MyViewHolder> {
    Context mContext;
    List<ServiceCalssModel> serviceCalssModelList = new ArrayList<>();
    GetDataCallBack getDataCallBack;

    public ServiceContentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Set this before a row can be tapped; taps call it without a null check.
     */
    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    /**
     * Keeps the caller's list; selection changes are written into its models.
     */
    public void setData(List<ServiceCalssModel> serviceCalssModelList) {
        this.serviceCalssModelList = serviceCalssModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row's layout params while
        // leaving the RecyclerView to add the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_content, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ServiceCalssModel serviceCalssModel = serviceCalssModelList.get(position);
        holder.tv_name.setText(serviceCalssModel.getName() + "");
        String remark = serviceCalssModel.getRemark();
        // A remark that is null, empty or "null" hides the line. Both branches set visibility
        // because rows are recycled. A hidden row keeps its old text.
        if (remark == null || "".equals(remark) || "null".equals(remark)) {
            holder.tv_remark.setVisibility(View.GONE);
        } else {
            holder.tv_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(remark);
        }
        // The icon follows the model's flag on every bind, so notifyDataSetChanged after a tap is
        // enough to move the mark.
        holder.iv_select.setImageResource(serviceCalssModel.isSelected() ? R.drawable.iv_content_select : R.drawable.iv_content_unselect);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Every model is set, not only the new and old choices. For a list of 3 and a tap
                // at 1, models 0 and 2 become unselected and 1 selected, leaving exactly one
                // selected.
                for (int i = 0; i < serviceCalssModelList.size(); i++) {
                    serviceCalssModelList.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
                // The callback runs after the models are updated and a redraw is requested, so it
                // sees the new selection.
                getDataCallBack.getData(serviceCalssModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceCalssModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface GetDataCallBack {
        void getData(ServiceCalssModel serviceCalssModel);
    }
}
