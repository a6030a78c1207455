/*
 * Feeds a grid with one image cell per url string, loading each url into a GlideImageView. The
 * list comes from a constructor or from setImageItem, which replaces it and redraws the grid.
 * getCount sizes the grid from that list, and getView binds the url at each position. Cells are
 * reused through a ViewHolder kept in the view's tag.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image urls. Taps are handled by the grid's own item click listener.
 */
public class PicAdapter extends BaseAdapter {
    Context mContext;
    List<String> imageItems;
    /**
     * The cell layout; PicSmallAdapter uses a smaller one.
     */
    int layoutId = R.layout.item_pic;

    /**
     * Starts with an empty list, so the grid shows no cells until setImageItem is called. layoutId
     * is read only in getView, so a subclass may change it after this constructor has run and
     * still get its own cell layout.
     */
    public PicAdapter(Context c) {
        mContext = c;
        imageItems = new ArrayList<>();
    }

    public PicAdapter(Context c, List<String> imageItems) {
        mContext = c;
        this.imageItems = imageItems;
    }

    public void setImageItem(List<String> imageItems) {
        this.imageItems = imageItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return imageItems == null ? 0 : imageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return imageItems.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
            holder.imageView = (GlideImageView) convertView.findViewById(R.id.item_grid_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imageView.setImageUri(imageItems.get(position));
        return convertView;
    }

    public final class ViewHolder {
        GlideImageView imageView;
    }
}
