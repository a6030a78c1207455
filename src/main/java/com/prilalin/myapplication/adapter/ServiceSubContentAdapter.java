/*
 * Shows service class models in a RecyclerView in one of two modes chosen by setData. With
 * hasChild true, each model gets a row with its name and, if it is an accordion, a grid of its
 * accordion children. With hasChild false, a single row shows every model in one grid. Each grid
 * gets a fresh ServiceChildrenAdapter. When that adapter reports a selection, this adapter updates
 * the models, recomputes its selected list, redraws, and passes that list to the callback from
 * setCallBack. That callback must be set before any grid reports a selection, or the forwarding
 * call throws NullPointerException.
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

public class ServiceSubContentAdapter extends RecyclerView.Adapter<ServiceSubContentAdapter.MyViewHolder> {
    private Context mContext;
    private List<ServiceCalssModel> serviceContentModelList;
    /**
     * Holds the models whose isSelected is true, in list order. refreshSelected fills it, and the
     * same instance is passed out by the getter and the callback.
     */
    private List<ServiceCalssModel> serviceContentModelListSeleted;
    /**
     * True gives one row per model; false gives one row whose grid shows all models.
     */
    boolean hasChild;
    GetDataCallBack getDataCallBack;

    public void setCallBack(GetDataCallBack getDataCallBack) {
        this.getDataCallBack = getDataCallBack;
    }

    public ServiceSubContentAdapter(Context mContext) {
        this.mContext = mContext;
        serviceContentModelList = new ArrayList<>();
        serviceContentModelListSeleted = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later adds or removes on the caller's
     * list are not seen, but the model objects are shared. Selection is recomputed before
     * notifyDataSetChanged so the getter matches the new data. A null list throws
     * NullPointerException on size().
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

    /**
     * Returns the live internal list; it is cleared and refilled on every refreshSelected.
     */
    public List<ServiceCalssModel> getServiceContentModelListSeleted() {
        return serviceContentModelListSeleted;
    }
    public List<ServiceCalssModel> getServiceContentModelList() {
        return serviceContentModelList;
    }

    /**
     * Example: models [A selected, B, C selected] leave the list as [A, C].
     */
    private void refreshSelected() {
        serviceContentModelListSeleted.clear();
        for (int i = 0; i < serviceContentModelList.size(); i++)
            if (serviceContentModelList.get(i).isSelected()) {
                serviceContentModelListSeleted.add(serviceContentModelList.get(i));
            }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is ignored, so every row uses item_sub_content. Passing true makes the holder
        // bind its view fields.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_sub_content, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (hasChild) {
            ServiceCalssModel serviceContentModel = serviceContentModelList.get(position);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(serviceContentModel.getName() + "");
            final List<ServiceCalssModel> children = serviceContentModel.getAccordions();
            if (serviceContentModel.isAccordion()) {
                holder.lay_child.setVisibility(View.VISIBLE);
                // A new child adapter is built on each bind, replacing any one left on a recycled
                // holder.
                holder.serviceChildrenAdapter = new ServiceChildrenAdapter(mContext);
                holder.serviceChildrenAdapter.setData(children);
                // The parent's selected state is handed to the child adapter only when the
                // accordion list is empty.
                if (children.size() == 0)
                    holder.serviceChildrenAdapter.setFirstSelect(serviceContentModel.isSelected());
                holder.gv_children.setAdapter(holder.serviceChildrenAdapter);
                holder.serviceChildrenAdapter.setCallBack(new ServiceChildrenAdapter.GetDataCallBack() {
                    @Override
                    public void getData(List<ServiceCalssModel> serviceChildrenContentModelListSeletedBack) {
                        // checkSelect runs before the first entry is removed, so a selected first
                        // entry still marks the parent selected. The index used is the position
                        // captured when this row was bound.
                        if (checkSelect(serviceChildrenContentModelListSeletedBack))
                            serviceContentModelList.get(position).setSelected(true);
                        else
                            serviceContentModelList.get(position).setSelected(false);
                        // The returned list must have at least one entry, or remove(0) throws
                        // IndexOutOfBoundsException. What remains replaces the model's accordion
                        // list.
                        serviceChildrenContentModelListSeletedBack.remove(0);
                        serviceContentModelList.get(position).setAccordions(serviceChildrenContentModelListSeletedBack);
                        notifyDataSetChanged();
                        // This runs after setSelected, so the parent's new flag is included in the
                        // list sent to the callback.
                        refreshSelected();
                        getDataCallBack.getData(serviceContentModelListSeleted);
                    }
                });
            } else {
                holder.lay_child.setVisibility(View.GONE);
            }
        } else {
            holder.tv.setVisibility(View.GONE);
            holder.lay_child.setVisibility(View.VISIBLE);
            // The grid shows the adapter's own list, so refreshSelected reads the isSelected flags
            // of the same model objects.
            final List<ServiceCalssModel> children = serviceContentModelList;
            if (children != null && children.size() > 0) {
                holder.serviceChildrenAdapter = new ServiceChildrenAdapter(mContext);
                holder.serviceChildrenAdapter.setData(children);
                holder.gv_children.setAdapter(holder.serviceChildrenAdapter);
                holder.serviceChildrenAdapter.setCallBack(new ServiceChildrenAdapter.GetDataCallBack() {
                    @Override
                    public void getData(List<ServiceCalssModel> serviceChildrenContentModelListSeletedBack) {
                        // The first entry is removed, but the shortened list is not stored
                        // anywhere.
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
     * Returns true at the first selected entry; an empty list gives false.
     */
    private boolean checkSelect(List<ServiceCalssModel> list) {
        boolean check = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                check = true;
                break;
            }
        }
        return check;
    }

    @Override
    public int getItemCount() {
        // In single-row mode the count is 1 even for an empty list; the bind then hides lay_child.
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

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            // With isItem false the view fields stay null, and onBindViewHolder would fail on
            // them.
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives this adapter's live selected list, not a copy.
     */
    public interface GetDataCallBack {
        void getData(List<ServiceCalssModel> serviceContentModelListSeleted);
    }
}
