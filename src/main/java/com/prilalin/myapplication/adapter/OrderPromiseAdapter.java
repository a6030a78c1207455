/*
 * BaseAdapter for a list of promise texts. setData copies the given models into the adapter's own
 * list and redraws, and getView fills one tv_promise1 per row with that model's promise, reusing
 * rows through a ViewHolder stored in the view's tag.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.PromiseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderPromiseAdapter extends BaseAdapter {
    private List<PromiseModel> promiseModelList=new ArrayList<>();
    private Context mContext;

    public OrderPromiseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies element by element into the adapter's own list, so later changes to the caller's list
     * are not seen until setData runs again.
     */
    public void setData(List<PromiseModel> promiseModelList) {
        this.promiseModelList.clear();
        for (int i = 0; i < promiseModelList.size(); i++) {
            this.promiseModelList.add(promiseModelList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return promiseModelList != null ? promiseModelList.size() : 0;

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use of a row inflates item_order_promise and caches its text view in the tag;
        // recycled rows skip the lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_promise, null);
            //初始化文本控件
            holder.tv_promise1 = (TextView) convertView.findViewById(R.id.tv_promise1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_promise1.setText(""+promiseModelList.get(position).getPromise());
        return convertView;
    }

    public final class ViewHolder {
        TextView tv_promise1;
        ImageView iv1;

    }
}
