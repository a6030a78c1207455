/*
 * Builds an image-attachment grid that a host activity embeds through getView, and keeps the
 * picked images in mDataList. A tap on the grid either asks the host to add a picture (the last
 * cell, while fewer than maxSize images are held) or opens ImagePagerActivity over the thumbnails.
 * pic and takePhoto start the chooser or the camera with the request codes GET_PICTURE and
 * TAKE_PICTURE. The host must forward its onActivityResult here, where new images go to the front
 * of mDataList, the adapter is refreshed and callBack receives the whole list. The adapter is
 * constructed with this widget itself.
 */
package com.prilalin.myapplication.moudle.image_chooser.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.advice.AdviceDetailActivity;
import com.prilalin.myapplication.moudle.image_chooser.adapter.ImagePublishAdapter;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.order.InspectDoorEnrollActivity;
import com.prilalin.myapplication.moudle.order.ProgressReplyActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorActivity;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.SDTools;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the host activity; the click listener in initView reacts only when the host is one of five
 * activity types, and for any other host a tap does nothing.
 */
public class PublishWidget<T extends BaseActivity> {

    View view;
    public T activity;
    public IPublishCallBack callBack;
    /**
     * Newest images come first, because both result paths in onActivityResult insert at index 0.
     */
    public ArrayList<ImageItem> mDataList = new ArrayList<>();//图片数据
    /**
     * Scratch list that is cleared and refilled from thumbnailPath on every preview tap before it
     * is put into the pager intent.
     */
    public ArrayList<String> urls = new ArrayList<>();//图片集合
    /**
     * Also used as the grid's column count in initView, so it must hold its final value before
     * initView runs.
     */
    public int maxSize = 5;//图片的数量 默认5

    private GridView mGridView;
    private ImagePublishAdapter mAdapter;

    public PublishWidget(T context, IPublishCallBack callBack) {
        activity = context;
        this.callBack = callBack;
        initView();
    }

    /**
     * 指定图片数目
     *
     * @param context
     * @param callBack
     * @param maxSize
     */
    public PublishWidget(T context, IPublishCallBack callBack, int maxSize) {
        // maxSize is assigned before initView, because initView reads it for the column count and
        // spacing.
        activity = context;
        this.callBack = callBack;
        this.maxSize = maxSize;
        initView();
    }

    public View getView() {
        return view;
    }


    /**
     * Only refreshes the adapter; the host calls it from its own onResume so the grid reflects the
     * current mDataList.
     */
    public void onResume() {
        notifyDataChanged();
    }

