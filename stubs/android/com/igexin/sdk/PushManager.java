// Stand-in for the Getui push SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Keeps what it is given (the push service class, the intent service class) and a client id made
 * once at random. It connects to nothing and delivers no message.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends PushService> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends PushService> userServiceClass) {
        this.pushServiceClass = userServiceClass;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentServiceClass) {
        this.intentServiceClass = userIntentServiceClass;
    }

    /** The same random id for the life of the process. */
    public synchronized String getClientid(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        return clientId;
    }

    public synchronized Class<? extends PushService> getPushServiceClass() {
        return pushServiceClass;
    }

    public synchronized Class<? extends GTIntentService> getPushIntentServiceClass() {
        return intentServiceClass;
    }
}
