package com.prilalin.myapplication.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a QR code picture, with a logo in its middle, to a file.
 */
public class QRCodeUtil {

    /**
     * True when the code was encoded and written to filePath as a JPEG.
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        if (content == null || content.length() == 0) {
            return false;
        }
        Bitmap bitmap = BitmapUtil.addLogo(BitmapUtil.createQRCode(content, width, height), logo);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
