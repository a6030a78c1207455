/*
 * A list adapter that shows the options of a single promise, three per row, with a check image for
 * the selected one. Each option's container is placed left, centered or right by its position
 * modulo 3. Tapping an unselected option clears all of that promise's options, selects the tapped
 * one, refreshes the list, then notifies the callback. Tapping an option that is already selected
 * does nothing. setData must run before rows are drawn, and setCallBack before any option is
 * tapped.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ServicePromiseDataNewModel;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class ServicePromiseChildAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The single promise whose options are listed; it is held by reference, so selections change
     * the caller's model.
     */
    private ServicePromiseNewModel servicePromiseNewModel;
    ServiceNewPromiseAdapter.CheckCallBack checkCallBack;

    public ServicePromiseChildAdapter(Context context) {
        mContext = context;
    }

    public void setCallBack(ServiceNewPromiseAdapter.CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    /**
     * Replaces the promise and redraws all options.
     */
    public void setData(ServicePromiseNewModel servicePromiseNewModel) {
        this.servicePromiseNewModel = servicePromiseNewModel;
        notifyDataSetChanged();
    }

    /**
     * Clears every option of the current promise; it needs setData to have supplied a non-null
     * model.
     */
    public void resetSelect() {
        for (int i = 0; i < servicePromiseNewModel.getOptions().size(); i++) {
            servicePromiseNewModel.getOptions().get(i).setSelected(false);
        }
    }

    @Override
    public int getCount() {
        // Returns 0 before setData or when the options are null, so getView is never asked for a
        // row in those cases.
        if (servicePromiseNewModel != null && servicePromiseNewModel.getOptions() != null) {
            return servicePromiseNewModel.getOptions().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with no parent; the container's layout params are set explicitly below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_promise_child, null);
            holder.rv_lay_root = convertView.findViewById(R.id.rv_lay_root);
            holder.root = convertView.findViewById(R.id.root);
            holder.ckb = convertView.findViewById(R.id.ckb);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServicePromiseDataNewModel servicePromiseDataModel = servicePromiseNewModel.getOptions().get(position);
        holder.tv_title.setText("" + servicePromiseDataModel.getName());

        // three items per row: left, center, right
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Vertical margins come from ConfigUtil.getY_h and horizontal margins from
        // ConfigUtil.getX_h.
        layoutParams.topMargin = ConfigUtil.getY_h(15);
        layoutParams.bottomMargin = ConfigUtil.getY_h(15);
        // The column is the position modulo 3: 0 is left, 1 is centered and 2 is right. For
        // example, position 4 gives 1, so that option is centered.
        switch (position % 3) {
            case 0:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.leftMargin = ConfigUtil.getX_h(45);
                layoutParams.rightMargin = 0;
                holder.root.setLayoutParams(layoutParams);
                break;
            case 1:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                holder.root.setLayoutParams(layoutParams);
                break;
            case 2:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = ConfigUtil.getX_h(45);
                holder.root.setLayoutParams(layoutParams);
                break;
        }
        if (servicePromiseDataModel.isSelected()) {
            holder.ckb.setImageResource(R.drawable.iv_content_select);
        } else {
            holder.ckb.setImageResource(R.drawable.iv_content_unselect);
        }
        holder.rv_lay_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {

                } else {
                    boolean isSelected = servicePromiseNewModel.getOptions().get(position).isSelected();
                    // An option that is already selected stays as it is, and no refresh or
                    // callback follows.
                    if (!isSelected) {
                        // Clearing every option first leaves exactly one option selected after the
                        // tap.
                        resetSelect();
                        if (isSelected) {
                            servicePromiseNewModel.getOptions().get(position).setSelected(false);
                        } else {
                            servicePromiseNewModel.getOptions().get(position).setSelected(true);
                        }
                        notifyDataSetChanged();
                        // Called after the refresh, with no null check, so setCallBack must have
                        // supplied a callback.
                        checkCallBack.checkButtonStatus();
                    }
                }
            }
        });
        return convertView;
    }


    /**
     * rv_lay_root receives the taps, while root is the block positioned into a column.
     */
    public final class ViewHolder {
        RelativeLayout rv_lay_root;
        LinearLayout root;
        ImageView ckb;
        TextView tv_title;
    }

}
