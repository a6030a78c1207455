/*
 * A list adapter that shows each PromiseModel's promise text on its own row. setData copies the
 * given elements into the adapter's own list and refreshes, so later changes to the caller's list
 * do not reach the rows until setData is called again.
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

public class ServicePromiseNewChildAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter and refilled only by setData.
     */
    private List<PromiseModel> promiseModelList = new ArrayList<>();

    public ServicePromiseNewChildAdapter(Context context) {
        mContext = context;
    }

    /**
     * The argument must be non-null, since its size is read directly; an empty list clears all
     * rows.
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
        if (promiseModelList != null) {
            return promiseModelList.size();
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

            // The holder is cached in the view's tag, so recycled rows skip the lookup.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_promise_child_new, null);
            holder.tv_promise1 = convertView.findViewById(R.id.tv_promise1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // String concatenation turns a null promise into the text "null" rather than throwing.
        holder.tv_promise1.setText("" + promiseModelList.get(position).getPromise());
        return convertView;
    }


    public final class ViewHolder {
        ImageView iv1;
        TextView tv_promise1;
    }
}
