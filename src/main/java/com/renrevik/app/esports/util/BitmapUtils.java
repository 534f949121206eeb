package com.renrevik.app.esports.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.renrevik.app.esports.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images on disk: the cached splash image, and photos made small enough to upload.
 */
public class BitmapUtils {

    /** Longest side of an image prepared for upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;
    /** JPEG quality of an image prepared for upload. */
    private static final int UPLOAD_QUALITY = 80;

    /**
     * Decodes the file; null when the path is empty or the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a PNG named after the MD5 of its URL into the app's files/splash
     * folder, so the same URL always lands in the same file. Returns the file's path, or null
     * when it could not be written.
     */
    public static String saveToFile(Bitmap bitmap, String url) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(BaseApplication.getInstance().getFilesDir(), "splash");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = Md5Util.encode(url == null ? String.valueOf(System.currentTimeMillis()) : url);
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Makes an upload copy of a photo: scaled down to at most 1280 px on its longest side, turned
     * upright by its EXIF orientation, and saved as a JPEG in the cache folder. Returns the copy's
     * path, or the original path when the photo cannot be read or written.
     */
    public static String compressImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        float scale = Math.min(1f, UPLOAD_MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int degree = readDegree(path);
        if (scale < 1f || degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degree);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }

        File file = new File(BaseApplication.getInstance().getCacheDir(),
                "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The same as compressImage: an upright, upload-sized copy of the photo.
     */
    public static String fixImagePath(String path) {
        return compressImage(path);
    }

    /**
     * The rotation the photo's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
