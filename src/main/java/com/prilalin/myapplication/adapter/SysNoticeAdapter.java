/*
 * Shows notice messages in a RecyclerView. setData swaps in a list and redraws the rows.
 * onCreateViewHolder inflates item_notice rows. onBindViewHolder fills the subject, profile and
 * creation time from the MessageModel at that position. A tap on a row, unless AntiShakeUtils
 * rejects it, starts SysNoticeDetailActivity with the message id as the "id" extra.
 */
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
import com.prilalin.myapplication.moudle.notice.SysNoticeDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * System notices: title, content and time. A tap opens the notice detail by its id.
 */
public class SysNoticeAdapter extends RecyclerView.Adapter<SysNoticeAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before the first setData. setData keeps the caller's list
     * itself, and getItemCount calls size on it, so the list passed in must not be null.
     */
    List<MessageModel> messageModelList = new ArrayList<>();

    public SysNoticeAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MessageModel> messageModelList) {
        this.messageModelList = messageModelList;
        // The adapter is told nothing more precise than "everything changed", so every visible row
        // is rebound.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below can capture it. Each bind sets a fresh listener, so a
        // recycled row opens the message it now shows and not the message it showed before.
        final MessageModel messageModel = messageModelList.get(position);
        holder.tv_subject.setText(messageModel.getSubject() + "");
        // The profile stays unset when the message had no parameters.
        String profile = messageModel.getProfile();
        // Both a null profile and the literal text "null" show as an empty line.
        holder.tv_content.setText(profile == null || "null".equals(profile) ? "" : profile);
        holder.tv_time.setText(messageModel.getCreateTime() + "");
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, SysNoticeDetailActivity.class);
                intent.putExtra("id", messageModel.getId());
                mContext.startActivity(intent);
            }
        });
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

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through SysNoticeAdapter$MyViewHolder_ViewBinding, so
            // each of the four ids must exist in item_notice.
            ButterKnife.bind(this, view);
        }
    }
}
