// Stand-in for the Getui push SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push service the app subclasses (service.GetuiPushService). It does nothing and is not bound. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
