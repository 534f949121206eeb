/*
 * Shows toasts through a single reused Toast built on the application context.
 */
package com.renrevik.app.esports.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrevik.app.esports.base.BaseApplication;

public class ToastUtil {

    private static Toast toast;

    /**
     * Does nothing off the main thread or for empty text. The duration is used only when the Toast
     * is first created; later calls change the text and keep that first duration.
     */
    private static void showToast(CharSequence text, int duration) {
        if (Looper.getMainLooper() == Looper.myLooper()
                && !TextUtils.isEmpty(text)) {
            if (toast != null) {
                toast.setText(text);
            } else {
                toast = Toast.makeText(BaseApplication.getInstance()
                        .getApplicationContext(), text, duration);
            }
            toast.show();
        }
    }

    public static void show(CharSequence text, int duration)
            throws NullPointerException {
        showToast(text, duration);
    }

    public static void showShort(CharSequence text, int duration) {
        showToast(text, duration);
    }

}
