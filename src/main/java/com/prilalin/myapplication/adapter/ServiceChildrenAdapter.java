/*
 * Shows service classes in an AdapterView, headed by an extra entry that selects or clears all the
 * others. setData copies the given items and prepends that head entry, pre-selected only when
 * every real item is already selected. A click toggles one entry and keeps the head consistent
 * with the rest. It then passes the whole list, with the head at index 0, to the callback
 * registered through setCallBack.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceChildrenAdapter extends BaseAdapter {

    private Context mContext;
    public List<ServiceCalssModel> serviceContentModelList;
    /**
     * Must be set through setCallBack before the first accepted click, since the click handler
     * calls it without a null check.
     */
    GetDataCallBack getDataCallBack;

    public void setCallBack(GetDataCallBack callBack){
        getDataCallBack=callBack;
    }


    public ServiceChildrenAdapter(Context context) {
        this.mContext = context;
        serviceContentModelList = new ArrayList<>();
    }


    /**
     * Items are copied into this adapter's own list, so the caller's list is left unchanged.
     * Example: three items all selected give count 3, equal to size 3, so the head starts
     * selected. An empty input gives count 0, so the head starts cleared and is the only row.
     */
    public void setData(List<ServiceCalssModel> mData) {
        serviceContentModelList.clear();
        for (int i = 0; i < mData.size(); i++) {
            serviceContentModelList.add(mData.get(i));
        }
        ServiceCalssModel serviceContentModel=new ServiceCalssModel();
        serviceContentModel.setName("全部");
        int count=0;
        for (int i=0;i<serviceContentModelList.size();i++){
            if (serviceContentModelList.get(i).isSelected()){
                count++;
            }
        }
        if (count==serviceContentModelList.size()&&count!=0){
            serviceContentModel.setSelected(true);
        }
        serviceContentModelList.add(0, serviceContentModel);
        notifyDataSetChanged();
    }

    /**
     * Only valid after setData, because until then the list is empty and get(0) throws.
     */
    public void setFirstSelect(boolean isSelect){
        serviceContentModelList.get(0).setSelected(isSelect);
        notifyDataSetChanged();
    }

    /**
     * Counts from index 1 to skip the head. With no real items, count 0 equals size - 1 = 0, so
     * this returns true.
     */
    private boolean isAllSelect() {
        int count = 0;
        for (int i = 1; i < serviceContentModelList.size(); i++) {
            if (serviceContentModelList.get(i).isSelected()) {
                count++;
            }
        }
        if (count == serviceContentModelList.size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    private void allSelect() {
        for (int i = 0; i < serviceContentModelList.size(); i++) {
            serviceContentModelList.get(i).setSelected(true);
        }
    }

    /**
     * Mirrors isAllSelect by counting cleared entries from index 1, leaving the head out of the
     * tally.
     */
    private boolean isAllUnSelect() {
        int count = 0;
        for (int i = 1; i < serviceContentModelList.size(); i++) {
            if (!serviceContentModelList.get(i).isSelected()) {
                count++;
            }
        }
        if (count == serviceContentModelList.size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    private void allUnSelect() {
        for (int i = 0; i < serviceContentModelList.size(); i++) {
            serviceContentModelList.get(i).setSelected(false);
        }
    }


    @Override
    public int getCount() {
        return serviceContentModelList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_children, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind attaches a new listener that captures this position.
        ServiceCalssModel serviceContentModel = serviceContentModelList.get(position);
        holder.tv_title.setText(serviceContentModel.getName() + "");

        if (serviceContentModel.isSelected()) {
            holder.tv_title.setBackgroundResource(R.drawable.provide_select);
        } else {
            holder.tv_title.setBackgroundResource(R.drawable.provide_unselect);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AntiShakeUtils.isInvalidClick(v)) {
                    // The clicked entry is flipped first. When it is the head, its new state then
                    // decides whether all others follow it.
                    serviceContentModelList.get(position).setSelected(!serviceContentModelList.get(position).isSelected());
                    if (position == 0) {
                        if (serviceContentModelList.get(0).isSelected()) {
                            allSelect();
                        } else {
                            allUnSelect();
                        }
                    } else {
                        // Clearing any real item clears the head, and selecting the last cleared
                        // one sets it. For example, with A and B selected, clearing B turns the
                        // head off, and selecting B again turns it back on.
                        if (!serviceContentModelList.get(position).isSelected()) {
                            serviceContentModelList.get(0).setSelected(false);
                        }
                        if (isAllSelect()) {
                            serviceContentModelList.get(0).setSelected(true);
                        }
                    }
                    // The callback receives this adapter's own list, head included, not a copy.
                    getDataCallBack.getData(serviceContentModelList);

                }
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        TextView tv_title;
        RelativeLayout root;
    }

    public interface GetDataCallBack{
        void getData(List<ServiceCalssModel> list);
    }
}
