/*
 * Lays out insurance material groups as an outer RecyclerView whose rows each hold a nested
 * RecyclerView. onBindViewHolder copies the group's data array into an ArrayList and gives the
 * inner grid a new PhotoAdapter over it. The grid's three-column layout manager is set once per
 * holder. PhotoAdapter loads each entry into a GlideImageView and, on a tap, passes the whole list
 * and the tapped index to ImagePagerActivity.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Insurance material groups: each group's name over a three-column grid of its photos. A tap on a
 * photo opens the group's photos in the picture viewer at that photo.
 */
public class InsurePhotosAdapter extends RecyclerView.Adapter<InsurePhotosAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Replaced by setData without a copy. It starts empty, so no rows show before data arrives.
     */
    List<MaterialModel> materialModelList = new ArrayList<>();

    public InsurePhotosAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MaterialModel> materialModelList) {
        this.materialModelList = materialModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insure_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MaterialModel materialModel = materialModelList.get(position);
        holder.tv_name.setText("" + materialModel.getName());
        // A group sent without photos keeps no data array and shows an empty grid.
        ArrayList<String> images = new ArrayList<>();
        if (materialModel.getData() != null) {
            images.addAll(Arrays.asList(materialModel.getData()));
        }
        // A fresh PhotoAdapter is made on every bind, so a recycled holder never keeps the photos
        // of the group it showed before. Example: a group whose data has 5 entries yields 5 cells
        // in two grid rows, of 3 and 2.
        holder.rcv_photos.setAdapter(new PhotoAdapter(images));
    }

    @Override
    public int getItemCount() {
        return materialModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rcv_photos)
        RecyclerView rcv_photos;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once when the holder is built, since holders are reused across groups while the
            // grid stays at three columns.
            rcv_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }

    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
        /**
         * The same list object goes into the viewer intent, so the viewer receives every photo of
         * this group, not just the tapped one.
         */
        ArrayList<String> images;

        PhotoAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insure_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, final int position) {
            holder.iv_photo.setImageUri(images.get(position));
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    // images is an ArrayList<String>, which this putExtra overload accepts as a
                    // Serializable.
                    intent.putExtra("image_urls", images);
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_type", "0");
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class PhotoHolder extends RecyclerView.ViewHolder {
            GlideImageView iv_photo;

            PhotoHolder(View view) {
                super(view);
                // Looked up directly instead of through ButterKnife; the cast needs iv_photo in
                // item_insure_photo to be a GlideImageView.
                iv_photo = (GlideImageView) view.findViewById(R.id.iv_photo);
            }
        }
    }
}
