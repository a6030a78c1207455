/*
 * Shows message notices as a RecyclerView list of MessageModel rows, each with a title, time,
 * content and an optional detail line. setData swaps in the list, and onBindViewHolder fills each
 * row. Only when a message carries a NotificationParameterModel does the row show the text from
 * getDetail and open OrderInfoActivity for that order on a tap. getDetail is package-private and
 * overridable, so a subclass can change only the detail text and reuse the rest of the binding.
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
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer evaluation messages: subject, time, text and the order they are about. A tap opens that order.
 */
public class CustomerJudgeAdapter extends RecyclerView.Adapter<CustomerJudgeAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Empty until setData, so getItemCount returns 0 before any data arrives.
     */
    List<MessageModel> messageModelList = new ArrayList<>();

    public CustomerJudgeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setData(List<MessageModel> messageModelList) {
        this.messageModelList = messageModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because the RecyclerView attaches the row.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MessageModel messageModel = messageModelList.get(position);
        // The "" prefix turns each value into text; a null field shows as "null".
        holder.tv_title.setText("" + messageModel.getSubject());
        holder.tv_time.setText("" + messageModel.getCreateTime());
        holder.tv_content.setText("" + messageModel.getProfile());
        final NotificationParameterModel parameter = messageModel.getNotificationParameterModel();
        // Messages without parameters name no order, so they show no detail and open nothing.
        if (parameter != null) {
            holder.tv_detail.setVisibility(View.VISIBLE);
            holder.tv_detail.setText(getDetail(parameter));
        } else {
            // GONE frees the line's space and also hides a detail left over from the row this
            // holder showed before.
            holder.tv_detail.setVisibility(View.GONE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parameter is checked here as well because every row gets a listener, including
                // rows whose message has no order.
                if (AntiShakeUtils.isInvalidClick(v) || parameter == null) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // OrderInfoActivity receives the notification's order object under the key
                // "order".
                intent.putExtra("order", parameter.getOrder());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The detail line under the message: the order's number.
     */
    String getDetail(NotificationParameterModel parameter) {
        // For getOrderNo() returning 123, the line reads the order-number label followed by 123.
        return "订单编号：" + parameter.getOrderNo();
    }

    @Override
    public int getItemCount() {
        return messageModelList.size();
    }

    /**
     * Binds in its constructor, so every holder this adapter creates has all five views set.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