    @SuppressWarnings("unchecked")
    public void initView() {
        view = activity.getLayoutInflater().inflate(R.layout.act_publish, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mGridView = (GridView) view.findViewById(R.id.gridview);
        // A transparent selector, so pressed cells get no highlight.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setNumColumns(maxSize);
        // Only a six-column grid gets the extra horizontal spacing.
        if (maxSize == 6) {
            mGridView.setHorizontalSpacing(ConfigUtil.getX_h(15));
        }
        mAdapter = new ImagePublishAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (activity instanceof AdviceDetailActivity) {
                    // The last adapter cell acts as the add button only while there is room. With
                    // maxSize 5 and 3 images, tapping position count-1 calls add_pic and any other
                    // position opens the preview. With 5 images, every cell opens the preview.
                    if (position == (mAdapter.getCount() - 1) && mDataList.size() < maxSize) {
                        ((AdviceDetailActivity) activity).add_pic();
                    } else {
                        // urls is rebuilt in mDataList order, so position indexes the same image
                        // in the pager that was tapped in the grid.
                        urls.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            urls.add(mDataList.get(i).thumbnailPath);
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");
                        activity.startActivity(intent);
                    }
                }

                // The same add-or-preview branch repeats for each host type; only the cast used to
                // reach add_pic differs.
                if (activity instanceof InspectDoorEnrollActivity) {
                    if (position == (mAdapter.getCount() - 1) && mDataList.size() < maxSize) {
                        ((InspectDoorEnrollActivity) activity).add_pic();
                    } else {
                        urls.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            urls.add(mDataList.get(i).thumbnailPath);
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");
                        activity.startActivity(intent);
                    }
                }

                if (activity instanceof VisitDoorActivity) {
                    if (position == (mAdapter.getCount() - 1) && mDataList.size() < maxSize) {
                        ((VisitDoorActivity) activity).add_pic();
                    } else {
                        urls.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            urls.add(mDataList.get(i).thumbnailPath);
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");
                        activity.startActivity(intent);
                    }
                }
                if (activity instanceof SendFinishActivity) {
                    if (position == (mAdapter.getCount() - 1) && mDataList.size() < maxSize) {
                        ((SendFinishActivity) activity).add_pic();
                    } else {
                        urls.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            urls.add(mDataList.get(i).thumbnailPath);
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");
                        activity.startActivity(intent);
                    }
                }
                if (activity instanceof ProgressReplyActivity) {
                    if (position == (mAdapter.getCount() - 1) && mDataList.size() < maxSize) {
                        ((ProgressReplyActivity) activity).add_pic();
                    } else {
                        urls.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            urls.add(mDataList.get(i).thumbnailPath);
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");
                        activity.startActivity(intent);
                    }
                }
            }
        });
        // Returning true consumes the long press, so it does not also fire as a normal item click.
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    public int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Joins the imageId of every held image with commas and strips the trailing one. For example,
     * ids 7 and 9 give "7,9", and an empty list gives "".
     */
    private String getSelected() {
        String s = "";
        for (ImageItem ii : mDataList) {
            s += ii.imageId + ",";
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Expects JSON with the string fields mImageUrl and pos. The entry is removed only when both
     * its sourcePath and its index match: {"mImageUrl":"/a.jpg","pos":"1"} removes index 1 only if
     * that item's sourcePath is /a.jpg. The adapter is not refreshed here.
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

    public String getString(String s) {
        String path = null;
        if (s == null) {
            path = "";
        } else {
            for (int i = s.length() - 1; i > 0; i--) {
                s.charAt(i);
            }
        }
        return path;
    }

    /**
     * onActivityResult switches on these request codes, so hosts must pass their results through
     * with the codes unchanged.
     */
    public static final int TAKE_PICTURE = 3;
    public static final int GET_PICTURE = 4;

    /**
     * 获取图片
     */
    public void pic() {
        // Sends the comma-joined ids of the images already held under can_add_image_size and the
        // cap under total; the selection comes back under GET_PICTURE.
        Intent intent1 = new Intent(activity, ImageChooseActivity.class);
        intent1.putExtra("can_add_image_size", getSelected());
        intent1.putExtra("total", maxSize);
        activity.startActivityForResult(intent1, GET_PICTURE);
    }

    /**
     * 拍照
     */
    private String path = "";

    /**
     * The target path is saved in the path field before launch, because onActivityResult for
     * TAKE_PICTURE reads the captured file from there rather than from the result intent.
     */
    public void takePhoto() {
        //目录
        File vFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        // If the timestamped file is new, its parent directory is created; if a file of that name
        // already exists, it is deleted so the camera writes a fresh one.
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }
        // Must be set before startActivityForResult, because the result handler reads it.
        path = vFile.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(activity, "com.prilalin.myapplication.fileProvider", vFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vFile));
        }
        activity.startActivityForResult(intent, TAKE_PICTURE);
    }


    /**
     * Chooser results are handled whatever the resultCode, as long as data carries image_list.
     * Camera results are handled only on RESULT_OK while mDataList holds fewer than maxSize
     * images.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case GET_PICTURE:
                //从文件那里回来
                if (data != null) {
                    ArrayList<ImageItem> incomingDataList = (ArrayList<ImageItem>) data.getSerializableExtra("image_list");
                    if (incomingDataList != null) {
                        // Each item is inserted at index 0, so an incoming [a, b] ends up as b, a,
                        // ahead of the earlier images.
                        for (int i = 0; i < incomingDataList.size(); i++) {
                            mDataList.add(0, incomingDataList.get(i));
                        }
                        notifyDataChanged();
                        if (callBack != null) {
                            callBack.imageChooseBack(mDataList);
                        }
                    }
                }
                break;
            case TAKE_PICTURE:
                //拍照后返回
                if (mDataList.size() < maxSize && resultCode == Activity.RESULT_OK) {
                    // path is set only by takePhoto; if it is empty there is no file to add.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    //回调路径
                    ImageItem l_image = new ImageItem();
                    l_image.sourcePath = path;
                    // The full-size captured file serves as both source and thumbnail, so the
                    // preview pager shows it too.
                    l_image.thumbnailPath = l_image.sourcePath;
                    l_image.isSelected = true;
                    mDataList.add(0, l_image);
                    notifyDataChanged();
                    if (callBack != null) {
                        callBack.imageChooseBack(mDataList);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 用来刷新UI控件
     */
    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
    }

}
