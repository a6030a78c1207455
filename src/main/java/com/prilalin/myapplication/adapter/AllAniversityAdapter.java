/*
 * Lists activity banners, each row showing the banner image and an ended or in-progress badge
 * chosen from isOver. Tapping the image routes on the model's tab value. A value of 1 opens
 * AniversityActivity and 3 opens AwardAniversityActivity, both with the activity id and a source
 * of 5. A value of 2 shows a toast and reports through the application's up_static_data, and any
 * other value does nothing.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.MasterBannerModel;
import com.prilalin.myapplication.moudle.invite.AniversityActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllAniversityAdapter extends BaseRecyclerAdapter<AllAniversityAdapter.MyViewHolder> {


    List<MasterBannerModel> currentModelList;
    Context mContext;

    public AllAniversityAdapter(Context mContext) {
        this.mContext = mContext;
        currentModelList = new ArrayList<>();
    }

    /**
     * Replaces the list by reference and redraws every row. A null argument would make
     * getAdapterItemCount fail, so pass an empty list instead.
     */
    public void setData(List<MasterBannerModel> currentModelList) {
        this.currentModelList = currentModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Holders built here get false, so they skip view binding and their gv_pic and tv_state
        // stay null. Only holders from onCreateViewHolder are bound.
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_all_aniversity, parent, false);
        MyViewHolder vh = new MyViewHolder(v, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final MasterBannerModel model = currentModelList.get(position);
        holder.gv_pic.setBackGround(model.getBannerImage());
        // Each branch sets both the badge text and its background, so a recycled row never keeps
        // the state of the item it showed before.
        if (model.isOver()) {
            holder.tv_state.setText("已结束");
            holder.tv_state.setBackgroundResource(R.drawable.over_ed);
        } else {
            holder.tv_state.setText("进行中");
            holder.tv_state.setBackgroundResource(R.drawable.over_ing);
        }
        // A new listener replaces the previous one on every bind and captures this row's model.
        holder.gv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = model.getTab();
                // The three checks are separate ifs rather than else-if, but tab holds a single
                // value, so at most one branch runs.
                if (tab == 1) {
                    Intent intent = new Intent(mContext, AniversityActivity.class);
                    intent.putExtra("aniversityId", model.getActivityId());
                    intent.putExtra("source", 5);
                    mContext.startActivity(intent);
                }
                if (tab == 2) {
                    Toast.makeText(mContext, "暂无活动页面", Toast.LENGTH_SHORT).show();
                    // No screen opens for this tab; the user sees a toast and up_static_data
                    // receives the activity id as text.
                    PrilalinApp.getApplication().up_static_data(4, 5, model.getActivityId() + "", "2");
                }
                if (tab == 3) {
                    Intent intent = new Intent(mContext, AwardAniversityActivity.class);
                    intent.putExtra("aniversityId", model.getActivityId());
                    intent.putExtra("source", 5);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return currentModelList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.gv_pic)
        GlideImageView gv_pic;
        @BindView(R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
