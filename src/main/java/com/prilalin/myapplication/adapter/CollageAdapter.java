/*
 * Shows a read-only list: setData replaces the list and redraws, each holder binds its two text
 * views in its constructor, and onBindViewHolder copies the subject and profile from the model at
 * that position. Rows have no click handling.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.CollageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Newcomer college skills: subject and profile of each.
 */
public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so no rows show before setData; setData keeps the caller's list, and a null
     * one makes getItemCount throw.
     */
    List<CollageModel> modelList = new ArrayList<>();

    public CollageAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CollageModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collage, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CollageModel model = modelList.get(position);
        // Concatenating with "" shows a null subject or profile as the text "null".
        holder.tv_subject.setText("" + model.getSubject());
        holder.tv_profile.setText("" + model.getProfile());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_profile)
        TextView tv_profile;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
