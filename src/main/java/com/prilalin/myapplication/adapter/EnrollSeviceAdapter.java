/*
 * Shows a list of ProjectModel items as enrollment rows, each with an icon, a name and a status
 * label, and starts the next screen when the status area is tapped. setData replaces the list and
 * redraws it. onBindViewHolder turns the numeric status into label text, colour and an optional
 * second tag. That same status, captured when the row is bound, also decides the click target: the
 * enroll page, the study page, or a toast when no service category qualifies.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.moudle.mine.EnrollActivity;
import com.prilalin.myapplication.moudle.mine.EnrollStudyActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class EnrollSeviceAdapter extends RecyclerView.Adapter<EnrollSeviceAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    List<ProjectModel> list = new ArrayList<>();

    public EnrollSeviceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setData(List<ProjectModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public EnrollSeviceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_enroll_service, parent, false);
        MyViewHolder vh = new EnrollSeviceAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(EnrollSeviceAdapter.MyViewHolder holder, int position) {

        final ProjectModel projectModel = list.get(position);
        final int status = projectModel.getStatus();
        // Every item marks itself as enrolled each time it is bound, whatever its status.
        projectModel.setHasEnroll(true);
        // The colour and tv_enter are reset before the switch because holders are reused. Without
        // this, a row could keep the orange colour or the visible tag from an item it showed
        // before.
        holder.tv_status.setTextColor(Color.parseColor("#00C87C"));
        holder.tv_enter.setVisibility(View.GONE);
        // Statuses 3, 4, 5, 7 and 9 change the colour, and only 2 and 4 show tv_enter. Any status
        // outside 1 to 10 leaves tv_status showing whatever text the reused holder already had.
        switch (status) {
            case 1:
                holder.tv_status.setText("我要报名");
                break;
            case 2:
                holder.tv_status.setText("去学习&考试");
                holder.tv_enter.setVisibility(View.VISIBLE);
                holder.tv_enter.setText("已报名");
                break;
            case 3:
                holder.tv_status.setTextColor(Color.parseColor("#3A79FF"));
                holder.tv_status.setText("平台审核中");
                break;
            case 4:
                holder.tv_status.setTextColor(Color.parseColor("#3A79FF"));
                holder.tv_status.setText("平台审核中");
                holder.tv_enter.setVisibility(View.VISIBLE);
                holder.tv_enter.setText("已通过考试");
                break;
            case 5:
                holder.tv_status.setTextColor(Color.parseColor("#FA6400"));
                holder.tv_status.setText("报名已过期");
                break;
            case 6:
                holder.tv_status.setText("重新报名");
                break;
            case 7:
                holder.tv_status.setTextColor(Color.parseColor("#FA6400"));
                holder.tv_status.setText("审核未通过");
                break;
            case 8:
                holder.tv_status.setText("缴纳保证金");
                break;
            case 9:
                holder.tv_status.setTextColor(Color.parseColor("#FA6400"));
                holder.tv_status.setText("你已被取消资格");
                break;
            case 10:
                holder.tv_status.setText("获得直约师傅资格");
                break;
            default:
                break;

        }


        holder.tv_value.setTextColor(Color.parseColor("#333333"));
        holder.tv_value.setText(projectModel.getName());
        holder.gv_icon.setBackGround(projectModel.getIcon());
        // A new listener replaces the old one on each bind, so a click always acts on the item now
        // in this row.
        holder.rv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我要报名/重新报名:需有符合条件的服务类目才可进入报名页
                if (status == 1 || status == 6) {
                    // A null mcid list counts as zero categories, which leads to the toast below.
                    int mcid_l = 0;
                    if (projectModel.getMcid() != null) {
                        mcid_l = projectModel.getMcid().size();
                    }
                    // For status 1 or 6 the enroll page opens only if at least one category is
                    // present. For example, an mcid list of size 2 opens it, while an empty or
                    // null list shows the toast.
                    if (mcid_l > 0) {
                        Intent intent = new Intent(mContext, EnrollActivity.class);
                        intent.putExtra("url", projectModel.getIntroduce());
                        // The id string is parsed here, so an id that is not a decimal integer
                        // throws NumberFormatException at click time.
                        intent.putExtra("project", Integer.parseInt(projectModel.getId()));
                        mContext.startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(mContext, "您的服务类目暂不符合该项目的报名条件！", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                } else if (status == 2) {

                    Intent intent = new Intent(mContext, EnrollStudyActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Every status other than 1, 2 and 6, including unknown values, opens the
                    // enroll page with no category check.
                    Intent intent = new Intent(mContext, EnrollActivity.class);
                    intent.putExtra("url", projectModel.getIntroduce());
                    intent.putExtra("project", Integer.parseInt(projectModel.getId()));
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The view fields are filled by ButterKnife.bind in the constructor and stay package-visible
     * so the binding class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gv_icon)
        GlideImageView gv_icon;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.rv_status)
        RelativeLayout rv_status;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_enter)
        TextView tv_enter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
