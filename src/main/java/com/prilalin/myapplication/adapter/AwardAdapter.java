/*
 * Draws a vertical timeline of accumulated working-time records. Each row shows a title and a dot,
 * green and larger when the record is bright, gray and smaller otherwise, and connector lines
 * added in code join it to its neighbours. Under the title, lay_record gets one TimeView per
 * detail entry. Because rows are recycled, each bind first removes the lines and detail views left
 * from the previous item and then rebuilds them for the current position.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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

/**
 * 累计工时
 */

public class AwardAdapter extends BaseRecyclerAdapter<AwardAdapter.MyViewHolder> {

    List<OrderTimeRecordModel> orderTimeRecordModelList;
    Context mContext;

    public AwardAdapter(Context mContext) {
        this.mContext = mContext;
        orderTimeRecordModelList = new ArrayList<>();
    }

    /**
     * The list is kept by reference and must not be null, since both the item count and the
     * last-row check read its size.
     */
    public void setData(List<OrderTimeRecordModel> orderTimeRecordModelList) {
        this.orderTimeRecordModelList = orderTimeRecordModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_award, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        OrderTimeRecordModel orderTimeRecordModel = orderTimeRecordModelList.get(position);
        holder.tv_title.setText(orderTimeRecordModel.getName());
        RelativeLayout.LayoutParams lpv = null;
        int value;
        if (orderTimeRecordModel.isBright()) {
            holder.iv_dot.setImageResource(R.drawable.green_yq);
            holder.tv_title.setTextColor(Color.parseColor("#00C87C"));
            // Sizes go through ConfigUtil's scaling helpers from raw values: a bright dot is 38
            // across and a plain one 26. The same value later sets the gap between each connector
            // line and the dot.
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
        lpv = (RelativeLayout.LayoutParams) holder.iv_dot.getLayoutParams();
        // The margin shifts by half the size difference to keep the dot's centre fixed. In the raw
        // values passed to ConfigUtil, 60 + 38/2 and 66 + 26/2 both give 79, the left margin of
        // the 2-wide connector lines, so a line runs through the dot's centre either way.
        if (orderTimeRecordModel.isBright()) {
            lpv.leftMargin = ConfigUtil.getX_h(60);
        } else {
            lpv.leftMargin = ConfigUtil.getX_h(66);
        }
        holder.iv_dot.setLayoutParams(lpv);
        // Lines from an earlier bind of this recycled holder are removed first; without this,
        // every rebind would stack another pair of lines in rv_root.
        if (holder.line_up != null) {
            holder.rv_root.removeView(holder.line_up);
            holder.line_up = null;
        }
        if (holder.line_down != null) {
            holder.rv_root.removeView(holder.line_down);
            holder.line_down = null;
        }
        // Only rows after the first get a line above. It runs from the parent's top and ends value
        // above the dot's bottom edge, which is the dot's top.
        if (position != 0) {
            View line_up = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.iv_dot.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(79);
            lp.bottomMargin = value;
            line_up.setLayoutParams(lp);
            line_up.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_up);
            holder.line_up = line_up;
        }
        // Only rows before the last get a line below. It starts value below the parent's top and
        // stretches to line_bottom's bottom edge, so a list with a single item draws neither line.
        if (position != orderTimeRecordModelList.size() - 1) {
            View line_down = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(79);
            lp.topMargin = value;
            line_down.setLayoutParams(lp);
            line_down.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_down);
            holder.line_down = line_down;
        }
        // The detail area is emptied and hidden first so TimeViews from a reused row never show.
        // It becomes visible again only when this record has details.
        holder.lay_record.removeAllViews();
        holder.lay_record.setVisibility(View.GONE);
        List<OrderTimeRecordDetailModel> list = orderTimeRecordModel.getDetails();
        if (list.size() > 0) {
            holder.lay_record.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                OrderTimeRecordDetailModel orderTimeRecordDetailModel = list.get(i);
                // The adapter's context must be a BaseActivity, or this cast throws
                // ClassCastException.
                TimeView timeView = new TimeView((BaseActivity) mContext);
                View view = timeView.getView();
                timeView.setData(orderTimeRecordDetailModel);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(ConfigUtil.getX_h(0), ConfigUtil.getY_h(0), ConfigUtil.getX(0), ConfigUtil.getY_h(0));
                view.setLayoutParams(lp);
                holder.lay_record.addView(view);
            }
        } else {
            holder.lay_record.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return orderTimeRecordModelList.size();
    }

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
        /**
         * These connector views are not found by id; onBindViewHolder creates them and keeps them
         * here so the next bind of this holder can remove them.
         */
        View line_up;
        View line_down;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
