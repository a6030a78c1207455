package com.prilalin.myapplication.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.prilalin.base.config.PrilalinApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * App folders on the storage, the temp path, pictures written to files for upload and small text
 * files kept outside the app's data.
 */
public class SDTools {

    /**
     * Pictures for upload are compressed to at most this many bytes.
     */
    private static final int MAX_UPLOAD_BYTES = 200 * 1024;

    public static boolean testSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's temp folder (logs, saved pictures), created when missing.
     */
    public static String getTempPath() {
        Context context = PrilalinApp.getApplication();
        File dir = testSDCard() ? context.getExternalFilesDir("temp") : null;
        if (dir == null) {
            dir = new File(context.getFilesDir(), "temp");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Creates the folder when missing and returns the same path.
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * A JPEG of the bitmap in the temp folder named name.jpg, its quality lowered until it is at
     * most 200 KB (or quality 10). Null when the bitmap is null or the file can't be written.
     */
    public static File compressImage(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_UPLOAD_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return writeBytes(new File(getTempPath(), name + ".jpg"), out.toByteArray());
    }

    /**
     * A lossless PNG of the bitmap in the temp folder named name.png, for signatures.
     */
    public static File compressImage2(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return writeBytes(new File(getTempPath(), name + ".png"), out.toByteArray());
    }

    /**
     * The bitmap compressed as for compressImage, in a new file of its own in the temp folder.
     */
    public static File bitmapToFile(Bitmap bitmap) {
        try {
            File file = File.createTempFile("img", ".jpg", new File(getTempPath()));
            String name = file.getName();
            file.delete();
            return compressImage(bitmap, name.substring(0, name.length() - 4));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File writeBytes(File file, byte[] bytes) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a picture from a file path or a content:// uri, sampled within 720x1280 and turned
     * upright by its EXIF orientation.
     */
    public static Bitmap getBitmap(Context context, String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap;
        int degree;
        if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
            Uri uri = Uri.parse(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= 720
                    && options.outHeight / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            degree = getContentOrientation(context, uri);
        } else {
            bitmap = BitmapUtil.decodeSampledBitmap(path, 720, 1280);
            degree = BitmapUtil.getExifOrientation(path);
        }
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int getContentOrientation(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                if (index > -1 && !cursor.isNull(index)) {
                    return cursor.getInt(index);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String realPath = getRealFilePathFromUri(context, uri);
        return realPath != null && new File(realPath).isFile() ? BitmapUtil.getExifOrientation(realPath) : 0;
    }

    /**
     * The file path behind a file:// or content:// uri, or null when it has none.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * Files in the storage's Android folder outlive a reinstall; the app's files folder stands in
     * when no storage is mounted.
     */
    private static File androidDirFile(Context context, String fileName) {
        File dir = testSDCard() ? new File(Environment.getExternalStorageDirectory(), "Android") : context.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * The file's text, or null when it is missing or can't be read.
     */
    public static String readStringFromFileInAndroidDir(Context context, String fileName) {
        File file = androidDirFile(context, fileName);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeStringToAndroidDir(Context context, String fileName, String content) {
        return content != null
                && writeBytes(androidDirFile(context, fileName), content.getBytes(StandardCharsets.UTF_8)) != null;
    }
}
