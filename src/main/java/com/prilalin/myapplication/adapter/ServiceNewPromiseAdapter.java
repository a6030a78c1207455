/*
 * A RecyclerView adapter that shows one promise per row, with its name, its description and either
 * two or three option buttons. Tapping a button marks that option as selected and the others as
 * unselected in the model, then repaints the button backgrounds directly. checkAllSelect then
 * recomputes the promise's own select flag and whether every promise has a selection, and reports
 * that through the activity's CheckCallBack. The model list passed to setData is kept by
 * reference, so the taps change the caller's models.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ServicePromiseDataNewModel;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNewActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceNewPromiseAdapter extends RecyclerView.Adapter<ServiceNewPromiseAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The same list object the caller passed to setData, not a copy.
     */
    List<ServicePromiseNewModel> servicePromiseModelList = new ArrayList<>();
    /**
     * checkAllSelect calls this unconditionally, so setCheckCallBack must run before any option is
     * tapped.
     */
    ServicePromiseNewActivity.CheckCallBack checkCallBack;

    public ServiceNewPromiseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the reference and rebinds every row.
     */
    public void setData(List<ServicePromiseNewModel> servicePromiseModelList) {
        this.servicePromiseModelList = servicePromiseModelList;
        notifyDataSetChanged();
    }

    public void setCheckCallBack(ServicePromiseNewActivity.CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view twice.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_promise, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ServicePromiseNewModel servicePromiseNewModel = servicePromiseModelList.get(position);
        // String concatenation turns a null name into the text "null" rather than throwing.
        holder.tv.setText("" + servicePromiseNewModel.getName());
        holder.tv_desc.setText("" + servicePromiseNewModel.getDescription());
        List<ServicePromiseDataNewModel> options = servicePromiseNewModel.getOptions();
        // Exactly two options use the two-button row; any other count uses the three-button row,
        // which reads indexes 0 to 2. Such a promise therefore needs at least three options, and
        // the options list must be non-null.
        if (options.size() == 2) {
            holder.lay1.setVisibility(View.VISIBLE);
            holder.lay2.setVisibility(View.GONE);

            holder.tv11.setText("" + options.get(0).getName());
            holder.tv12.setText("" + options.get(1).getName());

            // bt_p_s marks a selected option and bt_p_u an unselected one, here and in every click
            // handler.
            if (options.get(0).isSelected()) {
                holder.tv11.setBackgroundResource(R.drawable.bt_p_s);
            } else {
                holder.tv11.setBackgroundResource(R.drawable.bt_p_u);
            }
            if (options.get(1).isSelected()) {
                holder.tv12.setBackgroundResource(R.drawable.bt_p_s);
            } else {
                holder.tv12.setBackgroundResource(R.drawable.bt_p_u);
            }
        } else {
            holder.lay1.setVisibility(View.GONE);
            holder.lay2.setVisibility(View.VISIBLE);

            holder.tv21.setText("" + options.get(0).getName());
            holder.tv22.setText("" + options.get(1).getName());
            holder.tv23.setText("" + options.get(2).getName());

            if (options.get(0).isSelected()) {
                holder.tv21.setBackgroundResource(R.drawable.bt_p_s);
            } else {
                holder.tv21.setBackgroundResource(R.drawable.bt_p_u);
            }
            if (options.get(1).isSelected()) {
                holder.tv22.setBackgroundResource(R.drawable.bt_p_s);
            } else {
                holder.tv22.setBackgroundResource(R.drawable.bt_p_u);
            }
            if (options.get(2).isSelected()) {
                holder.tv23.setBackgroundResource(R.drawable.bt_p_s);
            } else {
                holder.tv23.setBackgroundResource(R.drawable.bt_p_u);
            }
        }
        // All five listeners are attached whatever the option count, but only the visible group
        // can be tapped. Each bind replaces them, so a recycled holder acts on its current
        // promise.
        holder.tv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    // Selecting one of the pair clears the other, so at most one option is
                    // selected.
                    servicePromiseNewModel.getOptions().get(0).setSelected(true);
                    servicePromiseNewModel.getOptions().get(1).setSelected(false);

                    holder.tv11.setBackgroundResource(R.drawable.bt_p_s);
                    holder.tv12.setBackgroundResource(R.drawable.bt_p_u);
                    checkAllSelect(servicePromiseNewModel);
                }
            }
        });
        holder.tv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    servicePromiseNewModel.getOptions().get(0).setSelected(false);
                    servicePromiseNewModel.getOptions().get(1).setSelected(true);

                    holder.tv11.setBackgroundResource(R.drawable.bt_p_u);
                    holder.tv12.setBackgroundResource(R.drawable.bt_p_s);
                    checkAllSelect(servicePromiseNewModel);
                }
            }
        });
        // Three-option group: the tapped option is set and the other two are cleared, same pattern
        // as the pair.
        holder.tv21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    servicePromiseNewModel.getOptions().get(0).setSelected(true);
                    servicePromiseNewModel.getOptions().get(1).setSelected(false);
                    servicePromiseNewModel.getOptions().get(2).setSelected(false);

                    holder.tv21.setBackgroundResource(R.drawable.bt_p_s);
                    holder.tv22.setBackgroundResource(R.drawable.bt_p_u);
                    holder.tv23.setBackgroundResource(R.drawable.bt_p_u);
                    checkAllSelect(servicePromiseNewModel);
                }
            }
        });
        holder.tv22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    servicePromiseNewModel.getOptions().get(0).setSelected(false);
                    servicePromiseNewModel.getOptions().get(1).setSelected(true);
                    servicePromiseNewModel.getOptions().get(2).setSelected(false);

                    holder.tv21.setBackgroundResource(R.drawable.bt_p_u);
                    holder.tv22.setBackgroundResource(R.drawable.bt_p_s);
                    holder.tv23.setBackgroundResource(R.drawable.bt_p_u);
                    checkAllSelect(servicePromiseNewModel);
                }
            }
        });
        holder.tv23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    servicePromiseNewModel.getOptions().get(0).setSelected(false);
                    servicePromiseNewModel.getOptions().get(1).setSelected(false);
                    servicePromiseNewModel.getOptions().get(2).setSelected(true);

                    holder.tv21.setBackgroundResource(R.drawable.bt_p_u);
                    holder.tv22.setBackgroundResource(R.drawable.bt_p_u);
                    holder.tv23.setBackgroundResource(R.drawable.bt_p_s);
                    checkAllSelect(servicePromiseNewModel);
                }
            }
        });
    }

    /**
     * The first loop stops at the first selected option and sets the flag to true; otherwise it
     * sets false. Example: options [false, true, false] set false at index 0, then true at index 1
     * and stop. An empty option list leaves the flag as it was.
     */
    public void checkAllSelect(ServicePromiseNewModel servicePromiseNewModel) {
        boolean isCanSubmit = true;
        for (int i = 0; i < servicePromiseNewModel.getOptions().size(); i++) {
            if (servicePromiseNewModel.getOptions().get(i).isSelected()) {
                servicePromiseNewModel.setSelect(true);

                break;
            } else {
                servicePromiseNewModel.setSelect(false);
            }
        }
        // The result is true only if every promise's select flag is set; an empty list yields
        // true.
        for (int i = 0; i < servicePromiseModelList.size(); i++) {
            if (!servicePromiseModelList.get(i).isSelect()) {
                isCanSubmit = false;
            }
        }

        // The result goes to the activity's callback, which takes a boolean, unlike the nested
        // interface below.
        checkCallBack.checkButtonStatus(isCanSubmit);

    }


    @Override
    public int getItemCount() {
        return servicePromiseModelList.size();
    }


    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_content)
        TextView tv;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.lay2)
        LinearLayout lay2;
        @BindView(R.id.tv11)
        TextView tv11;
        @BindView(R.id.tv12)
        TextView tv12;
        @BindView(R.id.tv21)
        TextView tv21;
        @BindView(R.id.tv22)
        TextView tv22;
        @BindView(R.id.tv23)
        TextView tv23;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A no-argument change notice, used by ServicePromiseChildAdapter after a selection.
     */
    public interface CheckCallBack {
        void checkButtonStatus();
    }
}
