/*
 * Binds demand rows for a RecyclerView and removes them by id. onBindViewHolder builds each row
 * from a DemandModel through the isEmpty helper and joins labels with two spaces. It also sets a
 * row listener that opens TaskDetailActivity through baseActivity, with the demand id under
 * "demand". removeDemandModel edits the held list in place and then redraws.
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
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list of recent demands. A tap opens the demand's task detail.
 */
public class MyDemandAdapter extends RecyclerView.Adapter<MyDemandAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Used instead of mContext to start the detail activity, so taps launch from this activity.
     */
    BaseActivity baseActivity;
    List<DemandModel> demandModelList = new ArrayList<>();

    public MyDemandAdapter(Context context, BaseActivity baseActivity) {
        this.mContext = context;
        this.baseActivity = baseActivity;
    }

    /**
     * Keeps the caller's list itself, so removals made by the caller show at the next bind.
     */
    public void setData(List<DemandModel> demandModelList) {
        this.demandModelList = demandModelList;
        notifyDataSetChanged();
    }

    /**
     * Drops the first demand whose id, as text, equals demand.
     */
    public void removeDemandModel(String demand) {
        // demand must not be null, since equals is called on it. Example: with ids 7, 9, 9 and
        // demand "9", only the entry at index 1 goes, because the break ends the scan right after
        // the removal. A demand with no match changes nothing but still redraws.
        for (int i = 0; i < demandModelList.size(); i++) {
            if (demand.equals(demandModelList.get(i).getDemand() + "")) {
                demandModelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_demand, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DemandModel demandModel = demandModelList.get(position);
        // Empty or "null" texts leave their view blank, and a missing distance (NaN) hides it.
        String quantity = demandModel.getQuantity();
        if (!isEmpty(quantity)) {
            // Example: subject "Rice" with quantity "3" reads "Rice x3"; with quantity null, empty
            // or "null", the subject shows alone.
            holder.tv_subject.setText(demandModel.getSubject() + " x" + quantity);
        } else {
            holder.tv_subject.setText(demandModel.getSubject() + "");
        }
        holder.tv_address.setText(isEmpty(demandModel.getAddress()) ? "" : demandModel.getAddress());
        if (Double.isNaN(demandModel.getDistance())) {
            // The else branch sets VISIBLE again because a recycled holder may have hidden this
            // view for an earlier row.
            holder.tv_distance.setVisibility(View.GONE);
        } else {
            holder.tv_distance.setVisibility(View.VISIBLE);
            // Rounds to one decimal, so a distance of 3.14 shows as "3.1km"; without an explicit
            // locale, the decimal separator follows the device's default locale.
            holder.tv_distance.setText(String.format("%.1fkm", demandModel.getDistance()));
        }
        holder.tv_amount.setText(isEmpty(demandModel.getAmount()) ? "" : "¥" + demandModel.getAmount());
        holder.tv_time.setText(isEmpty(demandModel.getExpireTime()) ? "" : demandModel.getExpireTime());
        StringBuilder labels = new StringBuilder();
        if (demandModel.getLabels() != null) {
            for (int i = 0; i < demandModel.getLabels().size(); i++) {
                if (i > 0) {
                    labels.append("  ");
                }
                // Example: labels [A, B, C] become "A  B  C"; a null or empty list leaves the
                // builder empty, and the view is hidden.
                labels.append(demandModel.getLabels().get(i));
            }
        }
        holder.tv_labels.setVisibility(labels.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_labels.setText(labels.toString());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(baseActivity, TaskDetailActivity.class);
                intent.putExtra("demand", demandModel.getDemand());
                baseActivity.startActivity(intent);
            }
        });
    }

    private static boolean isEmpty(String s) {
        // Also counts the four-letter text "null" as empty, so that value is never shown in a row.
        return s == null || "".equals(s) || "null".equals(s);
    }

    @Override
    public int getItemCount() {
        return demandModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_labels)
        TextView tv_labels;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
