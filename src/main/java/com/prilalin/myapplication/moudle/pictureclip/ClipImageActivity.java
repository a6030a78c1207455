/*
 * Decodes the picture named by the intent's data Uri at a reduced size and shows it in iv_clip
 * through a single Matrix. One-finger drags translate that matrix and pinches scale it. After
 * layout, fitToFrame sets the matrix so the picture covers v_frame. OK runs clip, which maps the
 * frame back into bitmap pixels through the inverse matrix, crops the bitmap and writes the JPEG
 * under SDTools.getTempPath(). Cancel finishes with RESULT_CANCELED and no data.
 */
package com.prilalin.myapplication.moudle.pictureclip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.SDTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the picture given as the intent data: the user drags and pinches it under a square frame,
 * and the framed part is saved as a JPEG whose file Uri comes back as the result data.
 */
public class ClipImageActivity extends BaseActivity {

    /**
     * Cap on the longer side of the decoded bitmap. decode doubles the sample size until that side
     * is at or below this value.
     */
    private static final int MAX_SIDE = 1280;

    ImageView iv_clip;
    View v_frame;
    Bitmap bitmap;
    /**
     * Maps bitmap pixels into iv_clip's coordinates. Every gesture post-multiplies it, and clip
     * inverts it.
     */
    final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.clip_image_activity);
        iv_clip = (ImageView) findViewById(R.id.iv_clip);
        v_frame = findViewById(R.id.v_frame);
        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            // Finishing here means fitToFrame and clip never see a null bitmap.
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        iv_clip.setScaleType(ImageView.ScaleType.MATRIX);
        iv_clip.setImageBitmap(bitmap);
        // Posted so it runs after layout, when v_frame and iv_clip have the positions that
        // frameRect reads.
        iv_clip.post(new Runnable() {
            @Override
            public void run() {
                fitToFrame();
            }
        });
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous scale event, so successive steps
                // compound. Scaling about the focus keeps the point between the fingers in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                iv_clip.setImageMatrix(matrix);
                return true;
            }
        });
        iv_clip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Drags are ignored during a pinch or with several fingers down. lastX and
                        // lastY still update, so the first single-finger move afterwards does not
                        // jump.
                        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                            iv_clip.setImageMatrix(matrix);
                        }
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                }
                return true;
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    /**
     * Reads the picture, halving it until its longer side is at most MAX_SIDE.
     */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: for a 4000 by 3000 picture the loop tests 4000, then 2000, then 1000, so
            // sample ends at 4 and the bitmap decodes at about 1000 by 750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options are needed because the old ones still request bounds only. The stream is
            // reopened because the first one has already been read.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the picture so that it covers the frame, centred on it.
     */
    private void fitToFrame() {
        RectF frame = frameRect();
        // Taking the larger ratio makes the picture cover the frame in both directions. Example: a
        // 1000 by 750 bitmap in a 600 by 600 frame gives max(0.6, 0.8) = 0.8. The picture then
        // shows at 800 by 600 and overhangs by 100 on each side.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        iv_clip.setImageMatrix(matrix);
    }

    private RectF frameRect() {
        // Subtracting iv_clip's position gives the frame in iv_clip's coordinates, the space the
        // matrix maps into. This holds as long as both views share a parent.
        return new RectF(v_frame.getLeft() - iv_clip.getLeft(), v_frame.getTop() - iv_clip.getTop(),
                v_frame.getRight() - iv_clip.getLeft(), v_frame.getBottom() - iv_clip.getTop());
    }

    private void clip() {
        Matrix inverse = new Matrix();
        // The inverse takes the frame from view coordinates back to bitmap pixels.
        matrix.invert(inverse);
        RectF area = frameRect();
        inverse.mapRect(area);
        // Clamping trims the crop to the bitmap. Where the picture covers only part of the frame,
        // only that part is cut.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(bitmap.getWidth(), Math.round(area.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom));
        // Nothing is left to crop when the picture lies wholly outside the frame. A toast is shown
        // and the activity stays open.
        if (right <= left || bottom <= top) {
            Toast.makeText(this, "请将图片移入框内", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap clipped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        File file = new File(SDTools.getTempPath(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }
}
