/*
 * Feeds an AdapterView with skill labels from SkillLabelModel and reuses rows through a ViewHolder
 * kept in each row's tag. setData swaps the list, and setSelectPosition moves the highlight; both
 * redraw. getItemLabel and getItemValue give the caller the id and name at a position.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.SkillLabelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill labels in the study drawer. The selected label is shown in green; the activity reads each
 * label's id and name by position.
 */
public class DrawerMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<SkillLabelModel> skillLabelModelList = new ArrayList<>();
    /**
     * Starts at 0, so the first label is highlighted before any selection. The value is not
     * checked against the list size, and a position outside the list highlights no row.
     */
    private int selectPosition = 0;

    public DrawerMenuAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SkillLabelModel> skillLabelModelList) {
        this.skillLabelModelList = skillLabelModelList;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the current list.
     */
    public int getItemLabel(int position) {
        return skillLabelModelList.get(position).getId();
    }

    public String getItemValue(int position) {
        return skillLabelModelList.get(position).getName();
    }

    @Override
    public int getCount() {
        return skillLabelModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return skillLabelModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and has its TextView looked up; a recycled row takes the
        // holder stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drawer_menu, parent, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(skillLabelModelList.get(position).getName());
        // Both branches set a colour so a recycled row does not keep the highlight of the row it
        // showed before.
        if (position == selectPosition) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#00AC69"));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#101010"));
        }
        return convertView;
    }

    /**
     * Holds the row's TextView so getView does not call findViewById again for each reused row.
     */
    public final class ViewHolder {
        TextView tv_name;
    }
}
