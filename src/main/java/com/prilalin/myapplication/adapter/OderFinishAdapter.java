package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-finished messages: title, text, time and the order's number, district and customer
 * avatar. A tap opens the order. The other order message lists extend this one, each with its own
 * extra line and target screen.
 */
public class OderFinishAdapter extends RecyclerView.Adapter<OderFinishAdapter.MyViewHolder> {
    Context mContext;
    List<MessageModel> messageModelList = new ArrayList<>();

    public OderFinishAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MessageModel> messageModelList) {
        this.messageModelList = messageModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MessageModel messageModel = messageModelList.get(position);
        holder.tv_subject.setText(messageModel.getSubject() + "");
        holder.tv_content.setText(text(messageModel.getProfile()));
        holder.tv_time.setText(text(messageModel.getCreateTime()));
        NotificationParameterModel npo = messageModel.getNotificationParameterModel();
        // Messages without parameters show only their title, text and time.
        if (npo != null) {
            holder.lay_order.setVisibility(View.VISIBLE);
            holder.gv_avatar.setImageUri(npo.getAvatar());
            holder.tv_order_no.setText(text(npo.getOrderNo()));
            holder.tv_district.setText(getPlace(npo));
            String extra = getExtra(messageModel);
            holder.tv_extra.setVisibility(extra.length() > 0 ? View.VISIBLE : View.GONE);
            holder.tv_extra.setText(extra);
        } else {
            holder.lay_order.setVisibility(View.GONE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v) || messageModel.getNotificationParameterModel() == null) {
                    return;
                }
                mContext.startActivity(getIntent(messageModel.getNotificationParameterModel()));
            }
        });
    }

    /**
     * Where the order is, shown beside its number.
     */
    String getPlace(NotificationParameterModel npo) {
        return text(npo.getDistrict());
    }

    /**
     * The line under the order number; empty hides it.
     */
    String getExtra(MessageModel messageModel) {
        return "";
    }

    /**
     * The screen a tap opens.
     */
    Intent getIntent(NotificationParameterModel npo) {
        Intent intent = new Intent(mContext, OrderInfoActivity.class);
        intent.putExtra("order", npo.getOrder());
        return intent;
    }

    /**
     * null and the text "null" show as blank.
     */
    static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    /**
     * The id in a parameter string, or -1 when it is missing or not a number.
     */
    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return messageModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.lay_order)
        RelativeLayout lay_order;
        @BindView(R.id.gv_avatar)
        GlideImageView gv_avatar;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_district)
        TextView tv_district;
        @BindView(R.id.tv_extra)
        TextView tv_extra;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
