/*
 * Feeds a grid with one cell per ExpandModel, and the model's type decides which picture source is
 * used. A model whose type is "video" shows its thumbnail path with the play icon visible. Every
 * other model shows its own path with the icon hidden. Cells are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

/**
 * Grid of a demand option's images and videos. A video shows its thumbnail with a play mark.
 */
public class PicEnrollAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExpandModel> expandModelList;

    public PicEnrollAdapter(Context c, List<ExpandModel> expandModelList) {
        mContext = c;
        this.expandModelList = expandModelList;
    }

    @Override
    public int getCount() {
        return expandModelList == null ? 0 : expandModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return expandModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pic_enroll, null);
            holder.imageView = (GlideImageView) convertView.findViewById(R.id.item_grid_image);
            holder.iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpandModel expandModel = expandModelList.get(position);
        // Calling equals on the literal means a null type does not throw; such a model is shown as
        // a picture.
        if ("video".equals(expandModel.getType())) {
            // Both branches set the icon's visibility because a recycled cell may still carry the
            // previous item's state. For example, a video cell reused for a picture would
            // otherwise keep its play mark.
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.imageView.setImageUri(expandModel.getThumbTempFilePath());
        } else {
            holder.iv_play.setVisibility(View.GONE);
            holder.imageView.setImageUri(expandModel.getPath());
        }
        return convertView;
    }

    public final class ViewHolder {
        GlideImageView imageView;
        ImageView iv_play;
    }
}
