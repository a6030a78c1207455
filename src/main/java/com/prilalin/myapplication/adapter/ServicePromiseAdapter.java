/*
 * A list of promise groups, where each row shows the group name and a summary of its chosen
 * options. The summary is rebuilt on every bind from option status values, so it reflects whatever
 * the models hold at that moment. A tap opens a new ServicePromiseSubFragment for that group's
 * model through the activity's fragment stack.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.fragment.ServicePromiseSubFragment;
import com.prilalin.myapplication.model.ServicePromiseDataModel;
import com.prilalin.myapplication.model.ServicePromiseModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Promise groups with the options chosen in each (option status 1). A tap opens the group's
 * options in ServicePromiseSubFragment; the context must be a BaseFragmentActivity.
 */
public class ServicePromiseAdapter extends RecyclerView.Adapter<ServicePromiseAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so the list shows no rows before setData. Passing null to setData would throw
     * in getItemCount.
     */
    List<ServicePromiseModel> servicePromiseModelList = new ArrayList<>();

    public ServicePromiseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ServicePromiseModel> servicePromiseModelList) {
        this.servicePromiseModelList = servicePromiseModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_promise, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServicePromiseModel servicePromiseModel = servicePromiseModelList.get(position);
        // Appending "" turns a null group name into the text "null" instead of passing null to
        // setText.
        holder.tv_group.setText(servicePromiseModel.getGroupName() + "");
        // Joins the names of the chosen options. For example, options A (1), B (0) and C (1) give
        // "A、C".
        StringBuilder chosen = new StringBuilder();
        List<ServicePromiseDataModel> options = servicePromiseModel.getOptions();
        // A null options list leaves the summary empty, because the null check is part of the loop
        // condition.
        for (int i = 0; options != null && i < options.size(); i++) {
            // Only a status of exactly 1 counts as chosen; 0 and any other value are skipped.
            if (options.get(i).getOptionStatus() == 1) {
                // The separator goes only between names, so there is none before the first name or
                // after the last.
                if (chosen.length() > 0) {
                    chosen.append("、");
                }
                chosen.append(options.get(i).getOptionName());
            }
        }
        holder.tv_options.setText(chosen.toString());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Each tap creates a new fragment, which is given this row's model.
                ServicePromiseSubFragment servicePromiseSubFragment = new ServicePromiseSubFragment();
                servicePromiseSubFragment.setServicePromiseModel(servicePromiseModel);
                ((BaseFragmentActivity) mContext).pushFragment(servicePromiseSubFragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicePromiseModelList.size();
    }

    /**
     * Binds by the same ids as the other rows, plus tv_group and tv_options from
     * item_service_promise.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_group)
        TextView tv_group;
        @BindView(R.id.tv_options)
        TextView tv_options;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
