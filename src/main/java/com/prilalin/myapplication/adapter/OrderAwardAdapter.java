/*
 * Fills an order-award list row by row. Each OrderAwardModel becomes an item_order_award row
 * showing: whether the award has been issued; either the total amount or a no-money panel; up to
 * four award nodes (events 10, 20, 30, 40) styled as earned or unearned; a trade icon; the
 * subject; and a click area that opens OrderInfoActivity for that order. setData swaps in the list
 * and forces a full redraw, and both getAdapterItemCount and onBindViewHolder read that same list
 * by position. Because rows are recycled, binding first hides every node group and resets the
 * holder's presence flags, then turns on only what the current model contains.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.AwardAcceptModel;
import com.prilalin.myapplication.model.OrderAwardModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the base adapter's isItem-taking create and bind methods and its getAdapterItemCount,
 * rather than the plain RecyclerView ones.
 */
public class OrderAwardAdapter extends BaseRecyclerAdapter<OrderAwardAdapter.MyViewHolder> {
    /**
     * Context that row clicks use to start OrderInfoActivity.
     */
    Context mContext;
   /**
    * Holds the same list object the caller passed to setData, not a copy, so later changes the
    * caller makes to it are read on the next bind or count.
    */
   List<OrderAwardModel> currentModelList ;
    /**
     * Holds one row's views. The four has flags record which award nodes the current model
     * contains, so iv_1 to iv_3 visibility can be decided after the node loop.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.lay_money)
        LinearLayout lay_money;
        @BindView(R.id.rv_no_money)
        RelativeLayout rv_no_money;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.iv_quote)
        ImageView iv_quote;
        @BindView(R.id.iv_quote_select)
        ImageView iv_quote_select;
        @BindView(R.id.tv_quote)
        TextView tv_quote;
        @BindView(R.id.tv_quote_money)
        TextView tv_quote_money;
        @BindView(R.id.iv_appoint)
        ImageView iv_appoint;
        @BindView(R.id.iv_appoint_select)
        ImageView iv_appoint_select;
        @BindView(R.id.tv_appoint)
        TextView tv_appoint;
        @BindView(R.id.tv_appoint_money)
        TextView tv_appoint_money;
        @BindView(R.id.iv_sign)
        ImageView iv_sign;
        @BindView(R.id.iv_sign_select)
        ImageView iv_sign_select;
        @BindView(R.id.tv_sign)
        TextView tv_sign;
        @BindView(R.id.tv_sign_money)
        TextView tv_sign_money;
        @BindView(R.id.iv_apply)
        ImageView iv_apply;
        @BindView(R.id.iv_apply_select)
        ImageView iv_apply_select;
        @BindView(R.id.tv_apply)
        TextView tv_apply;
        @BindView(R.id.tv_apply_money)
        TextView tv_apply_money;
        @BindView(R.id.iv_trade)
        ImageView iv_trade;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.rv_see_order)
        RelativeLayout rv_see_order;
        @BindView(R.id.lay_node)
        LinearLayout lay_node;
        @BindView(R.id.tv_no_remark)
        TextView tv_no_remark;
        @BindView(R.id.root)
        LinearLayout root;

        /**
         * Per-row state that is rewritten on every multi-node bind; the flags carry no meaning
         * from one bind to the next.
         */
        boolean hasQuote=false;
        boolean hasAppoint=false;
        boolean hasSign=false;
        boolean hasApply=false;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_3)
        ImageView iv_3;

        @BindView(R.id.lay_4)
        LinearLayout lay_4;
        @BindView(R.id.lay_3)
        LinearLayout lay_3;
        @BindView(R.id.lay_2)
        LinearLayout lay_2;
        @BindView(R.id.lay_1)
        LinearLayout lay_1;
        /**
         * Views are bound only when isItem is true. Holders made through getViewHolder pass false,
         * so every one of their view fields stays null and they have no views to update.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if(isItem){
                ButterKnife.bind(this,view);
            }

        }


    }
    /**
     * Starts with an empty list so the item count is zero before setData is first called.
     */
    public OrderAwardAdapter(Context context) {
        mContext = context;
        currentModelList = new ArrayList<>();
    }
    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound. A
     * null list makes getAdapterItemCount throw.
     */
    public void setData(List<OrderAwardModel> promiseModelList) {

        currentModelList=promiseModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Builds an unbound holder around an existing view; see the isItem rule in the
        // MyViewHolder constructor.
        return new MyViewHolder(view, false);
    }



    /**
     * Inflates item_order_award with attachToRoot false, because the RecyclerView attaches the row
     * itself; the parent's context gives the row the parent's theme.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_award, parent,false);
        MyViewHolder vh = new MyViewHolder(v,true);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position,boolean isItem) {
        // Final so the click listener below can capture it; the listener then opens the order
        // bound here.
        final OrderAwardModel model=currentModelList.get(position);


        int state=model.getState();
        int status=model.getStatus();
        // A state of 1 selects the issued text in green #5FC484. Any other value shows the pending
        // text in #333333.
        if ((state==1)) {
            holder.tv_state.setText("奖励已发放");
            holder.tv_state.setTextColor(Color.parseColor("#5FC484"));
        }else {
            holder.tv_state.setText("奖励待发放");
            holder.tv_state.setTextColor(Color.parseColor("#333333"));
        }

        int trade=model.getTrade();
        // Only trade 2 can hide the amount. It shows when state is 1 or status is 7 or 8;
        // otherwise rv_no_money replaces it. Example: trade 2, state 0, status 5 gives lay_money
        // GONE and rv_no_money VISIBLE, while trade 1 with the same values shows the award.
        if (trade==2) {

            if (state==1) {
                holder.lay_money.setVisibility(View.VISIBLE);
                holder.rv_no_money.setVisibility(View.GONE);
                // The empty-string prefix makes setText always receive a String, never a number it
                // could take as a resource ID.
                holder.tv_money.setText(""+model.getAward());
            }else {
                if ((status==7)||(status==8)) {
                    holder.lay_money.setVisibility(View.VISIBLE);
                    holder.rv_no_money.setVisibility(View.GONE);
                    holder.tv_money.setText(""+model.getAward());

                }else {
                    holder.lay_money.setVisibility(View.GONE);
                    holder.rv_no_money.setVisibility(View.VISIBLE);
                }
            }

        }else {
            holder.lay_money.setVisibility(View.VISIBLE);
            holder.rv_no_money.setVisibility(View.GONE);
            holder.tv_money.setText(""+model.getAward());
        }

        List<AwardAcceptModel> list=model.getList();
        // With fewer than two nodes, a single remark line replaces the node strip. This branch
        // reads node 0, so the list must hold at least one node.
        if (list.size()<2) {
            holder.lay_node.setVisibility(View.GONE);
            holder.tv_no_remark.setVisibility(View.VISIBLE);

            AwardAcceptModel node=list.get(0);
            int event=node.getEvent();
            // Only event codes 10 to 40 set remark text; any other code leaves the text the
            // recycled holder already had. For code 10, trade 3 gets the order-taking wording and
            // every other trade gets the quote wording, matching the tv_quote label chosen further
            // down.
            switch (event) {
                case 10://报价10（获得）
                    if (trade==3) {
                        holder.tv_no_remark.setText("获得接单奖励");
                    }else {
                        holder.tv_no_remark.setText("获得报价奖励");
                    }

                    break;
                case 20://预约20（获得）
                    holder.tv_no_remark.setText("获得预约奖励");
                    break;
                case 30://签到30（获得）
                    holder.tv_no_remark.setText("获得签到奖励");
                    break;
                case 40://好评40（获得）
                    holder.tv_no_remark.setText("获得好评奖励");
                    break;
            }

        }else {
            holder.lay_node.setVisibility(View.VISIBLE);
            holder.tv_no_remark.setVisibility(View.GONE);

            // Every group and image is hidden first because holders are recycled. The loop then
            // shows only the groups for events present in this model.
            holder.lay_1.setVisibility(View.GONE);
            holder.lay_2.setVisibility(View.GONE);
            holder.lay_3.setVisibility(View.GONE);
            holder.lay_4.setVisibility(View.GONE);

            holder.iv_1.setVisibility(View.GONE);
            holder.iv_2.setVisibility(View.GONE);
            holder.iv_3.setVisibility(View.GONE);

            // Reset on each bind so flags from the previously bound order do not carry over.
            holder.hasQuote=false;
            holder.hasAppoint=false;
            holder.hasSign=false;
            holder.hasApply=false;
            // Nodes may come in any order, and each event code maps to a fixed group: 10 to lay_1,
            // 20 to lay_2, 30 to lay_3, 40 to lay_4. A repeated code overwrites the same group
            // with the later node's values.
            for (int i = 0; i < list.size(); i++) {
                AwardAcceptModel node=list.get(i);
                int event=node.getEvent();
                if (event==10) {//报价10
                    holder.lay_1.setVisibility(View.VISIBLE);

                    holder.hasQuote=true;

                    // Node state 2 marks an earned node: the _get icon, the visible check image
                    // and a green amount. Any other state shows the _without icon, makes the
                    // select image INVISIBLE so it keeps its space, and shows the not-earned text
                    // in grey.
                    if (node.getState()==2) {
                        holder.iv_quote.setImageResource(R.drawable.award_quote_get);
                        holder.iv_quote_select.setVisibility(View.VISIBLE);
                        holder.tv_quote.setTextColor(Color.parseColor("#333333"));

                        // Same rule as the row total: for trade 2 the amount appears only at
                        // status 7 or 8, and the earned label stands in otherwise. For example, an
                        // award of 5 at trade 1 reads 5元.
                        if (trade==2) {
                            if ((status==7)||(status==8)) {
                                holder.tv_quote_money.setText(node.getAward()+"元");
                            }else {
                                holder.tv_quote_money.setText("已获得");
                            }
                        }else {
                            holder.tv_quote_money.setText(node.getAward()+"元");
                        }


                        holder.tv_quote_money.setTextColor(Color.parseColor("#5FC484"));
                    }else {
                        holder.iv_quote.setImageResource(R.drawable.award_quote_without);
                        holder.iv_quote_select.setVisibility(View.INVISIBLE);
                        // #4d333333 is #333333 with alpha 0x4d, about 30% opacity, which dims the
                        // label of an unearned node.
                        holder.tv_quote.setTextColor(Color.parseColor("#4d333333"));

                        holder.tv_quote_money.setText("未获得");
                        holder.tv_quote_money.setTextColor(Color.parseColor("#999999"));

                    }

                } else if (event==20) {//预约20
                    // The appoint, sign and apply branches repeat the quote rules, each with its
                    // own views and drawables.
                    holder.lay_2.setVisibility(View.VISIBLE);

                    holder.hasAppoint=true;

                    if (node.getState()==2) {
                        holder.iv_appoint.setImageResource(R.drawable.award_appoint_get);
                        holder.iv_appoint_select.setVisibility(View.VISIBLE);
                        holder.tv_appoint.setTextColor(Color.parseColor("#333333"));

                        if (trade==2) {
                            if ((status==7)||(status==8)) {
                                holder.tv_appoint_money.setText(node.getAward()+"元");
                            }else {
                                holder.tv_appoint_money.setText("已获得");
                            }
                        }else {
                            holder.tv_appoint_money.setText(node.getAward()+"元");
                        }


                        holder.tv_appoint_money.setTextColor(Color.parseColor("#5FC484"));
                    }else {
                        holder.iv_appoint.setImageResource(R.drawable.award_appoint_without);
                        holder.iv_appoint_select.setVisibility(View.INVISIBLE);
                        holder.tv_appoint.setTextColor(Color.parseColor("#4d333333"));

                        holder.tv_appoint_money.setText("未获得");
                        holder.tv_appoint_money.setTextColor(Color.parseColor("#999999"));

                    }


                }else if (event==30) {//签到30
                    holder.lay_3.setVisibility(View.VISIBLE);

                    holder.hasSign=true;

                    if (node.getState()==2) {
                        holder.iv_sign.setImageResource(R.drawable.award_sign_get);
                        holder.iv_sign_select.setVisibility(View.VISIBLE);
                        holder.tv_sign.setTextColor(Color.parseColor("#333333"));
                        if (trade==2) {
                            if ((status==7)||(status==8)) {
                                holder.tv_sign_money.setText(node.getAward()+"元");
                            }else {
                                holder.tv_sign_money.setText("已获得");
                            }
                        }else {
                            holder.tv_sign_money.setText(node.getAward()+"元");
                        }

                        holder.tv_sign_money.setTextColor(Color.parseColor("#5FC484"));
                    }else {
                        holder.iv_sign.setImageResource(R.drawable.award_sign_without);
                        holder.iv_sign_select.setVisibility(View.INVISIBLE);
                        holder.tv_sign.setTextColor(Color.parseColor("#4d333333"));

                        holder.tv_sign_money.setText("未获得");
                        holder.tv_sign_money.setTextColor(Color.parseColor("#999999"));
                    }


                }else if (event==40) {//好评40
                    holder.lay_4.setVisibility(View.VISIBLE);

                    holder.hasApply=true;

                    if (node.getState()==2) {
                        holder.iv_apply.setImageResource(R.drawable.award_apply_get);
                        holder.iv_apply_select.setVisibility(View.VISIBLE);
                        holder.tv_apply.setTextColor(Color.parseColor("#333333"));
                        if (trade==2) {
                            if ((status==7)||(status==8)) {
                                holder.tv_apply_money.setText(node.getAward()+"元");
                            }else {
                                holder.tv_apply_money.setText("已获得");
                            }
                        }else {
                            holder.tv_apply_money.setText(node.getAward()+"元");
                        }


                        holder.tv_apply_money.setTextColor(Color.parseColor("#5FC484"));
                    }else {
                        holder.iv_apply.setImageResource(R.drawable.award_apply_without);
                        holder.iv_apply_select.setVisibility(View.INVISIBLE);
                        holder.tv_apply.setTextColor(Color.parseColor("#4d333333"));

                        holder.tv_apply_money.setText("未获得");
                        holder.tv_apply_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
            // Decided after the loop because it needs all four flags. iv_1 shows only when the
            // quote node is present together with any later node; iv_2 follows the same rule for
            // appoint before sign or apply, and iv_3 for sign before apply. Example: nodes 10 and
            // 30 give iv_1 visible, iv_2 hidden (no appoint) and iv_3 hidden (no apply). When the
            // leading flag is false, the image stays GONE from the reset above.
            if (holder.hasQuote) {
                if (holder.hasAppoint||holder.hasSign||holder.hasApply) {
                    holder.iv_1.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_1.setVisibility(View.GONE);
                }
            }

            if (holder.hasAppoint) {
                if (holder.hasSign||holder.hasApply) {
                    holder.iv_2.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_2.setVisibility(View.GONE);
                }
            }

            if (holder.hasSign) {
                if (holder.hasApply) {
                    holder.iv_3.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_3.setVisibility(View.GONE);
                }
            }

        }

        // Sets the quote label to match the trade: order-taking for trade 3, quote for trades 1
        // and 2. Other trade values change neither the icon nor the label, so those keep what the
        // recycled holder showed.
        switch (trade) {
            case 1:
                holder.iv_trade.setBackgroundResource(R.drawable.trade_1_xx);
                holder.tv_quote.setText("报价");
                break;
            case 2:
                holder.iv_trade.setBackgroundResource(R.drawable.trade_2_xx);
                holder.tv_quote.setText("报价");
                break;
            case 3:
                holder.iv_trade.setBackgroundResource(R.drawable.trade_3_xx);
                holder.tv_quote.setText("接单");
                break;
        }

        holder.tv_subject.setText(""+model.getSubject());

        // A new listener is set on every bind, so a recycled row opens the order of the model it
        // now shows.
        holder.rv_see_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order", model.getOrder());
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * The count comes from the same list that onBindViewHolder indexes, so positions match it
     * after each setData.
     */
    @Override
    public int getAdapterItemCount() {
        return currentModelList.size();
    }

}
