/*
 * A list adapter that shows the chosen districts, up to maxCount, plus one trailing "add more"
 * cell while the list is below that limit. addView appends a district unless one with the same id
 * is already present, then refreshes the list. Tapping the add cell asks the host, through
 * AddMoreCallBack, to add up to the number of free slots. Tapping a row's close icon reports the
 * id through DeleteMoreCallBack, then drops the row from the list. getCount and getView both
 * compare the list size with maxCount, so the add cell disappears once the list is full and
 * returns after a removal.
 */
package com.prilalin.myapplication.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceNewDistrictAdapter extends BaseAdapter {

    private BaseActivity baseActivity;
    /**
     * Districts in display order; only addView and the close-icon click change this list.
     */
    private List<DistrictModel> districtModelList = new ArrayList<>();
    /**
     * Upper bound on rows; also used to compute how many slots remain when asking for more.
     */
    private int maxCount;
    /**
     * Not read by the adapter itself; it is passed back unchanged in every addMore call.
     */
    private int priority;

    /**
     * Both callbacks are stored without null checks and are called from click handlers, so they
     * must be non-null before rows are tapped.
     */
    public ServiceNewDistrictAdapter(BaseActivity baseActivity, int maxCount, int priority, AddMoreCallBack addMoreCallBack, DeleteMoreCallBack deleteMoreCallBack) {
        this.baseActivity = baseActivity;
        this.maxCount = maxCount;
        this.priority = priority;
        this.addMoreCallBack = addMoreCallBack;
        this.deleteMoreCallBack = deleteMoreCallBack;
    }

    /**
     * Does nothing, not even a refresh, when the list is full; a duplicate id is skipped but still
     * refreshes. Example: maxCount 3 with ids A and B; adding B changes nothing, adding C fills
     * the list and the add cell vanishes.
     */
    public void addView(DistrictModel districtModel) {
        if (districtModelList.size() < maxCount) {
            boolean isExists = false;
            for (int i = 0; i < districtModelList.size(); i++) {
                // equals is called on the incoming id, so a new district must carry a non-null id.
                if (districtModel.getId().equals(districtModelList.get(i).getId())) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                districtModelList.add(districtModel);
            }
            notifyDataSetChanged();
        }

    }

    AddMoreCallBack addMoreCallBack;

    public interface AddMoreCallBack {
        /**
         * Receives the stored priority and the count of free slots.
         */
        void addMore(int priority, int maxCount);
    }

    DeleteMoreCallBack deleteMoreCallBack;

    public interface DeleteMoreCallBack {
        /**
         * Called with the id of the row being deleted, before that row leaves the list.
         */
        void deleteMore(String id);
    }

    /**
     * Example: maxCount 5 with 2 districts gives 3 rows, the last being the add cell; with 5
     * districts it gives 5 rows and no add cell.
     */
    @Override
    public int getCount() {
        // one extra slot for the "add more" item while below the limit
        if (districtModelList.size() < maxCount) {
            return districtModelList.size() + 1;
        } else {
            return districtModelList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows read districtModelList directly, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view tag, which avoids repeated
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(baseActivity).inflate(R.layout.item_new_district, null);
            holder.lay1 = convertView.findViewById(R.id.lay1);
            holder.lay2 = convertView.findViewById(R.id.lay2);
            holder.tv_value = convertView.findViewById(R.id.tv_value);
            holder.iv_close = convertView.findViewById(R.id.iv_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This position exists only when getCount added the extra slot, so it always means the add
        // cell.
        if (position == districtModelList.size()) {
            holder.lay1.setVisibility(View.GONE);
            holder.lay2.setVisibility(View.VISIBLE);
            holder.lay2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {

                    } else {
                        // Free slots equal maxCount minus the current size, e.g. 5 - 2 = 3.
                        addMoreCallBack.addMore(priority, maxCount - districtModelList.size());
                    }
                }
            });
        } else {
            holder.lay1.setVisibility(View.VISIBLE);
            holder.lay2.setVisibility(View.GONE);
            DistrictModel districtModel = districtModelList.get(position);
            // INVISIBLE keeps the icon's space, so rows stay aligned whether or not they can be
            // deleted.
            if (districtModel.isCanDelete()) {
                holder.iv_close.setVisibility(View.VISIBLE);
            } else {
                holder.iv_close.setVisibility(View.INVISIBLE);
            }
            holder.tv_value.setText(districtModel.getName());
            holder.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {

                    } else {
                        // The id is reported first, then the row is removed and the list
                        // refreshed; the refresh rebinds the rows, so the positions captured by
                        // the listeners match the list again.
                        deleteMoreCallBack.deleteMore(districtModelList.get(position).getId());
                        districtModelList.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * lay1 holds a district row and lay2 the add cell; getView shows exactly one of them.
     */
    public final class ViewHolder {
        RelativeLayout lay1;
        LinearLayout lay2;
        ImageView iv_close;
        TextView tv_value;
    }
}
