package com.tencent.tmsecure.ad.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells the screen waiting on an app's trial that the trial reached its time: MyAppService calls
 * start with the seconds played, and the callback set last hears them on the main thread.
 */
public class CountdownTicker {

    public interface TaskCallback {
        void onFinish(int time);
    }

    private static final CountdownTicker instance = new CountdownTicker();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskCallback callback;

    private CountdownTicker() {
    }

    public static CountdownTicker getInstance() {
        return instance;
    }

    public synchronized void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    public void start(final int time) {
        final TaskCallback target;
        synchronized (this) {
            target = callback;
        }
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onFinish(time);
            }
        });
    }
}
