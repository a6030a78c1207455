/*
 * Shows notice catalogs in a RecyclerView and sends taps to a screen for each catalog. setData
 * replaces the list and redraws. onBindViewHolder fills each row, blanking missing text and
 * showing or hiding the unread badge. It also sets a tap listener that maps the catalog id through
 * getTarget: ids 1 to 9 each open their own activity, and other ids open nothing.
 * OrderNoticeAdapter uses all of this unchanged.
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
import com.prilalin.myapplication.model.NoticeModel;
import com.prilalin.myapplication.moudle.notice.CustomerJudgeActivity;
import com.prilalin.myapplication.moudle.notice.EmployNoticeActivity;
import com.prilalin.myapplication.moudle.notice.OrderBootActivity;
import com.prilalin.myapplication.moudle.notice.OrderComplainActivity;
import com.prilalin.myapplication.moudle.notice.OrderFinishActivity;
import com.prilalin.myapplication.moudle.notice.OrderNoticeActivity;
import com.prilalin.myapplication.moudle.notice.OrderWithDrawActivity;
import com.prilalin.myapplication.moudle.notice.SysNoticeActivity;
import com.prilalin.myapplication.moudle.notice.VisitNoticeActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice catalogs with icon, name, latest message, time and unread count. A tap opens the list
 * screen of the catalog id, the same id that screen searches messages by.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    Context mContext;
    List<NoticeModel> noticeModelList = new ArrayList<>();

    public NoticeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged rebinds every visible row from it.
     */
    public void setData(List<NoticeModel> noticeModelList) {
        this.noticeModelList = noticeModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_notice_catalog must hold all six ids the holder binds, or binding fails.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notice_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NoticeModel noticeModel = noticeModelList.get(position);
        holder.gv_icon.setImageUri(noticeModel.getIcon());
        holder.tv_name.setText(noticeModel.getName() + "");
        String message = noticeModel.getMessage();
        // Both null and the literal word null show as blank text.
        holder.tv_message.setText(message == null || "null".equals(message) ? "" : message);
        String time = noticeModel.getUpdateTime();
        holder.tv_time.setText(time == null || "null".equals(time) ? "" : time);
        // More than 99 unread shows as 99+.
        if (noticeModel.getUnreads() > 0) {
            holder.tv_unreads.setVisibility(View.VISIBLE);
            // For example, 7 shows 7 and 120 shows 99+.
            holder.tv_unreads.setText(noticeModel.getUnreads() > 99 ? "99+" : noticeModel.getUnreads() + "");
        } else {
            // GONE must be set explicitly, because a recycled row may still show the badge from an
            // earlier catalog.
            holder.tv_unreads.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row opens the catalog it shows now.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The id is read at tap time from the model captured for this row.
                Class<?> target = getTarget(noticeModel.getId());
                // A catalog id with no screen of its own does nothing.
                if (target != null) {
                    // The Intent names only the activity class and carries no extras.
                    mContext.startActivity(new Intent(mContext, target));
                }
            }
        });
    }

    /**
     * Ids 1 to 9 map in order to SysNotice, EmployNotice, OrderNotice, VisitNotice, OrderFinish,
     * CustomerJudge, OrderWithDraw, OrderComplain and OrderBoot. Any other id, including 0 or a
     * negative one, returns null, which the tap handler treats as doing nothing.
     */
    private Class<?> getTarget(int catalog) {
        switch (catalog) {
            case 1:
                return SysNoticeActivity.class;
            case 2:
                return EmployNoticeActivity.class;
            case 3:
                return OrderNoticeActivity.class;
            case 4:
                return VisitNoticeActivity.class;
            case 5:
                return OrderFinishActivity.class;
            case 6:
                return CustomerJudgeActivity.class;
            case 7:
                return OrderWithDrawActivity.class;
            case 8:
                return OrderComplainActivity.class;
            case 9:
                return OrderBootActivity.class;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return noticeModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.gv_icon)
        GlideImageView gv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_unreads)
        TextView tv_unreads;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
