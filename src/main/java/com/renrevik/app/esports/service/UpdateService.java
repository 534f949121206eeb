/*
 * Started service that downloads an update APK and then opens the system installer on it.
 * onStartCommand reads the title resource, version name and URL from the intent, storing the names
 * in static fields; startDownload picks the app's external files directory, falling back to
 * internal storage, builds the file name from those fields and runs a FileDownloader task while
 * the service stays in the foreground. Download callbacks update a progress notification; on
 * completion the service stops itself and installApk opens the installer, through a FileProvider
 * content URI on Android 7.0 and later. On error it shows a toast and stops.
 */
package com.renrevik.app.esports.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 用于版本更新的service
 */
public class UpdateService extends Service {

    /**
     * Both names are static, so they are shared by every start of the service and read again by
     * apkPath when the download completes; a new start before completion changes the file name
     * used for installing.
     */
    private static String versionName ;
    private static String titleName ;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service; nothing is downloaded
        // then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // titleId must name a string resource; its text becomes the first part of the APK file
        // name.
        titleName= BaseApplication.getInstance().getString(intent.getIntExtra("titleId",0));
        String downurl = intent.getStringExtra("url");
        versionName = intent.getStringExtra("version_name");
        startDownload(downurl);
        return super.onStartCommand(intent, flags, startId);
    }


    private void startDownload(String downurl) {
        File destDir ;
        if (StorageUtils.isExternalStorageMounted()) {
            destDir = getExternalFilesDir(null) ;
            if (destDir == null) {
                destDir = getFilesDir() ;
            }
        } else {
            destDir = getFilesDir() ;
        }
        // A null path means the name resolved outside the chosen directory or the path check
        // failed, so the download is not started.
        String path = apkPath(destDir) ;
        if (path == null) {
            ToastUtil.show("下载失败", Toast.LENGTH_SHORT);
            return;
        }

        final Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("欢迎使用" + getString(R.string.app_name));

        // Android 8.0 and later need a channel for the notification; this id must equal the one
        // createNotificationChannel registers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel0x111";
            builder.setChannelId(channelId);
            createNotificationChannel();
        }
        // Foreground state makes the system far less likely to kill the service mid-download; it
        // uses notification id 2, while progress below is posted under id 3 from the same builder.
        startForeground(2, builder.build());
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(downurl);

        // With forced re-download off, FileDownloader may treat a finished file already at this
        // path as done instead of fetching it again.
        downloadTask.setForceReDownload(false);
        downloadTask.setPath(path);

        downloadTask.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("filee", "pending  soFarBytes=" + soFarBytes + "   total=" + totalBytes);

                builder.setProgress(totalBytes, soFarBytes, false);
                notificationManager.notify(3, builder.build());

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                Log.e("filee", "progress  soFarBytes=" + soFarBytes + "  total=" + totalBytes);
                // Scaling both counts by 0.1 cancels out in the ratio; for 512 of 2048 bytes, 51.2
                // / 204.8 * 100 = 25, which the pattern ##.0 formats as 25.0.
                float total = totalBytes * 0.1f;
                float now = soFarBytes * 0.1f;
                DecimalFormat decimalFormat = new DecimalFormat("##.0");
                String percent = decimalFormat.format(now / total * 100);
                builder.setContentText("下载" + percent + "%").setProgress(totalBytes, soFarBytes, false);
                notificationManager.notify(3, builder.build());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.e("filee", "completed  " + task.getUrl() + "   " + task.getPath());

                // The directory is chosen by the same rule as in startDownload so apkPath rebuilds
                // the path the file was written to, provided the static names are unchanged.
                File destDir;
                if (StorageUtils.isExternalStorageMounted()) {
                    destDir = getExternalFilesDir(null);
                    if (destDir == null) {
                        destDir = getFilesDir();
                    }
                } else {
                    destDir = getFilesDir();
                }

                builder.setContentText("下载完成").setProgress(0, 0, false);
                notificationManager.notify(3, builder.build());
                // Cancelling id 3 right after the final update removes the progress notification,
                // and stopForeground(true) removes the id 2 one before the service stops.
                notificationManager.cancel(3);
                stopForeground(true);
                stopSelf();
                String path = apkPath(destDir);
                if (path == null) {
                    return;
                }
                // installApk gets the application context, which is not an activity, so its launch
                // paths add FLAG_ACTIVITY_NEW_TASK.
                installApk(BaseApplication.getInstance(), path);

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("filee", "paused  soFarBytes=" + soFarBytes + "   total=" + totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.e("filee"
                        , "error"
                                + "  e=" + e.getMessage());
                ToastUtil.show("下载失败", Toast.LENGTH_SHORT);
                stopForeground(true);
                stopSelf();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.e("filee", "warn ");
            }
        });
        downloadTask.start();

    }

    private static String apkPath(File destDir) {
        // For title App and version 1.2 the name is Appv1.2.apk; a null field appears as the text
        // null.
        String name = titleName + "v" + versionName + ".apk";
        try {
            String base = destDir.getCanonicalPath();
            String target = new File(destDir, name).getCanonicalPath();
            // Canonical paths resolve .. segments and symbolic links, so a name like ../x.apk
            // lands outside destDir and is rejected; the added separator stops a sibling directory
            // whose name merely starts with the same text from passing.
            if (!target.startsWith(base + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return destDir.toString() + "/" + name;
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = "";
            // Low importance shows the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            String channelId = "channel0x111";
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    public static boolean installApk(Context context, String filePath) {
        File f = new File(filePath);
        Log.e("filee", "install filePath=" + filePath);
        // A missing file has length 0, so the first test already rejects it; true only means the
        // install screen was requested, not that installation happened.
        if (f.length() <= 0 || (!f.exists()) || (!f.isFile())) {
            return false;
        }
        Log.e("filee", "可以安装");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("filee", "SDK_INT>24");
            UpdateService.launchInstallIntent(context,f,intent);

        } else {
            Log.e("filee", "SDK_INT<24");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //兼容低版本
            intent.setDataAndType(Uri.parse("file://" + f.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);

        }
        return true;

    }


    private static void launchInstallIntent(Context context, File f,Intent intent) {
        // 兼容N
        String pkg = context.getPackageName();
        // getUriForFile needs a FileProvider declared under this authority whose configured paths
        // cover the file; a file outside those paths makes it throw IllegalArgumentException.
        String fileUri = pkg + ".fileprovider";
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时读取Uri权限
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必要
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),fileUri, f);
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");

        context.startActivity(intent);


    }
}
