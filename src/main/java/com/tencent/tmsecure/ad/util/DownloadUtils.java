/*
 * Helpers for locating and installing a downloaded APK. installApk and installDownloadedApk follow
 * the same path: turn the Uri into a file system path with getFilePathFromUri, check the file
 * exists, then start ACTION_VIEW with the package-archive MIME type, using a FileProvider content
 * Uri from Android N on and a file Uri before. The inner receiver, on a download-complete
 * broadcast, asks the DownloadManager for the finished file's Uri by downloadId and hands it to
 * installApk, while getDownloadPercent reads that same entry's byte counts.
 */
package com.tencent.tmsecure.ad.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

public class DownloadUtils {
    private DownloadManager downloadManager;
    /**
     * DownloadManager entry id shared by the receiver and getDownloadPercent.
     */
    private long downloadId;

    public DownloadUtils(Context context) {
        new DownloadCompleteReceiver();
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The percentage is logged for every broadcast, before the action is checked.
            Log.e("TAG", "----- getDownloadPercent   ="+getDownloadPercent(downloadId));
            Log.e("TAG", "----- getDownloadPercent  intent.getAction() ="+intent.getAction());
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                installApk(context, uri);
            }
        }
    }

    /**
     * Looks up the single entry by id; the percent is done in long arithmetic and truncated, e.g.
     * 3,500,000 of 10,000,000 bytes gives 35. No matching row gives 0, and the cursor is closed in
     * finally on every path.
     */
    private int getDownloadPercent(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        try {
            if (cursor.moveToFirst()) {
                long downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(downloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(downloadManager.COLUMN_TOTAL_SIZE_BYTES));
                return (int) (downloaded * 100 / total);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 获取文件真实路径
     */
    private static String getFilePathFromUri(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Path of the given file name in the external storage's Download folder.
     */
    public static String getDownloadPath(String strFileName) {
        // Joins the external storage root with "/Download/", e.g. "app.apk" becomes the root path
        // followed by "/Download/app.apk".
        return Environment.getExternalStorageDirectory() + "/Download/" + strFileName;
    }

    /**
     * A null Uri, an unresolvable path or a missing file each log and return without starting
     * anything.
     */
    public static void installApk(Context context, Uri apkUri) {
        if (apkUri == null) {
            Log.e("DownloadUtils", "Download apk failed,empty apk uri");
            return ;
        }
        Log.e("DownloadUtils", "Download apk finish ,apkUri:" + apkUri.toString());
        String filePath = getFilePathFromUri(context, apkUri);
        if (filePath == null) {
            Log.e("DownloadUtils", "Apk file is not exist.");
            return;
        }
        File finalFile = new File(filePath);
        if (!finalFile.exists()) {
            Log.e("DownloadUtils", "Apk file is not exist.");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException unless a provider with that authority covers the file's
            // directory.
            String providerStr = AdUtils.getPackageName(context) + ".fileprovider";
            Log.d("DownloadUtils", providerStr);
            apkUri = FileProvider.getUriForFile(context, providerStr, finalFile);
            // Lets the installer read the content Uri, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(finalFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        Log.d("DownloadUtils", "Install apk,\ndata:" + apkUri);
        // A failure to start the installer is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("DownloadUtils", "Start system install activity exception: %s"+e.getLocalizedMessage());
        }
    }

    /**
     * Same steps as installApk with the arguments reversed, but the existence check uses the
     * absolute file and logs its path on failure.
     */
    public static void installDownloadedApk(Uri downLoadApkUri,Context mContext){
        if (downLoadApkUri == null) {
            Log.e("DownloadUtils", "Download apk failed,empty apk uri");
            return ;
        }
        Log.i("DownloadUtils", "Download apk finish ,apkUri:%s"+downLoadApkUri.toString());
        String filePath = getFilePathFromUri(mContext, downLoadApkUri);
        if (filePath == null) {
            Log.e("DownloadUtils", "Apk file is not exist.");
            return;
        }
        File finalFile = new File(filePath);
        // getAbsoluteFile resolves a relative path against the current working directory before
        // the check.
        if (!finalFile.getAbsoluteFile().exists()) {
            Log.e("DownloadUtils", "Apk file is not exist.-->"+finalFile.getAbsolutePath());
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String providerStr = AdUtils.getPackageName(mContext) + ".fileprovider";
            Uri apkFileUri = FileProvider.getUriForFile(mContext, providerStr, finalFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
            Log.i("DownloadUtils",  "Install apk,\ndata: %s"+apkFileUri);
        }else {
            Uri choose_path = Uri.fromFile(finalFile);
            intent.setDataAndType(choose_path, "application/vnd.android.package-archive");
            Log.i("DownloadUtils",  "Install apk,\ndata: %s"+choose_path);
        }
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.i("DownloadUtils",  "Start system install activity exception: %s"+e.getLocalizedMessage());
        }
    }
}
