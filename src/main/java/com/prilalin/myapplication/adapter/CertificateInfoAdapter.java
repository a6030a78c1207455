/*
 * Fills an adapter view with certificates, one row per CertificateInfoModel, showing the name, an
 * image and a status badge. The status string chooses what is visible. The literal "null" shows
 * only the upload area. Status 1 shows the image, and statuses 0 and -1 also show a pass or fail
 * badge. Tapping the upload area, or the image of a certificate whose status is not 1, calls
 * toBLoad on the hosting BaseActivity. Tapping the image of a status 1 certificate opens
 * CertificateLookActivity. Rows reuse recycled views through a ViewHolder stored as the view's
 * tag.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.CertificateInfoModel;
import com.prilalin.myapplication.moudle.manage.CertificateLookActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class CertificateInfoAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * getCount treats null as empty, but getView reads the list directly.
	 */
	public List<CertificateInfoModel> imageItems;

	public CertificateInfoAdapter(Context c) {
		mContext = c;
		imageItems=new ArrayList<>();
	}

	public CertificateInfoAdapter(Context c, List<CertificateInfoModel> imageItems) {
		mContext = c;
		this.imageItems = imageItems;
	}

	/**
	 * Swaps in the whole list and redraws. The reference is stored as given.
	 */
	public void setImageItem(List<CertificateInfoModel> imageItem) {
		this.imageItems = imageItem;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imageItems==null?0:imageItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New views are inflated and their children looked up only once. A recycled view returns
		// the holder saved in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_certificate_info, null);
			holder.lay_up = (LinearLayout) convertView.findViewById(R.id.lay_up);
			holder.imageView1 = (GlideImageView) convertView.findViewById(R.id.item_grid_image);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_result = (ImageView) convertView.findViewById(R.id.iv_result);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CertificateInfoModel certificateInfoModel = imageItems.get(position);
		holder.tv_name.setText(certificateInfoModel.getName());
		// All three views are hidden before the status is checked, so a recycled view does not
		// keep the previous row's visibility.
		holder.imageView1.setVisibility(View.GONE);
		holder.lay_up.setVisibility(View.GONE);
		holder.iv_result.setVisibility(View.GONE);
		if("null".equals(certificateInfoModel.getStatus())){
            holder.lay_up.setVisibility(View.VISIBLE);
		}else{
			// Any status other than the literal "null" must be an integer string, or
			// Integer.valueOf throws NumberFormatException. Values other than 1, 0 and -1 leave
			// only the name visible.
			int status = Integer.valueOf(certificateInfoModel.getStatus());
			switch (status){
				case 1:
                    holder.imageView1.setVisibility(View.VISIBLE);
                    break;
				case 0:
					holder.imageView1.setVisibility(View.VISIBLE);
					holder.iv_result.setVisibility(View.VISIBLE);
					holder.iv_result.setImageResource(R.drawable.pass_bgg);
					break;
				case -1:
					holder.imageView1.setVisibility(View.VISIBLE);
					holder.iv_result.setVisibility(View.VISIBLE);
					holder.iv_result.setImageResource(R.drawable.unpass_bgg);
					break;
			}
		}
		holder.tv_name.setText("" + certificateInfoModel.getName());
		// Shows the first uploaded image if there is one, otherwise the sample image.
		if(certificateInfoModel.getImages()!=null&&certificateInfoModel.getImages().size()>0){
			holder.imageView1.setImageUri(certificateInfoModel.getImages().get(0));
		}else{
			holder.imageView1.setImageUri(certificateInfoModel.getSample());
		}
		// The context must be a BaseActivity for this cast.
		holder.lay_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((BaseActivity)mContext).toBLoad();
			}
		});
		holder.imageView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The status is parsed again when the image is tapped. Only status 1 opens the
				// viewer, with the model passed as an extra.
				if(Integer.valueOf(certificateInfoModel.getStatus())==1){
					Intent intent=new Intent(mContext, CertificateLookActivity.class);
					intent.putExtra("certificateInfoModel",certificateInfoModel);
					mContext.startActivity(intent);
				}else{
					((BaseActivity)mContext).toBLoad();
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the child views of one row so a recycled view skips the lookups.
	 */
	public final class ViewHolder {
		GlideImageView imageView1;
		LinearLayout lay_up;
		TextView tv_name;
		ImageView iv_result;
	}

}
