/*
 * Robolectric tests for picture screens: paging and zooming in the full-screen viewer, picking
 * from the device gallery within a remaining count, cutting a square from a picture, and a viewer
 * that moves from an image to a video by itself. Gallery is a content provider registered under
 * the MediaStore authority, so the chooser reads its fixed rows instead of real media. Touch
 * helpers send events at one fixed point, and scale reads the horizontal scale of an ImageView's
 * matrix so zoom can be compared before and after.
 */
package com.prilalin.myapplication.moudle.picturelook;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.image_chooser.view.ImageChooseActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.moudle.picvideoshow.ShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Reads MSCALE_X, the horizontal scale factor, from the view's 3 by 3 image matrix.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Each event lands at (100, 100) with down time equal to event time, and is recycled once
     * dispatched.
     */
    private static void touch(ImageView view, long at, int action) {
        MotionEvent event = MotionEvent.obtain(at, at, action, 100, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pageThroughPicturesZoomOneAndTapToClose() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"));
        // Index 1 of three URLs, so the counter starts at 2/3.
        Intent intent = new Intent().putExtra("image_urls", urls).putExtra("image_index", 1).putExtra("image_type", "0");
        ImagePagerActivity pager = phone.open(ImagePagerActivity.class, intent);
        assertTrue(Phone.screen(pager), Phone.screen(pager).contains("2/3"));

        ViewPager pages = pager.findViewById(R.id.pager);
        pages.setCurrentItem(2);
        phone.idle(500);
        assertTrue(Phone.screen(pager), Phone.screen(pager).contains("3/3"));

        // instantiateItem hands back the fragment the adapter holds for page 2, so the test
        // reaches the shown ImageView.
        Fragment shown = (Fragment) ((FragmentStatePagerAdapter) pages.getAdapter()).instantiateItem(pages, 2);
        ImageView photo = shown.getView().findViewById(R.id.customimageShow);
        float fitted = scale(photo);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart count as a double tap, which zooms to 1.75 times the fitted scale.
        touch(photo, t, MotionEvent.ACTION_DOWN);
        touch(photo, t + 50, MotionEvent.ACTION_UP);
        touch(photo, t + 150, MotionEvent.ACTION_DOWN);
        touch(photo, t + 200, MotionEvent.ACTION_UP);
        assertEquals(fitted * 1.75f, scale(photo), 0.01f);

        // Starting a second later keeps this single tap from pairing with the earlier ones; a
        // single tap closes the viewer.
        t = SystemClock.uptimeMillis() + 1000;
        touch(photo, t, MotionEvent.ACTION_DOWN);
        touch(photo, t + 50, MotionEvent.ACTION_UP);
        phone.idle(1000);
        assertTrue(pager.isFinishing());
    }

    /** The phone's gallery: three pictures the media store lists. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"5", "/sdcard/DCIM/5.jpg"});
            cursor.addRow(new Object[]{"6", "/sdcard/DCIM/6.jpg"});
            cursor.addRow(new Object[]{"7", "/sdcard/DCIM/7.jpg"});
            cursor.addRow(new Object[]{"8", "/sdcard/DCIM/8.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void chooseOnlyAsManyPicturesAsFitAndLeaveOutThoseHeld() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Five may be held and three already are, so 5 - 3 = 2 may still be picked, which the
        // button shows as 0/2.
        Intent intent = new Intent().putExtra("can_add_image_size", "5").putExtra("total", 3);
        ImageChooseActivity choose = phone.open(ImageChooseActivity.class, intent);
        GridView grid = choose.findViewById(R.id.gv_images);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(Phone.screen(choose), Phone.screen(choose).contains("完成(0/2)"));

        // A third pick goes over the remaining two, so it is refused with a toast.
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        assertEquals("最多还能选择2张", ShadowToast.getTextOfLatestToast());
        phone.tap(choose.findViewById(R.id.save_que));

        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        @SuppressWarnings("unchecked")
        List<ImageItem> picked = (List<ImageItem>) shadowOf(choose).getResultIntent().getSerializableExtra("image_list");
        assertEquals(2, picked.size());
        // The first returned item is expected to be /sdcard/DCIM/6.jpg.
        assertEquals("/sdcard/DCIM/6.jpg", picked.get(0).sourcePath);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void clipTheFramedPartOfAPicture() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        // An 800 by 400 source; the clipped result must come out square.
        Bitmap wide = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(source)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipImageActivity clip = phone.open(ClipImageActivity.class, new Intent().setData(Uri.fromFile(source)));
        phone.tap(clip.findViewById(R.id.bt_ok));

        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        File clipped = new File(shadowOf(clip).getResultIntent().getData().getPath());
        assertTrue(clipped.exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(clipped.getPath(), size);
        assertEquals(size.outWidth, size.outHeight);

        // Without a readable picture the clip screen closes at once.
        ClipImageActivity broken = phone.open(ClipImageActivity.class, new Intent().setData(Uri.fromFile(new File(source.getParent(), "gone.png"))));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());
    }

    @Test
    public void showPicturesAndVideoOneAfterAnother() throws Exception {
        ExpandModel picture = new ExpandModel();
        picture.setType("image");
        picture.setPath("https://img.example/a.jpg");
        ExpandModel video = new ExpandModel();
        video.setType("video");
        video.setPath("https://img.example/a.mp4");
        // An image followed by a video, starting at position 0.
        Intent intent = new Intent().putExtra("expandModelList", new ArrayList<>(Arrays.asList(picture, video))).putExtra("position", 0);
        ShowActivity show = phone.open(ShowActivity.class, intent);
        assertTrue(Phone.screen(show), Phone.screen(show).contains("1/2"));
        // Within 1500 ms the viewer moves on its own from 1/2 to 2/2.
        phone.idle(1500);
        assertTrue(Phone.screen(show), Phone.screen(show).contains("2/2"));
    }
}
