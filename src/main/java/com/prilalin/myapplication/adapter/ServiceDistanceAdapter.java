/*
 * A fixed list of five distances forms a single-choice list, with each distance wrapped in a
 * ServiceDistanceModel once in the constructor. The selection is stored as a distance value rather
 * than a row index, so during binding a row is marked when its distance equals select. A tap goes
 * through setSelect, which redraws every row, and then hands the tapped model to GetDataCallBack.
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
import com.prilalin.myapplication.model.ServiceDistanceModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The service distances a worker can pick, in kilometres, one at a time. None is marked until
 * setSelect names one; a tap selects a distance and passes it to the callback.
 */
public class ServiceDistanceAdapter extends RecyclerView.Adapter<ServiceDistanceAdapter.MyViewHolder> {
    /**
     * The order of this array is the order of the rows. The list is built from it once, and
     * nothing in this class adds or removes rows afterwards.
     */
    private static final int[] DISTANCES = {5, 10, 20, 30, 50};
    Context mContext;
    List<ServiceDistanceModel> serviceDistanceModelList = new ArrayList<>();
    /**
     * Holds the chosen distance value, not a position. Its default of 0 matches none of the
     * distances.
     */
    int select;
    GetDataCallBack getDataCallBack;

    public ServiceDistanceAdapter(Context context) {
        this.mContext = context;
        // Each distance gets its own model, so the list has exactly DISTANCES.length rows, five
        // here.
        for (int distance : DISTANCES) {
            ServiceDistanceModel serviceDistanceModel = new ServiceDistanceModel();
            serviceDistanceModel.setDistance(distance);
            serviceDistanceModelList.add(serviceDistanceModel);
        }
    }

    /**
     * Set this before a row can be tapped; taps call it without a null check.
     */
    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    /**
     * Marks the row of this distance; a distance not listed leaves no row marked.
     */
    public void setSelect(int distance) {
        this.select = distance;
        // A full redraw is needed because the row that was marked before must lose its mark as
        // well. Updating only the new row would leave two rows marked.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServiceDistanceModel serviceDistanceModel = serviceDistanceModelList.get(position);
        // The number is followed by a unit suffix, so 20 is shown as "20" plus that suffix.
        holder.tv_name.setText(serviceDistanceModel.getDistance() + "公里");
        // Rows are compared by value, so a distance listed twice in DISTANCES would mark both of
        // its rows.
        holder.iv_select.setImageResource(serviceDistanceModel.getDistance() == select ? R.drawable.r_select : R.drawable.r_unselect);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils rejects for this view return before any state changes.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // There is no deselect: tapping the marked row again keeps it marked and calls the
                // callback again with the same model.
                setSelect(serviceDistanceModel.getDistance());
                getDataCallBack.getData(serviceDistanceModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceDistanceModelList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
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
            // ButterKnife looks up this holder's _ViewBinding class and fills root, tv_name and
            // iv_select. If the layout lacks any of these ids, it throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the model object held in the list itself.
     */
    public interface GetDataCallBack {
        void getData(ServiceDistanceModel serviceDistanceModel);
    }
}
