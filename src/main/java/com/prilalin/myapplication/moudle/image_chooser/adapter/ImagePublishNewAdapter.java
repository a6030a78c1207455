/*
 * Grid adapter like the five-image one, but the "add" cell sits first, at position 0, and the
 * limit comes from setMax. Cells read PublishNewWidget.mDataList directly, and each image cell is
 * shifted back by one while the add cell is shown. Delete buttons remove the item from the shared
 * list, refresh the grid and report the list through pw.callBack.imageDelete.
 */
package com.prilalin.myapplication.moudle.image_chooser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishNewWidget;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class ImagePublishNewAdapter extends BaseAdapter {
	private Context mContext;
	private PublishNewWidget pw;
	/**
	 * This stays 0 until setMax is called, and with 0 no add cell appears for a non-null list,
	 * because the size is never below it.
	 */
	private int max;


	public ImagePublishNewAdapter(PublishNewWidget pw) {
		this.pw = pw;
		mContext = pw.activity;
	}
	public void setMax(int max) {
		this.max = max;
	}
	@Override
	public int getCount() {
		int count;
		if (pw.mDataList == null) {
			count = 1;
		} else {
			count = pw.mDataList.size();
			if (count < max) {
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
		View view = View.inflate(mContext, R.layout.item_new_publish, null);
		view.setVisibility(View.VISIBLE);
		GlideImageView imageIv = (GlideImageView) view.findViewById(R.id.item_grid_image);
		ImageView iv = (ImageView) view.findViewById(R.id.del_but);
		LinearLayout lay_add = (LinearLayout) view.findViewById(R.id.lay_add);
		// Position 0 is the add cell only while the list is below max; when the list is full,
		// every position is an image.
		if (position == 0 && (pw.mDataList == null || pw.mDataList.size() < max)) {
			iv.setVisibility(View.INVISIBLE);
			lay_add.setVisibility(View.VISIBLE);
		} else {
			lay_add.setVisibility(View.GONE);
			int position_temp;
			// While the add cell takes position 0, each later position maps back one; with max 5
			// and 2 images, position 1 shows image 0 and position 2 shows image 1.
			if(pw.mDataList.size()<max){
				position_temp=position-1;
			}else {
				position_temp=position;
			}
			final ImageItem item = (ImageItem) pw.mDataList.get(position_temp);
			imageIv.setImageUri(item.thumbnailPath);
			iv.setVisibility(View.VISIBLE);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					item.isSelected = false;
					// The size is checked again at click time, so the index uses the same shift
					// the cell was drawn with.
					if(pw.mDataList.size()<max){
						pw.mDataList.remove(position-1);
					}else {
						pw.mDataList.remove(position);
					}
					notifyDataSetChanged();
					pw.callBack.imageDelete(pw.mDataList);
				}
			});
		}

		return view;
	}
}
