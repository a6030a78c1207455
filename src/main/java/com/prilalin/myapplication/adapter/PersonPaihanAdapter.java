/*
 * Shows six identical rows from item_person_paihan, each displaying the logo drawable as a rounded
 * image through the row's GlideImageView. No data is passed in, so the Context is the only state.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class PersonPaihanAdapter extends RecyclerView.Adapter<PersonPaihanAdapter.MyViewHolder> {
    Context mContext;

    public PersonPaihanAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_paihan, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.glideImage.setImageRound(R.drawable.logo);
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at six rather than taken from any data, so every bind draws the
        // same logo.
        return 6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.glideImage)
        GlideImageView glideImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
