/*
 * Lists complaint records in a BaseRecyclerAdapter-backed list, one order row per ComplainModel.
 * setData replaces the backing list and redraws. onBindViewHolder fills each row from the model at
 * that position and turns the numeric complaint status into a label. A tap starts
 * BadOrderInfoActivity with that row's complaint. getAdapterItemCount reads the same list, so row
 * count and binding always agree.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Complaints: order number, complaint state, subject, address, time, amount and problem. A tap
 * opens the complaint detail.
 */
public class ComplainOrdersAdapter extends BaseRecyclerAdapter<ComplainOrdersAdapter.MyViewHolder> {
    /**
     * Used both to read string resources for the status label and to start the detail activity, so
     * it must be a context that can start activities.
     */
    Context mContext;
    /**
     * Starts empty, so the list shows zero rows until setData is called.
     */
    List<ComplainModel> complainModelList = new ArrayList<>();

    public ComplainOrdersAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy; later changes to that list appear only
     * after another notify.
     */
    public void setData(List<ComplainModel> complainModelList) {
        this.complainModelList = complainModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        // Captured as final so the click listener built below opens this row's complaint; binding
        // a recycled holder again replaces that listener.
        final ComplainModel complainModel = complainModelList.get(position);
        holder.tv_order_no.setText("订单编号：" + complainModel.getOrderNo());
        // Same wording as the complaint progress on the detail screen.
        switch (complainModel.getComplainStatus()) {
            case -1:
                holder.tv_state.setText("已撤销");
                break;
            case 1:
                holder.tv_state.setText(mContext.getString(R.string.system_check1));
                break;
            case 2:
                holder.tv_state.setText(mContext.getString(R.string.has_deal));
                break;
            case 3:
                holder.tv_state.setText(mContext.getString(R.string.complain_failture));
                break;
            default:
                // Any other status, for example 0 or 4, clears the label so a recycled row does
                // not keep the previous row's state text.
                holder.tv_state.setText("");
                break;
        }
        // Concatenating with "" turns the value into text, so a null subject shows as "null".
        holder.tv_subject.setText("" + complainModel.getOrderSubject());
        holder.tv_address.setText("服务地址：" + complainModel.getAddress());
        holder.tv_time.setText("投诉时间：" + complainModel.getCreateTime());
        holder.tv_amount.setText("订单金额：" + complainModel.getOrderAmount() + "元");
        holder.tv_notice.setText("投诉问题：" + complainModel.getProblem());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap rejected by AntiShakeUtils does nothing, so a quick double tap does not
                // open the detail screen twice.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, BadOrderInfoActivity.class);
                // The detail screen receives the number 2 under "type" and the complaint object
                // under "complain".
                intent.putExtra("type", 2);
                intent.putExtra("complain", complainModel.getComplain());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return complainModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_notice)
        TextView tv_notice;

        /**
         * isItem decides whether ButterKnife fills the view fields; false leaves them null.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
