/*
 * Lists picked districts as removable cells, capped at maxCount, with a trailing add cell while
 * the list is below the cap. addView appends a district unless the list is full or an entry with
 * the same id exists. Tapping the add cell reports the priority and the number of free slots to
 * AddMoreCallBack. Tapping a close icon reports the entry's id to DeleteMoreCallBack before
 * dropping it. getCount and getView share one rule: the extra row exists only while size is below
 * maxCount.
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
import com.prilalin.myapplication.model.EnrollDistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域多选删除,添加
 */
public class ServiceEnrollDistrictAdapter extends BaseAdapter {
    /**
     * 区域集合
     */
    private List<EnrollDistrictModel> districtModelList = new ArrayList<>();

    private BaseActivity baseActivity;

    private int maxCount;

    private int priority;
    AddMoreCallBack addMoreCallBack;
    DeleteMoreCallBack deleteMoreCallBack;
    int type;

    public ServiceEnrollDistrictAdapter(BaseActivity baseActivity, int maxCount, int priority, AddMoreCallBack addMoreCallBack, DeleteMoreCallBack deleteMoreCallBack, int type) {
        this.baseActivity = baseActivity;
        this.maxCount = maxCount;
        this.priority = priority;
        this.addMoreCallBack = addMoreCallBack;
        this.deleteMoreCallBack = deleteMoreCallBack;
        this.type = type;
    }


    /**
     * Lowering the cap removes no entries. Once size reaches or passes the new cap, getCount
     * simply stops adding the add cell.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        this.notifyDataSetChanged();
    }

    /**
     * When the list is already full, the district is dropped without a refresh. A duplicate id is
     * skipped but still triggers a refresh.
     */
    public void addView(EnrollDistrictModel districtModel) {
        if (districtModelList.size() < maxCount) {
            boolean has = false;
            for (int i = 0; i < districtModelList.size(); i++) {
                if (districtModel.getId() == districtModelList.get(i).getId()) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                districtModelList.add(districtModel);
            }
            notifyDataSetChanged();
        }

    }

    public int getSize() {
        return districtModelList == null ? 0 : districtModelList.size();
    }

    @Override
    public int getCount() {
        // Example: with maxCount 3 and two districts this returns 3, and the last row is the add
        // cell. With three districts it also returns 3, but there is no add cell.
        if ((districtModelList.size() < maxCount)) {
            if (districtModelList.size() < maxCount) {
                return districtModelList.size() + 1;
            }

        }
        return districtModelList.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(baseActivity).inflate(R.layout.item_enroll_district, null);
            holder.lay1 = (RelativeLayout) convertView.findViewById(R.id.lay1);
            holder.lay2 = (LinearLayout) convertView.findViewById(R.id.lay2);
            holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            holder.iv_close = (ImageView) convertView.findViewById(R.id.iv_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row just past the last district is the add cell.
        if (position == districtModelList.size()) {
            if (districtModelList.size() < maxCount) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AntiShakeUtils.isInvalidClick(v)) {
                            // With maxCount 3 and two districts, this passes 3 - 2 = 1 as the
                            // number of districts still allowed.
                            addMoreCallBack.addMore(priority, maxCount - districtModelList.size());

                        }
                    }
                });
            } else {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.GONE);
                EnrollDistrictModel model = districtModelList.get(position);
                if (model.isCanDelete()) {
                    holder.iv_close.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_close.setVisibility(View.INVISIBLE);
                }
                holder.tv_value.setText(model.getName());
                holder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AntiShakeUtils.isInvalidClick(v)) {
                            deleteMoreCallBack.deleteMore(districtModelList.get(position).getId());
                            districtModelList.remove(position);
                            notifyDataSetChanged();

                        }


                    }
                });

            }
        } else {
            holder.lay1.setVisibility(View.VISIBLE);
            holder.lay2.setVisibility(View.GONE);
            EnrollDistrictModel model = districtModelList.get(position);
            // Fixed entries hide the close icon with INVISIBLE rather than GONE, which keeps the
            // icon's space in the row.
            if (model.isCanDelete()) {
                holder.iv_close.setVisibility(View.VISIBLE);
            } else {
                holder.iv_close.setVisibility(View.INVISIBLE);
            }
            holder.tv_value.setText(model.getName());
            holder.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AntiShakeUtils.isInvalidClick(v)) {
                        // The id is reported before the entry is removed. The refresh then lets
                        // the add cell return once the list drops below the cap.
                        deleteMoreCallBack.deleteMore(districtModelList.get(position).getId());
                        districtModelList.remove(position);
                        notifyDataSetChanged();

                    }


                }
            });

        }
        return convertView;
    }

    public final class ViewHolder {
        RelativeLayout lay1;
        LinearLayout lay2;
        TextView tv_value;
        ImageView iv_close;
    }

    /**
     * addMore receives the priority given to the constructor unchanged, plus the count of free
     * slots.
     */
    public interface AddMoreCallBack {
        void addMore(int priority, int could_add_count);
    }

    /**
     * deleteMore is passed the removed district's id, not its position.
     */
    public interface DeleteMoreCallBack {
        void deleteMore(int pos);
    }


}
