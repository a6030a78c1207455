/*
 * Renders an order's progress as a vertical timeline, with one row per OrderTimeRecordModel. Each
 * row shows the model's name and a dot whose size, color and margin depend on whether the step is
 * bright, plus its detail entries as TimeView children. setData swaps in the list and refreshes.
 * onBindViewHolder adds a connector line above the dot for every row but the first and below it
 * for every row but the last, so neighbouring rows form one continuous line. The added lines are
 * stored on the holder so that rebinding a recycled holder can remove them first.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderTimeRecordDetailModel;
import com.prilalin.myapplication.model.OrderTimeRecordModel;
import com.prilalin.myapplication.moudle.order.view.TimeView;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTimeRecordAdapter extends BaseRecyclerAdapter<OrderTimeRecordAdapter.MyViewHolder> {
    Context mContext;
    List<OrderTimeRecordModel> orderTimeRecordModelList;

    public OrderTimeRecordAdapter(Context mContext) {
        this.mContext = mContext;
        orderTimeRecordModelList = new ArrayList<>();
    }


    /**
     * Keeps the caller's list itself rather than a copy, so it must not be null, and later changes
     * to it show up on the next bind.
     */
    public void setData(List<OrderTimeRecordModel> mData) {
        this.orderTimeRecordModelList = mData;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_time_record, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position, boolean isItem) {
        OrderTimeRecordModel orderTimeRecordModel = orderTimeRecordModelList.get(position);
        holder.tv_title.setText(orderTimeRecordModel.getName());
        // value is the dot's side length in scaled pixels and is reused below as the connector
        // lines' offset from the dot.
        int value;
        if (orderTimeRecordModel.isBright()) {
            holder.iv_dot.setImageResource(R.drawable.green_yq);
            holder.tv_title.setTextColor(Color.parseColor("#00C87C"));
            value = ConfigUtil.getY_h(38);
        } else {
            holder.iv_dot.setImageResource(R.drawable.gray_bg);
            holder.tv_title.setTextColor(Color.parseColor("#333333"));
            value = ConfigUtil.getY_h(26);
        }
        ViewGroup.LayoutParams layoutParams = holder.iv_dot.getLayoutParams();
        layoutParams.width = value;
        layoutParams.height = value;
        holder.iv_dot.setLayoutParams(layoutParams);

        // The cast requires iv_dot's parent to be a RelativeLayout. Bright dots are 38 design
        // units wide with margin 60, and others are 26 wide with margin 66. Since 60 + 19 and 66 +
        // 13 both give 79, both dot centers sit at the 79-unit left margin the connector lines
        // use.
        RelativeLayout.LayoutParams lpv = (RelativeLayout.LayoutParams) holder.iv_dot.getLayoutParams();
        if (orderTimeRecordModel.isBright()) {
            lpv.leftMargin = ConfigUtil.getX_h(60);
        } else {
            lpv.leftMargin = ConfigUtil.getX_h(66);
        }
        holder.iv_dot.setLayoutParams(lpv);
        // A recycled holder can still hold the connector lines of the row it showed before.
        if (holder.line_up != null) {
            holder.rv_root.removeView(holder.line_up);
            holder.line_up = null;
        }
        if (holder.line_down != null) {
            holder.rv_root.removeView(holder.line_down);
            holder.line_down = null;
        }
        /**
         * line_up
         */
        if (position != 0) {
            View line_up = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.iv_dot.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(79);
            // Aligned to the dot's bottom and then raised by the dot's height, this line ends at
            // the dot's top edge.
            lp.bottomMargin = value;
            line_up.setLayoutParams(lp);
            line_up.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_up);
            holder.line_up = line_up;
        }
        /**
         * line_down
         */
        if (position != orderTimeRecordModelList.size() - 1) {
            View line_down = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(79);
            // Starting one dot height below the row's top and ending at line_bottom's bottom, this
            // line runs from the dot down to the row's lower edge.
            lp.topMargin = value;
            line_down.setLayoutParams(lp);
            line_down.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_down);
            holder.line_down = line_down;

        }

        // Detail views left by a recycled holder are removed, and the block stays hidden unless
        // there is at least one detail. getDetails must not return null.
        holder.lay_record.removeAllViews();
        holder.lay_record.setVisibility(View.GONE);
        List<OrderTimeRecordDetailModel> list = orderTimeRecordModel.getDetails();
        if (list.size() > 0) {
            holder.lay_record.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                OrderTimeRecordDetailModel orderTimeRecordDetailModel = list.get(i);
                // The cast requires the adapter's Context to be a BaseActivity. Each detail gets a
                // fresh TimeView whose view is right-aligned with a 20-unit top gap.
                TimeView timeView = new TimeView((BaseActivity) mContext);
                View view = timeView.getView();
                timeView.setData(orderTimeRecordDetailModel);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(ConfigUtil.getX_h(0), ConfigUtil.getY_h(20), ConfigUtil.getX(0), ConfigUtil.getY_h(0));
                lp.gravity = Gravity.RIGHT;
                view.setLayoutParams(lp);
                holder.lay_record.addView(view);
            }
        }else {
            holder.lay_record.setVisibility(View.GONE);
        }


    }


    @Override
    public int getAdapterItemCount() {
        return orderTimeRecordModelList.size();
    }

    /**
     * line_up and line_down are not bound from the layout. They hold the connector views this
     * adapter adds, or null when the row has none.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_root)
        RelativeLayout rv_root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.line_bottom)
        View line_bottom;
        @BindView(R.id.lay_record)
        LinearLayout lay_record;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;
        View line_up;
        View line_down;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
