/*
 * Grid adapter that shows the images in the shared PublishWidget.mDataList and adds one trailing
 * "add" cell while fewer than five images are held. Each cell is inflated fresh and reads the list
 * directly. A cell's delete button removes its image from that same list, refreshes the grid and
 * passes the shortened list to pw.callBack.imageDelete.
 */
package com.prilalin.myapplication.moudle.image_chooser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class ImagePublishAdapter extends BaseAdapter {
	private Context mContext;
	private PublishWidget pw;
	public ImagePublishAdapter(PublishWidget pw) {
		this.pw = pw;
		mContext = pw.activity;
	}

	@Override
	public int getCount() {
		// A null list gives one cell, the add cell alone; 3 images give 4 cells; 5 or more give
		// exactly the image count, with no add cell.
		int count;
		if (pw.mDataList == null) {
			count = 1;
		}else{
			count = pw.mDataList.size();
			if (count < 5) {
				count++;
			}
		}
		return count;
	}

	@Override
	public ImageItem getItem(int position) {
		return pw.mDataList != null && position < pw.mDataList.size() ? (ImageItem) pw.mDataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so no listener or visibility setting from an
		// earlier cell carries over.
		View view = View.inflate(mContext,R.layout.item_publish,null);
		GlideImageView imageIv = (GlideImageView) view.findViewById(R.id.item_grid_image);
		ImageView   iv = (ImageView) view.findViewById(R.id.del_but);

		// The last cell is the add cell only while there is room; for example, with 3 images the
		// count is 4 and position 3 is the add cell.
		if (position == getCount() - 1 && (pw.mDataList == null || pw.mDataList.size() < 5)) {
			// An empty model leaves the add_pic_bg placeholder drawn in place of a photo.
			Glide.with(mContext.getApplicationContext())
					.load("")
					.placeholder(R.drawable.add_pic_bg)
					.crossFade()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(imageIv);
			iv.setVisibility(View.GONE);
		}else{
			final ImageItem item = (ImageItem) pw.mDataList.get(position);
			imageIv.setImageRound2(item.thumbnailPath,10);
			iv.setVisibility(View.VISIBLE);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					item.isSelected = false;
					// The removal uses the position captured when the cell was built; the refresh
					// that follows rebuilds every cell, so later cells get updated positions.
					pw.mDataList.remove(position);
					notifyDataSetChanged();
					pw.callBack.imageDelete(pw.mDataList);
				}
			});
		}
		
		return view;
	}
}
