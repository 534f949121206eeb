/*
 * Keeps one task record per URL in a map guarded by the instance lock, and streams each started
 * URL on its own thread into a temporary file next to the target. The running flag is set under
 * the lock by start and cleared by the worker before the result is posted, so while it is set
 * addTask only swaps the listener and start does nothing. Every callback is posted to the main
 * looper and reads the task's listener at delivery time, so the listener registered last hears the
 * events. Task records stay in the map after a download ends and are reused by the next addTask
 * for that URL.
 */
package app.ad.sdk.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads APKs by URL, one thread per download. addTask says where a URL goes and who hears of
 * it (a later addTask for the same URL replaces both); start runs it. The file is written as
 * "name.tmp" and renamed when complete.
 */
public class ApkDownloader {

    private static final String TAG = "ApkDownloader";
    private static final ApkDownloader instance = new ApkDownloader();

    /**
     * Bound to the main looper, so every listener callback runs on the main thread whichever
     * worker thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL; read and written only inside synchronized methods or blocks on this instance.
     */
    private final Map<String, Task> tasks = new HashMap<>();

    /**
     * dir, fileName and running are guarded by the downloader's lock; listener is volatile because
     * the main-thread runnables read it without taking that lock.
     */
    private static class Task {
        String dir;
        String fileName;
        volatile ApkDownloadListener listener;
        boolean running;
    }

    private ApkDownloader() {
    }

    public static ApkDownloader getInstance() {
        return instance;
    }

    /**
     * A task for a URL seen before is reused. While it is running its target path is kept, because
     * the worker builds its File objects from dir and fileName; only the listener is replaced, and
     * the running download then reports to the new one.
     */
    public synchronized void addTask(String url, String dir, String fileName, ApkDownloadListener listener) {
        Task task = tasks.get(url);
        if (task == null) {
            task = new Task();
            tasks.put(url, task);
        }
        if (!task.running) {
            task.dir = dir;
            task.fileName = fileName;
        }
        task.listener = listener;
    }

    /**
     * False both for a URL never added and for one that was added but is not started or has
     * already finished.
     */
    public synchronized boolean isRunning(String url) {
        Task task = tasks.get(url);
        return task != null && task.running;
    }

    /**
     * Starts the download added for url; nothing when none was added or it is running.
     */
    public void start(final String url) {
        final Task task;
        synchronized (this) {
            task = tasks.get(url);
            if (task == null || task.running) {
                return;
            }
            // Flagging the task inside the lock, before the thread exists, keeps two quick start
            // calls for the same URL from launching two workers.
            task.running = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, task);
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Any exception from connecting, reading, writing or renaming
     * leaves ok false, so each run ends with exactly one post: onFinished with the absolute path,
     * or onCancel.
     */
    private void download(String url, Task task) {
        File dir = new File(task.dir);
        File out = new File(dir, task.fileName);
        File tmp = new File(dir, task.fileName + ".tmp");
        HttpURLConnection conn = null;
        boolean ok = false;
        try {
            // The result is ignored; if the directory cannot be made, opening the temporary file
            // throws and the run ends as a cancel.
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // getContentLength gives -1 when the server sends no length; total is then not
            // positive and no progress is posted at all.
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream os = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[16 * 1024];
                long done = 0;
                long lastPost = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // Posts at most once per 500 ms; lastPost starts at 0, so the first chunk
                    // always posts. With total 2,000,000 and done 500,000 the value is 0.25.
                    if (total > 0 && now - lastPost > 500) {
                        lastPost = now;
                        postProgress(task, (float) done / total);
                    }
                }
            } finally {
                // Closing before the rename makes sure every byte is in the temporary file.
                os.close();
                in.close();
            }
            // Removes an older file at the target path so the rename does not depend on how the
            // platform treats an existing destination.
            if (out.exists()) {
                out.delete();
            }
            // A failed rename leaves ok false, which deletes the temporary copy below and reports
            // a cancel.
            ok = tmp.renameTo(out);
        } catch (Exception e) {
            Log.e(TAG, "download " + url + " : " + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        synchronized (this) {
            // Cleared before the callback is posted, so a listener that calls start again from
            // onFinished or onCancel is accepted.
            task.running = false;
        }
        if (ok) {
            postFinished(task, out.getAbsolutePath());
        } else {
            // Removes partial data; when the temporary file was never created the delete just
            // returns false.
            tmp.delete();
            postCancel(task);
        }
    }

    private void postProgress(final Task task, final float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the runnable runs rather than when it was posted, so a listener
                // swapped in by addTask in between gets the event.
                ApkDownloadListener l = task.listener;
                if (l != null) {
                    l.onProgress(progress);
                }
            }
        });
    }

    private void postFinished(final Task task, final String path) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ApkDownloadListener l = task.listener;
                if (l != null) {
                    l.onFinished(path);
                }
            }
        });
    }

    private void postCancel(final Task task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ApkDownloadListener l = task.listener;
                if (l != null) {
                    l.onCancel();
                }
            }
        });
    }
}
