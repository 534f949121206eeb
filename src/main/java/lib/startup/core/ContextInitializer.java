package lib.startup.core;

import android.content.Context;

/**
 * Keeps the application context for code that runs outside any screen; the application hands it
 * over first thing in onCreate.
 */
public class ContextInitializer {

    private static Context appContext;

    /**
     * Stores the application context of the given context (never an activity, which would leak).
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context given to init; null before it ran.
     */
    public static synchronized Context getContext() {
        return appContext;
    }
}
