/*
 * Builds a grid of chosen images for a host activity and owns mDataList, the list that
 * ImagePublishNewAdapter reads on every redraw. Images come in through pic() or takePhoto(), which
 * start other activities with request codes GET_PICTURE and TAKE_PICTURE. The host must forward
 * its onActivityResult here; new items are then put at the front of the list, the grid is
 * refreshed and the callback is told. Cell clicks act only when the host is an
 * UpOtherPhothoActivity. maxSize is mirrored into the adapter and decides when the leading add
 * cell is shown.
 */
package com.prilalin.myapplication.moudle.image_chooser.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.bag.UpOtherPhothoActivity;
import com.prilalin.myapplication.moudle.image_chooser.adapter.ImagePublishNewAdapter;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.view.MyGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件封装：九宫格图片选择
 * 
 */
public class PublishNewWidget<T extends BaseActivity> {

     /**
      * Root view built by initView; the host gets it from getView and places it in its own layout.
      */
     View view;
	public T activity;
	private ImagePublishNewAdapter mAdapter;
	private MyGridView mGridView;
	/**
	 * The adapter indexes this list directly, and every addition goes in at index 0, so the newest
	 * images come first.
	 */
	public ArrayList<ImageItem> mDataList = new ArrayList<>();
	/**
	 * Reused buffer that is cleared and refilled with thumbnail paths on each image click.
	 */
	public ArrayList<String> urls = new ArrayList<>();

	public IPublishCallBack callBack;
	public int maxSize=5;
	/**
	 * File path of the photo requested by the last takePhoto call; onActivityResult reads it for
	 * TAKE_PICTURE, and an empty value means no capture was started.
	 */
	private String path="";

	public PublishNewWidget(T context, IPublishCallBack callBack) {
		this.activity = context;
		this.callBack = callBack;
		initView();
	}

	/**
	 * maxSize is assigned before initView so the adapter gets the right limit through setMax.
	 */
	public PublishNewWidget(T context, IPublishCallBack callBack, int maxSize) {
		this.activity = context;
		this.callBack = callBack;
		this.maxSize=maxSize;
		initView();
	}
	/**
	 * The adapter is null only before initView has run; this does not redraw the grid, so a change
	 * shows on the next notifyDataChanged.
	 */
	public void setMaxSize(int maxSize){
		this.maxSize=maxSize;
		if(mAdapter!=null){
			mAdapter.setMax(maxSize);
		}
	}
	public View getView() {
		return view;
	}

	/**
	 * Meant to be called from the host's onResume, so changes made while another screen was open
	 * get redrawn.
	 */
	public void onResume() {
		notifyDataChanged();
	}

