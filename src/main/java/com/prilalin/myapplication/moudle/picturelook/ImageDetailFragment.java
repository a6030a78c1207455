/*
 * Shows one image full screen in a zoomable PhotoView, from a url and a type passed through
 * newInstance's arguments. onCreate reads both back, onCreateView inflates the layout and attaches
 * tap handling, and onActivityCreated starts Glide loads into imgif and the photo view. A tap
 * finishes the activity when the type is "0"; otherwise it shows a title popup whose delete button
 * asks for confirmation and then closes the popup. SaveImageTask downloads the original file off
 * the main thread and hands a decoded bitmap to saveMyBitmap, which writes a JPEG to the temp
 * directory.
 */
package com.prilalin.myapplication.moudle.picturelook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.dialog.CommonDialog;
import com.prilalin.myapplication.moudle.picturelook.photoview.PhotoView;
import com.prilalin.myapplication.moudle.picturelook.photoview.PhotoViewAttacher;
import com.prilalin.myapplication.util.SDTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDetailFragment extends BaseFragment {
    private String mImageUrl;
    private String mImageType;
    private PhotoView mImageView;
    private PhotoViewAttacher mAttacher;
    public ImageView imgif;
    public ProgressBar Big_item_progress;
    public PopupWindow popupWindow;
    private RelativeLayout big_top,quanbu;
    /**
     * Static, so one value is shared by every instance of this fragment; setPos changes it for all
     * of them, and the delete confirmation reads it.
     */
    private static String poss="0";
    /**
     * The handler holds the fragment only through a weak reference, so queued messages do not keep
     * a destroyed fragment in memory.
     */
    private final MainActivityHandler mainActivityHandler = new MainActivityHandler(this);
    /**
     * The url and type go into the arguments Bundle so that a fragment recreated by the framework
     * gets the same values back in onCreate.
     */
    public static ImageDetailFragment newInstance(String imageUrl,String type) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putString("type", type);
        f.setArguments(args);

        return f;
    }

    public static void setPos(String pos){
        poss=pos;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments both fields stay null; a null type then takes the popup branch on tap,
        // like any type other than "0".
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        mImageType = getArguments() != null ? getArguments().getString("type") : null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_show_big_image, container, false);
        mImageView = (PhotoView) v.findViewById(R.id.customimageShow);
        quanbu= (RelativeLayout) v.findViewById(R.id.quanbu);
        Big_item_progress = (ProgressBar) v.findViewById(R.id.Big_item_progress);
        imgif = (ImageView) v.findViewById(R.id.imgif);

        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Calling equals on the literal keeps a null mImageType from throwing.
                if("0".equals(mImageType)){
                    getActivity().finish();
                }else{
                    final Rect rectgle = new Rect();
                    Window window = getContext().getWindow();
                    //获得状态栏高度
                    window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                     // The top of the visible display frame is the status bar height, used as the
                     // popup's y offset so it opens just below the status bar.
                     int  statusBarHeight = rectgle.top;
                    // initPopWindow builds a new popup and stores it in popupWindow on every tap,
                    // so it must run before showAtLocation reads that field.
                    initPopWindow();
                    popupWindow.showAtLocation(quanbu, Gravity.TOP, 0, statusBarHeight);
                }
            }
        });
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                    if("0".equals(mImageType)){

                    }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });




        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(this).load(R.drawable.xxx).dontAnimate().crossFade().into(imgif);
        // If the url fails to load, the touxiang drawable is shown; both listener methods return
        // false, so Glide still sets the image or the error drawable itself.
        Glide.with(this).load(mImageUrl).dontAnimate().crossFade().error(R.drawable.touxiang).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(mImageView);
    }
    /**
     * An inner class rather than a static one, so onPostExecute can call showBigMap on the
     * enclosing fragment.
     */
    public class SaveImageTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            File file = null;
            try {
                // get() blocks until the download ends, which is allowed here because
                // doInBackground runs off the main thread; SIZE_ORIGINAL asks for the file
                // unscaled.
                file = Glide.with(context)

                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception ex) {

            }
            // Any exception leaves file null, and onPostExecute then saves nothing.
            return file;
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                String path=result.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable=true;
                // A sample size of 2 halves both sides: a 2000x1000 file decodes to 1000x500, a
                // quarter of the pixels.
                options.inSampleSize=2;
                options.inTempStorage = new byte[10 * 1024];
                Bitmap bmp= BitmapFactory.decodeFile(path,options);
                showBigMap(bmp);
            }
        }
    }
    public void showBigMap(Bitmap bmp){
        // The file name is the current Unix time in whole seconds.
        saveMyBitmap(bmp, Long.toString(System.currentTimeMillis()/1000));
    }
    public void saveMyBitmap(Bitmap mBitmap,String bitName)  {
        File f = new File(SDTools.getTempPath()+File.separator+bitName + ".jpg");
        String s=SDTools.getTempPath()+File.separator+bitName + ".jpg";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 80 and drops from there if the result is too large.
        int options = 80;
        mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Lower the quality until the image is at most 100 KB, never below quality 0
            while (baos.toByteArray().length / 1024 > 100 && options > 0) {
                // Without reset the next compression would be appended after the previous bytes
                // instead of replacing them.
                baos.reset();
                // Steps go 70, 60 and on down to 0, at most eight retries; the size test uses
                // whole kilobytes, so 103,423 bytes (100 KB after integer division) already
                // passes.
                options -= 10;
                mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        try {
            FileOutputStream fOut = null;
            fOut = new FileOutputStream(f);
            try {
                // The finally block closes the stream even if write or flush fails; an IOException
                // then reaches the outer catch and no toast is shown.
                fOut.write(baos.toByteArray());
                fOut.flush();
            } finally {
                fOut.close();
            }
            // The success toast is shown only after the bytes were written and the stream closed.
            Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so the handler holds no implicit reference to the fragment; it reaches it only
     * through mActivity.
     */
    private static class MainActivityHandler extends Handler {
        private final WeakReference<ImageDetailFragment> mActivity;

        public MainActivityHandler(ImageDetailFragment activity) {
            mActivity = new WeakReference<ImageDetailFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ImageDetailFragment activity = mActivity.get();
            // A null result means the fragment was already collected, and the message is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // arg1 is progress out of arg2, which must be non-zero: arg1 = 3, arg2 =
                        // 12 gives 25.
                        int percent = msg.arg1*100/msg.arg2;
                        activity.Big_item_progress.setVisibility(View.VISIBLE);
                        activity.Big_item_progress.setProgress(percent);
                        // When progress reaches the total the bar is hidden again, even though the
                        // lines above just made it visible.
                        if(msg.arg1==msg.arg2){
                            activity.Big_item_progress.setVisibility(View.GONE);
                        }

                        break;

                }
            }
        }
    }
    public void initPopWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity().getApplication());
        View popws = layoutInflater.inflate(R.layout.titleview, null);
        popupWindow = new PopupWindow(popws, ViewGroup.LayoutParams.MATCH_PARENT, ConfigUtil.getY_h(131));
        popupWindow.setOutsideTouchable(true);
        //点击其他区域，弹窗消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout back= (RelativeLayout) popws.findViewById(R.id.lay_back);
        TextView title= (TextView) popws.findViewById(R.id.title);
        TextView save_que= (TextView) popws.findViewById(R.id.save_que);
        title.setText("图片查看");
        save_que.setVisibility(View.VISIBLE);
        save_que.setText("删除");
        // Focusable lets the popup take touches and the back key; together with the background
        // drawable set above, a touch outside dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.PopWinAnimationtwo);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Back closes the whole host activity, not just the popup.
                    getActivity().finish();
            }
        });
        save_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(getContext(),"提示","是否要删除", new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Only cmdId 1 counts as confirming; any other value leaves the popup
                        // open.
                        if(cmdId==1) {
                            Log.v("111111",poss);
                            JSONObject obj=new JSONObject();
                            try {
                                obj.put("pos",poss);
                                obj.put("mImageUrl",mImageUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            popupWindow.dismiss();

                        }
                    }
                }).show();
            }
        });
    }




}
