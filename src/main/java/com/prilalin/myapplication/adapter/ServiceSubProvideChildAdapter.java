/*
 * Shows ServiceCalssModel items in a RecyclerView whose rows each hold a grid of selectable
 * entries backed by ServiceChildrenAdapter, and keeps a list of the currently selected items.
 * setData copies the items and the hasChild mode, rebuilds the selected list and redraws. With
 * hasChild true there is one titled row per item and its grid shows that item's accordion
 * children; with it false a single untitled row shows the whole list in one grid. When a grid
 * reports a change, the row updates the model, rebuilds the selected list and passes it to the
 * callback set by setCallBack. Both grid callbacks call that callback without a null check, so
 * setCallBack must come before any grid reports.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ServiceSubProvideChildAdapter extends RecyclerView.Adapter<ServiceSubProvideChildAdapter.MyViewHolder> {


    private Context mContext;


    private List<ServiceCalssModel> serviceContentModelList;
    /**
     * Holds the items of serviceContentModelList whose isSelected is true, in list order;
     * refreshSelected clears and refills this same instance, so a reference from the getter or the
     * callback changes with it.
     */
    private List<ServiceCalssModel> serviceContentModelListSeleted;
    GetDataCallBack getDataCallBack;
    /**
     * Chooses the layout mode: true gives one row per item, false gives a single row holding every
     * item (see getItemCount).
     */
    boolean hasChild;


    public void setCallBack(GetDataCallBack callBack) {
        this.getDataCallBack = callBack;
    }


    public ServiceSubProvideChildAdapter(Context mContext) {
        this.mContext = mContext;
        this.serviceContentModelList = new ArrayList<>();
        this.serviceContentModelListSeleted = new ArrayList<>();
    }


    /**
     * Copies the elements, not the list, so later changes to the caller's list don't reach the
     * adapter; the item objects are shared, so their selected flags are too. An empty list with
     * hasChild true gives zero rows.
     */
    public void setData(List<ServiceCalssModel> serviceContentModelListt, boolean hasChild) {
        this.hasChild = hasChild;
        serviceContentModelList.clear();
        for (int i = 0; i < serviceContentModelListt.size(); i++) {
            serviceContentModelList.add(serviceContentModelListt.get(i));
        }
        refreshSelected();
        notifyDataSetChanged();
    }


    public List<ServiceCalssModel> getServiceContentModelListSeleted() {
        return serviceContentModelListSeleted;
    }


    /**
     * Scans in order, so for items A (selected), B, C (selected) the list becomes [A, C].
     */
    private void refreshSelected() {
        serviceContentModelListSeleted.clear();
        for (int i = 0; i < serviceContentModelList.size(); i++) {
            if (serviceContentModelList.get(i).isSelected()) {
                serviceContentModelListSeleted.add(serviceContentModelList.get(i));
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view

        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sub_provide, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        if (hasChild) {


            final ServiceCalssModel serviceContentModel = serviceContentModelList.get(position);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(serviceContentModel.getName() + "");
            List<ServiceCalssModel> children = serviceContentModel.getAccordions();

            if (serviceContentModel.isAccordion()) {
                holder.lay_child.setVisibility(View.VISIBLE);
                // A new child adapter is built on every bind, so a reused holder drops the adapter
                // of the row it showed before.
                holder.serviceChildrenAdapter = new ServiceChildrenAdapter(mContext);
                holder.serviceChildrenAdapter.setData(children);
                // With no children, the grid's first-select state is taken from the item's own
                // selected flag.
                if (children.size() == 0)
                    holder.serviceChildrenAdapter.setFirstSelect(serviceContentModel.isSelected());
                holder.gv_children.setAdapter(holder.serviceChildrenAdapter);
                holder.serviceChildrenAdapter.setCallBack(new ServiceChildrenAdapter.GetDataCallBack() {
                    @Override
                    public void getData(List<ServiceCalssModel> serviceChildrenContentModelListSeletedBack) {

                        // The check runs before the first element is removed, so that element
                        // still counts: for [x (selected), y, z] the item is marked selected and
                        // then [y, z] is stored as its accordions.
                        if (checkSelect(serviceChildrenContentModelListSeletedBack)) {
                            // position is the value captured when this row was bound.
                            serviceContentModelList.get(position).setSelected(true);

                        } else {
                            serviceContentModelList.get(position).setSelected(false);
                        }
                        serviceChildrenContentModelListSeletedBack.remove(0);

                        serviceContentModelList.get(position).setAccordions(serviceChildrenContentModelListSeletedBack);
                        // After the model changes, rows are redrawn, the selected list is rebuilt
                        // from the updated flags, and that list is passed upward.
                        notifyDataSetChanged();
                        refreshSelected();
                        getDataCallBack.getData(serviceContentModelListSeleted);
                    }
                });


            } else {
                holder.lay_child.setVisibility(View.GONE);
            }


        } else {
            // In this mode the one row has no title and its grid takes the whole list.
            holder.tv.setVisibility(View.GONE);
            holder.lay_child.setVisibility(View.VISIBLE);
            final List<ServiceCalssModel> children = serviceContentModelList;

            if (children != null && children.size() > 0) {
                holder.serviceChildrenAdapter = new ServiceChildrenAdapter(mContext);
                holder.serviceChildrenAdapter.setData(children);


                holder.gv_children.setAdapter(holder.serviceChildrenAdapter);
                holder.serviceChildrenAdapter.setCallBack(new ServiceChildrenAdapter.GetDataCallBack() {
                    @Override
                    public void getData(List<ServiceCalssModel> serviceChildrenContentModelListSeletedBack) {
                        // Only the first element of the returned list is dropped here; no item's
                        // selected flag is changed on this side before refreshSelected rebuilds
                        // the list.
                        serviceChildrenContentModelListSeletedBack.remove(0);
                        notifyDataSetChanged();
                        refreshSelected();
                        getDataCallBack.getData(serviceContentModelListSeleted);


                    }
                });

            } else {
                holder.lay_child.setVisibility(View.GONE);
            }
        }







    }

    /**
     * Returns true as soon as one element is selected; an empty list gives false.
     */
    private boolean checkSelect(List<ServiceCalssModel> list) {
        boolean check=false;
        for (int i=0;i<list.size();i++){
            if(list.get(i).isSelected()){
                check=true;
                break;
            }

        }
        return check;
    }

    public interface GetDataCallBack {
        void getData(List<ServiceCalssModel> serviceContentModelListSeletedBack);
    }

    @Override
    public int getItemCount() {
        // One row when hasChild is false, even for an empty list; onBindViewHolder then hides that
        // row's grid area.
        return hasChild ? serviceContentModelList.size() : 1;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv;
        @BindView(R.id.gv_children)
        MyGridView gv_children;
        @BindView(R.id.lay_child)
        LinearLayout lay_child;
        ServiceChildrenAdapter serviceChildrenAdapter;

        /**
         * Views are bound only when isItem is true; onCreateViewHolder always passes true.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }

        }
    }

}
