/*
 * Feeds a RecyclerView with expired award records, one OrderAwardModel per row, through
 * BaseRecyclerAdapter's onCreateViewHolder, onBindViewHolder and getAdapterItemCount. setData
 * swaps in a new list and forces a full redraw. onBindViewHolder then uses the model's trade,
 * state and status codes and its AwardAcceptModel nodes to choose between the total amount or a
 * no-money panel, and between a single remark line or a row of up to four reward steps joined by
 * connector images. The holder's has* flags carry which steps appeared from the node loop to the
 * connector pass within one bind.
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

public class ExpireAwardAdapter extends BaseRecyclerAdapter<ExpireAwardAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Backing list for getAdapterItemCount and onBindViewHolder. It starts empty, so the adapter
     * can be attached before setData is called.
     */
    List<OrderAwardModel> currentModelList;

    public ExpireAwardAdapter(Context context) {
        mContext = context;
        currentModelList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next bind. A null list would make getAdapterItemCount throw.
     */
    public void setData(List<OrderAwardModel> receiveAwardModelList){
        currentModelList = receiveAwardModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Holders made here skip ButterKnife.bind because isItem is false. All their view fields
        // stay null, so passing one to onBindViewHolder would throw a NullPointerException.
        return new MyViewHolder(view, false);
    }

    @Override
    public ExpireAwardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies layout params for the item's root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expire_award, parent, false);
        MyViewHolder vh = new MyViewHolder(v, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(ExpireAwardAdapter.MyViewHolder holder, int position, boolean isItem) {
        // Final so the click listener created below can capture this row's model.
        final OrderAwardModel model = currentModelList.get(position);
        int state = model.getState();
        int trade = model.getTrade();
        // Only trade 2 can hide the total: there, state 1 shows the amount and any other state
        // shows the no-money panel. Every other trade always shows the amount. Both views are set
        // in each branch because a recycled holder may carry another row's choice.
        if(trade == 2){
            if(state == 1){
                holder.lay_money.setVisibility(View.VISIBLE);
                holder.rv_no_money.setVisibility(View.GONE);
                // Appending "" makes a String, so setText shows the value as text. For an int,
                // setText would otherwise treat it as a string resource id.
                holder.tv_money.setText(model.getAward()+"");
            } else {
                holder.lay_money.setVisibility(View.GONE);
                holder.rv_no_money.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lay_money.setVisibility(View.VISIBLE);
            holder.rv_no_money.setVisibility(View.GONE);
            holder.tv_money.setText(model.getAward()+"");
        }

        int status = model.getStatus();
        List<AwardAcceptModel> list = model.getList();
        // With fewer than two nodes, the step row is hidden and one remark line describes the
        // single node. For example, one node with event 20 shows the appointment text. An empty
        // list leaves event at 0, which matches no case and so keeps the empty text set just
        // below.
        if(list.size() < 2){
            holder.lay_node.setVisibility(View.GONE);
            holder.tv_no_remark.setVisibility(View.VISIBLE);
            int event = 0;
            if(list.isEmpty()){
                holder.tv_no_remark.setText("");
            } else {
                AwardAcceptModel node = list.get(0);
                event = node.getEvent();
            }
            switch (event){
                case 10:
                    // Event 10 is worded by trade: trade 3 gets the order-taking label and any
                    // other trade the quote label, matching the tv_quote caption chosen at the end
                    // of bind.
                    if(trade == 3){
                        holder.tv_no_remark.setText("获得接单奖励");
                    }else {
                        holder.tv_no_remark.setText("获得报价奖励");
                    }
                    break;
                case 20:
                    holder.tv_no_remark.setText("获得预约奖励");
                    break;
                case 30:
                    holder.tv_no_remark.setText("获得签到奖励");
                    break;
                case 40:
                    holder.tv_no_remark.setText("获得好评奖励");
                    break;
            }
        } else {
            // With two or more nodes, every step slot and connector is hidden and every flag
            // cleared first, because the holder may be recycled from a row with different steps.
            // The loop then re-shows only the steps present.
            holder.lay_node.setVisibility(View.VISIBLE);
            holder.tv_no_remark.setVisibility(View.GONE);
            holder.lay_1.setVisibility(View.GONE);
            holder.lay_2.setVisibility(View.GONE);
            holder.lay_3.setVisibility(View.GONE);
            holder.lay_4.setVisibility(View.GONE);
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_2.setVisibility(View.GONE);
            holder.iv_3.setVisibility(View.GONE);
            holder.hasQuote = false;
            holder.hasAppoint = false;
            holder.hasSign = false;
            holder.hasApply = false;
            // Each event code owns one fixed slot (10, 20, 30 and 40 map to lay_1 through lay_4),
            // so list order does not change the layout. A repeated event rewrites the same slot,
            // leaving the later node's values, and unknown events are skipped.
            for (int i = 0; i < list.size(); i++) {
                AwardAcceptModel node = list.get(i);
                int event = node.getEvent();
                if(event == 10){
                    holder.lay_1.setVisibility(View.VISIBLE);
                    holder.hasQuote = true;
                    // Node state 2 draws the step as earned: filled icon, check mark, dark caption
                    // and green amount text. Any other state shows the empty icon, hides the check
                    // mark with INVISIBLE so the slot keeps its size, and shows grey not-earned
                    // text.
                    if(node.getState() == 2){
                        holder.iv_quote.setImageResource(R.drawable.award_quote_get);
                        holder.iv_quote_select.setVisibility(View.VISIBLE);
                        holder.tv_quote.setTextColor(Color.parseColor("#333333"));
                        // For trade 2, the amount in yuan is shown only when the order status is 7
                        // or 8; other statuses show only that it was earned. Other trades always
                        // show the amount.
                        if(trade == 2){
                            if(status == 7 || status == 8){
                                holder.tv_quote_money.setText(node.getAward()+"元");
                            } else {
                                holder.tv_quote_money.setText("已获得");
                            }
                        } else {
                            holder.tv_quote_money.setText(node.getAward()+"元");
                        }
                        holder.tv_quote_money.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        holder.iv_quote.setImageResource(R.drawable.award_quote_without);
                        holder.iv_quote_select.setVisibility(View.INVISIBLE);
                        // #4d333333 is the #333333 caption colour with an alpha byte of 0x4d, so a
                        // not-earned caption looks faded.
                        holder.tv_quote.setTextColor(Color.parseColor("#4d333333"));
                        holder.tv_quote_money.setText("未获得");
                        holder.tv_quote_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
                else if(event == 20){
                    holder.lay_2.setVisibility(View.VISIBLE);
                    holder.hasAppoint = true;
                    if(node.getState() == 2){
                        holder.iv_appoint.setImageResource(R.drawable.award_appoint_get);
                        holder.iv_appoint_select.setVisibility(View.VISIBLE);
                        holder.tv_appoint.setTextColor(Color.parseColor("#333333"));
                        if(trade == 2){
                            if(status == 7 || status == 8){
                                holder.tv_appoint_money.setText(node.getAward()+"元");
                            } else {
                                holder.tv_appoint_money.setText("已获得");
                            }
                        }else {
                            holder.tv_appoint_money.setText(node.getAward()+"元");
                        }
                        holder.tv_appoint_money.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        holder.iv_appoint.setImageResource(R.drawable.award_appoint_without);
                        holder.iv_appoint_select.setVisibility(View.INVISIBLE);
                        holder.tv_appoint.setTextColor(Color.parseColor("#4d333333"));
                        holder.tv_appoint_money.setText("未获得");
                        holder.tv_appoint_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
                else if(event == 30){
                    holder.lay_3.setVisibility(View.VISIBLE);
                    holder.hasSign = true;
                    if(node.getState() == 2){
                        holder.iv_sign.setImageResource(R.drawable.award_sign_get);
                        holder.iv_sign_select.setVisibility(View.VISIBLE);
                        holder.tv_sign.setTextColor(Color.parseColor("#333333"));
                        if(trade == 2){
                            if(status == 7 || status == 8){
                                holder.tv_sign_money.setText(node.getAward()+"元");
                            } else {
                                holder.tv_sign_money.setText("已获得");
                            }
                        } else {
                            holder.tv_sign_money.setText(node.getAward()+"元");
                        }
                        holder.tv_sign_money.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        holder.iv_sign.setImageResource(R.drawable.award_sign_without);
                        holder.iv_sign_select.setVisibility(View.INVISIBLE);
                        holder.tv_sign.setTextColor(Color.parseColor("#4d333333"));
                        holder.tv_sign_money.setText("未获得");
                        holder.tv_sign_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
                else if(event == 40){
                    holder.lay_4.setVisibility(View.VISIBLE);
                    holder.hasApply = true;
                    if(node.getState() == 2){
                        holder.iv_apply.setImageResource(R.drawable.award_apply_get);
                        holder.iv_apply_select.setVisibility(View.VISIBLE);
                        holder.tv_apply.setTextColor(Color.parseColor("#333333"));
                        if(trade == 2){
                            if(status == 7 || status == 8){
                                holder.tv_apply_money.setText(node.getAward()+"元");
                            } else {
                                holder.tv_apply_money.setText("已获得");
                            }
                        }else {
                            holder.tv_apply_money.setText(node.getAward()+"元");
                        }
                        holder.tv_apply_money.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        holder.iv_apply.setImageResource(R.drawable.award_apply_without);
                        holder.iv_apply_select.setVisibility(View.INVISIBLE);
                        holder.tv_apply.setTextColor(Color.parseColor("#4d333333"));
                        holder.tv_apply_money.setText("未获得");
                        holder.tv_apply_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }

            // Connectors appear only between shown steps: iv_1 when the quote step has any later
            // step, iv_2 when the appointment step has one, and iv_3 between sign and apply.
            // Example: with steps 10 and 30 only, iv_1 shows, iv_2 stays hidden from the reset
            // because its block is skipped, and iv_3 is hidden because no step 40 follows.
            if(holder.hasQuote){
                if(holder.hasAppoint || holder.hasSign || holder.hasApply){
                    holder.iv_1.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_1.setVisibility(View.GONE);
                }
            }

            if(holder.hasAppoint){
                if(holder.hasSign || holder.hasApply){
                    holder.iv_2.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_2.setVisibility(View.GONE);
                }
            }

            if(holder.hasSign){
                if(holder.hasApply){
                    holder.iv_3.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_3.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every row in both branches and picks the trade badge and the first step's
        // caption. Trades other than 1, 2 and 3 leave both as they were.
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
        // Both values are concatenated into strings, so a null getter result displays as the word
        // null rather than throwing.
        holder.tv_reason.setText("失效原因："+model.getReason());
        holder.tv_subject.setText(model.getSubject()+"");
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a click always opens the order of the model now shown. The order value travels as the
        // "order" extra.
        holder.rv_see_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order",model.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return currentModelList.size();
    }

    /**
     * The has* flags are scratch state written by the node loop and read by the connector pass;
     * they carry no meaning outside one onBindViewHolder call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        boolean hasQuote = false;
        boolean hasAppoint = false;
        boolean hasSign = false;
        boolean hasApply = false;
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
        @BindView(R.id.tv_reason)
        TextView tv_reason;

        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.lay_1)
        LinearLayout lay_1;
        @BindView(R.id.lay_2)
        LinearLayout lay_2;
        @BindView(R.id.lay_3)
        LinearLayout lay_3;
        @BindView(R.id.lay_4)
        LinearLayout lay_4;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_3)
        ImageView iv_3;
        @BindView(R.id.lay_node)
        LinearLayout lay_node;
        @BindView(R.id.tv_no_remark)
        TextView tv_no_remark;
        @BindView(R.id.lay_top)
        LinearLayout lay_top;

        /**
         * isItem is true from onCreateViewHolder, which binds the views, and false from
         * getViewHolder, which leaves them null.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if(isItem)
                ButterKnife.bind(this, view);
        }
    }
}