	public void initView() {
		view = activity.getLayoutInflater().inflate(R.layout.act_new_publish, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mGridView = (MyGridView) view.findViewById(R.id.gridview);
		// A transparent selector hides the default press highlight on the cells.
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mAdapter = new ImagePublishNewAdapter(this);
		mAdapter.setMax(maxSize);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For any other host type, taps on cells do nothing.
				if(activity instanceof UpOtherPhothoActivity){
					// This matches the adapter's rule: position 0 is the add cell only while the
					// list is below maxSize.
					if (position == 0 && mDataList.size() < maxSize) {
						((UpOtherPhothoActivity)activity).add_pic();
					} else {
						urls.clear();
						for (int i = 0; i < mDataList.size(); i++) {
							ImageItem item = mDataList.get(i);
							urls.add(item.thumbnailPath);
						}
						Intent intent = new Intent(activity, ImagePagerActivity.class);
						intent.putExtra("image_urls", urls);
						// The index is shifted back past the add cell; for example, with maxSize 5
						// and 3 images, tapping position 2 opens image 1.
						intent.putExtra("image_index", mDataList.size() < maxSize ? position - 1 : position);
						intent.putExtra("image_type", "0");
						activity.startActivity(intent);
					}
				}
			}
		});
		mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Returning true marks the long press as handled, so it is consumed without any
				// action.
				return true;
			}
		});

	}

	public void clearData() {
		mDataList.clear();
		notifyDataChanged();
	}


	public int getDataSize() {
		return mDataList == null ? 0 : mDataList.size();
	}
	/**
	 * Joins the imageIds with commas and cuts the trailing comma; ids 7 and 9 give "7,9", and an
	 * empty list gives an empty string.
	 */
	private String getSelected() {
		String s = "";
		for (ImageItem ii : mDataList) {
			s += ii.imageId + ",";
		}
		if (s.length() > 0)
			s = s.substring(0, s.length() - 1);
		return s;
	}
	/**
	 * Expects JSON with "mImageUrl" and "pos", and removes the single item whose sourcePath
	 * matches and whose index equals pos. It neither refreshes the grid nor calls the callback. A
	 * non-numeric or missing pos makes parseInt throw NumberFormatException once a path matches,
	 * and only JSONException is caught here.
	 */
	public void deleteImage(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			String path = jsonObject.optString("mImageUrl");
			String pos = jsonObject.optString("pos");
			for (int i = 0; i < mDataList.size(); i++) {
				if (path.equals(mDataList.get(i).sourcePath) && Integer.parseInt(pos) == i) {
					mDataList.remove(i);
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String getString(String s){
		String path = null;
		if (s==null){
			path="";
		}else {
			for (int i = s.length()-1; i > 0; i--) {
				char c=s.charAt(i);
			}
		}
		return path;
	}
	/**
	 * Sends the current selection ids and the limit to the chooser; its result comes back through
	 * onActivityResult as GET_PICTURE.
	 */
	public void  pic(){
		Intent intent = new Intent(activity,ImageChooseActivity.class);
		intent.putExtra("can_add_image_size",getSelected() );
		intent.putExtra("total",maxSize );
		activity.startActivityForResult(intent, GET_PICTURE);
	}
	/**
	 * Request codes that onActivityResult switches on to tell a chooser result from a camera
	 * result.
	 */
	public static final int GET_PICTURE = 4;
	public static final int TAKE_PICTURE = 3;
	public void takePhoto() {
		// 调用系统相机拍照

		final Intent imageCaptureIntent = new Intent( "android.media.action.IMAGE_CAPTURE");
		// The file name comes from the current time in milliseconds, under an "image" folder on
		// external storage.
		final File vFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath()+ "/image/"), System.currentTimeMillis() + ".jpg");
		// A new name gets its parent folders created; a name that already exists has its old file
		// deleted before the camera writes to it.
		if (!vFile.exists()) {
			final File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		// The path is stored before the camera starts, because the result intent is not read for
		// the file location.
		path=vFile.getPath();
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// From Android N on, the file is shared through a FileProvider content URI with write
		// permission granted, and the authority string has to match the provider declared for the
		// app; earlier versions use a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    		final Uri uriForFile = FileProvider.getUriForFile(activity, "com.prilalin.myapplication.fileProvider", vFile);
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
		}else{
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vFile));
		}
		activity.startActivityForResult(intent, TAKE_PICTURE);

	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// A photo is added only while there is room, the camera reported RESULT_OK and a
			// target path was set.
			if (mDataList.size() < maxSize&& resultCode == Activity.RESULT_OK
					&& !TextUtils.isEmpty(path)) {
				ImageItem item = new ImageItem();
				item.sourcePath = path;
				item.thumbnailPath = path;
				item.isSelected = true;
				mDataList.add(0, item);
				notifyDataChanged();
				if(callBack!=null){
					callBack.imageChooseBack(mDataList);
				}
			}
			break;
		// The resultCode is not checked here; only the presence of the "image_list" extra decides
		// whether items are added, and maxSize is not consulted.
		case GET_PICTURE:
			if (data != null) {
				Serializable sb = data.getSerializableExtra("image_list");
				if (sb != null) {
					@SuppressWarnings("unchecked")
					ArrayList<ImageItem> incomingDataList = (ArrayList<ImageItem>) sb;
					if (incomingDataList != null) {
						// Each incoming item is inserted at index 0, which reverses their order:
						// incoming [A, B] added to [X] gives [B, A, X].
						for (int  i = 0; i <incomingDataList.size(); i++) {
							mDataList.add(0, incomingDataList.get(i));
						}
						notifyDataChanged();
						if(callBack!=null){
							callBack.imageChooseBack(mDataList);
						}
					}
				}
			}
			break;
		}
	}
	/**
	 * Relies on initView having created mAdapter.
	 */
	public void notifyDataChanged() {
		mAdapter.notifyDataSetChanged();
	}
	/**
	 * Sets the grid's height to the sum of its row heights, taking one measured cell per row. For
	 * example, 7 cells in 3 columns measure cells 0, 3 and 6 and add up those three heights.
	 */
	public void setGridViewHeight(GridView gridview) {  
	    ListAdapter listAdapter = gridview.getAdapter();   
	    if (listAdapter == null) {  
	        return;  
	    }  
	    int totalHeight = 0;  
	    int numColumns = gridview.getNumColumns();
	    for (int i = 0; i < listAdapter.getCount(); i+=numColumns) {  
	        View listItem = listAdapter.getView(i, null, gridview);  
	        listItem.measure(0, 0);  
	        totalHeight += listItem.getMeasuredHeight();   
	    }  
	    ViewGroup.LayoutParams params = gridview.getLayoutParams();  
	    params.height = totalHeight;  
	    gridview.setLayoutParams(params);  
	}  
	
	
}
