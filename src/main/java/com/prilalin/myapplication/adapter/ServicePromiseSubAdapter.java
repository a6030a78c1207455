/*
 * A single-choice list over the options of one promise group, where the choice is the status field
 * inside each option model. setData has to provide the group, and setBaseFragmentActivity has to
 * be called before any row is tapped. A tap sets the tapped option's status to 1 and all others to
 * 0, redraws, posts the group on the default EventBus and pops the current fragment. There is no
 * separate confirm step.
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
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusConstants;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ServicePromiseDataModel;
import com.prilalin.myapplication.model.ServicePromiseModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The options of one promise group. A tap makes that option the group's only choice (status 1),
 * posts the group as a SERVICE_PROMISE event, and goes back to the group list.
 */
public class ServicePromiseSubAdapter extends RecyclerView.Adapter<ServicePromiseSubAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Tapping changes the status values of this model in place.
     */
    ServicePromiseModel servicePromiseModel;
    /**
     * Must be set before any tap, because the tap calls popFragment on it after the event has been
     * posted.
     */
    BaseFragmentActivity baseFragmentActivity;

    public ServicePromiseSubAdapter(Context context) {
        this.mContext = context;
    }

    public void setBaseFragmentActivity(BaseFragmentActivity baseFragmentActivity) {
        this.baseFragmentActivity = baseFragmentActivity;
    }

    public void setData(ServicePromiseModel servicePromiseModel) {
        // The model is kept as given, and taps write into its options.
        this.servicePromiseModel = servicePromiseModel;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Binding assumes the model and its options are non-null. RecyclerView binds only when
        // getItemCount is above 0, and that requires both to be non-null.
        ServicePromiseDataModel option = servicePromiseModel.getOptions().get(position);
        holder.tv_name.setText(option.getOptionName() + "");
        // Only status 1 is marked; any other value shows unselected.
        holder.iv_select.setImageResource(option.getOptionStatus() == 1 ? R.drawable.r_select : R.drawable.r_unselect);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Tapping leaves exactly one option with status 1. For example, with three
                // options, tapping position 1 gives statuses 0, 1, 0.
                for (int i = 0; i < servicePromiseModel.getOptions().size(); i++) {
                    // position was fixed when the row was bound. The full redraw rebinds every
                    // row, so each listener keeps the current position.
                    servicePromiseModel.getOptions().get(i).setOptionStatus(i == position ? 1 : 0);
                }
                // Redraws all rows so that the old choice loses its mark.
                notifyDataSetChanged();
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.setType(EventBusConstants.SERVICE_PROMISE);
                eventBusMessage.setObject(servicePromiseModel);
                // Subscribers receive the whole group model with its updated statuses, under type
                // SERVICE_PROMISE.
                EventBus.getDefault().post(eventBusMessage);
                baseFragmentActivity.popFragment();
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no model or no options yet, the list shows nothing.
        if (servicePromiseModel == null || servicePromiseModel.getOptions() == null) {
            return 0;
        }
        return servicePromiseModel.getOptions().size();
    }

    /**
     * The ids match item_service_check, the same row layout used by the distance, district and
     * street lists.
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
}
