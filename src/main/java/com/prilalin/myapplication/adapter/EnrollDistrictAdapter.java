/*
 * Same quota-limited district toggling as the plain district adapter, except that a rejected tap
 * reports the original limit. The toast wording is chosen by priority. setData must be called
 * before taps, because it copies the entries and fixes both the running quota and the limit shown
 * in messages.
 */
package com.prilalin.myapplication.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.EnrollDistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class EnrollDistrictAdapter extends BaseAdapter {
    private List<EnrollDistrictModel> districtModelList=new ArrayList<>();
    private BaseActivity baseActivity;
    GetDistrictCallBack getDistrictCallBack;
    /**
     * Remaining selections, changed on each tap. Starts equal to oldMax.
     */
    int maxCount;
    /**
     * 1 picks one limit message; any other value picks the other.
     */
    int priority;
    /**
     * The quota as passed to setData. It is kept because maxCount drifts as the user toggles, and
     * the toast must quote the starting limit. For example, with 3 passed in, it still says 3
     * after three selections.
     */
    int oldMax;
    public EnrollDistrictAdapter(BaseActivity baseActivity, GetDistrictCallBack getDistrictCallBack){
        this.baseActivity=baseActivity;
        this.getDistrictCallBack=getDistrictCallBack;
    }
    /**
     * Copies the entries into the adapter's own list, but the model objects stay shared with the
     * caller. A null list throws.
     */
    public void setData(List<EnrollDistrictModel> districtModelList, int maxCount, int priority){
        this.districtModelList.clear();
        for (int i = 0; i <districtModelList.size() ; i++) {
            this.districtModelList.add(districtModelList.get(i));
        }
        oldMax=maxCount;
        this.maxCount=maxCount;
        this.priority=priority;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return districtModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // Row reuse: a new row is inflated only when no recycled view is given, and the ViewHolder
        // rides on the view's tag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(baseActivity).inflate(R.layout.item_district,null);
            viewHolder.tv_value= (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_value.setText(districtModelList.get(position).getName());


        if(districtModelList.get(position).getRegionStatus()==1){
            viewHolder.tv_value.setBackgroundResource(R.drawable.bt_p_s);
        }else{
            viewHolder.tv_value.setBackgroundResource(R.drawable.bt_p_u);
        }

        // Rebound on every getView, so each tile's listener acts on its current position.
        viewHolder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! AntiShakeUtils.isInvalidClick(view)) {
                // Positive quota: any tap toggles. Zero: only deselect is allowed. Negative: every
                // tap is rejected with the limit message.
                if(maxCount>0) {
                    if(districtModelList.get(position).getRegionStatus()==1){
                        districtModelList.get(position).setRegionStatus(0);
                        // The callback receives the updated entry and its new status: 0 when
                        // deselected, 1 when selected.
                        getDistrictCallBack.getData(districtModelList.get(position),0);
                        maxCount++;
                    }else{
                        districtModelList.get(position).setRegionStatus(1);
                        getDistrictCallBack.getData(districtModelList.get(position),1);
                        maxCount--;
                    }
                    notifyDataSetChanged();
                }else if(maxCount==0){
                    if(districtModelList.get(position).getRegionStatus()==1){
                        districtModelList.get(position).setRegionStatus(0);
                        getDistrictCallBack.getData(districtModelList.get(position),0);
                        maxCount++;
                        notifyDataSetChanged();
                    }else{
                        // The message text depends only on priority, and both variants quote
                        // oldMax rather than the running count.
                        if(priority==1){
                            Toast.makeText(baseActivity,"核心服务区域最多"+oldMax+"个",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(baseActivity,"重点服务区域最多"+oldMax+"个",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    if(priority==1){
                        Toast.makeText(baseActivity,"核心服务区域最多"+oldMax+"个",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(baseActivity,"重点服务区域最多"+oldMax+"个",Toast.LENGTH_SHORT).show();
                    }
                }}
            }
        });



        return convertView;
    }

    public final class ViewHolder {
        TextView tv_value;
    }

    /**
     * Told of every accepted toggle with the new status, so the caller can keep its own selection
     * in step.
     */
    public interface GetDistrictCallBack{
        public void getData(EnrollDistrictModel districtModel,int status);
    }
    private int getSelectCount(){
        int count=0;
        for (int i = 0; i < districtModelList.size(); i++) {
            if(districtModelList.get(i).getRegionStatus()==1){
                count++;
            }
        }
        return count;
    }
}
