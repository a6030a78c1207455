/*
 * Shows district tiles that the user toggles between selected (regionStatus 1) and unselected (0),
 * within a remaining-selection quota. setData copies the entries into the adapter and sets the
 * quota. Each tap flips the entry's status, tells the callback and adjusts the quota, or shows a
 * toast when the quota is used up.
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
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends BaseAdapter {
    /**
     * Owned list, refilled by setData. The model objects are still the caller's, so toggling a
     * status changes the caller's entries too.
     */
    private List<DistrictModel> districtModelList=new ArrayList<>();
    private BaseActivity baseActivity;
    GetDistrictCallBack getDistrictCallBack;
    /**
     * Remaining selections allowed: goes down by one on each select and up by one on each
     * deselect. For example, 1 → select A → 0 → select B shows the toast → deselect A → 1.
     */
    int maxCount;
    public DistrictAdapter(BaseActivity baseActivity,GetDistrictCallBack getDistrictCallBack){
        this.baseActivity=baseActivity;
        this.getDistrictCallBack=getDistrictCallBack;
    }
    /**
     * The caller must pass the quota that is still free, not counting districts already marked 1.
     * A null list throws.
     */
    public void setData(List<DistrictModel> districtModelList,int maxCount){
        this.districtModelList.clear();
        for (int i = 0; i <districtModelList.size() ; i++) {
            this.districtModelList.add(districtModelList.get(i));
        }
        this.maxCount=maxCount;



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
        // Reuses a recycled row and its cached ViewHolder when one is given, so findViewById runs
        // only once per inflated row.
        ViewHolder viewHolder=null;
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

        // Set again on every getView, so the listener acts on the current position, not the one
        // the row was first built for.
        viewHolder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! AntiShakeUtils.isInvalidClick(view)) {
                // Above zero, any tap toggles. At zero, only deselecting is allowed. Below zero,
                // every tap just shows the toast, even on a selected district.
                if(maxCount>0) {
                    if(districtModelList.get(position).getRegionStatus()==1){
                        districtModelList.get(position).setRegionStatus(0);
                        // The callback gets the entry after its status has changed, plus the new
                        // status: 0 for deselect, 1 for select.
                        getDistrictCallBack.getData(districtModelList.get(position),0);
                        maxCount++;
                    }else{
                        districtModelList.get(position).setRegionStatus(1);
                        getDistrictCallBack.getData(districtModelList.get(position),1);
                        maxCount--;
                    }
                    // Redraws all rows so the tapped tile's background reflects its new status.
                    notifyDataSetChanged();
                }else if(maxCount==0){
                    if(districtModelList.get(position).getRegionStatus()==1){
                        districtModelList.get(position).setRegionStatus(0);
                        getDistrictCallBack.getData(districtModelList.get(position),0);
                        maxCount++;
                        notifyDataSetChanged();
                    }else{
                        Toast.makeText(baseActivity,"已无服务区域可选~",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(baseActivity,"已无服务区域可选~",Toast.LENGTH_SHORT).show();
                }}
            }
        });



        return convertView;
    }

    public final class ViewHolder {
        TextView tv_value;
    }

    public interface GetDistrictCallBack{
        public void getData(DistrictModel districtModel,int status);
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
