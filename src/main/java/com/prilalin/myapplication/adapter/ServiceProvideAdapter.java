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
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The category column of the service picker. The selected category is highlighted; a tap selects
 * it alone and passes it with its position to the callback, whose presenter then loads its types.
 */
public class ServiceProvideAdapter extends RecyclerView.Adapter<ServiceProvideAdapter.MyViewHolder> {
    Context mContext;
    List<ServiceCalssModel> serviceCalssModelList = new ArrayList<>();
    GetDataCallBack getDataCallBack;

    public ServiceProvideAdapter(Context context, BasePresenter presenter) {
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
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_provide, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ServiceCalssModel serviceCalssModel = serviceCalssModelList.get(position);
        holder.tv_name.setText(serviceCalssModel.getName() + "");
        holder.tv_name.setBackgroundResource(serviceCalssModel.isSelected() ? R.drawable.provide_select : R.drawable.provide_unselect);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                for (int i = 0; i < serviceCalssModelList.size(); i++) {
                    serviceCalssModelList.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
                getDataCallBack.getData(serviceCalssModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceCalssModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface GetDataCallBack {
        void getData(ServiceCalssModel serviceCalssModel, int position);
    }
}
