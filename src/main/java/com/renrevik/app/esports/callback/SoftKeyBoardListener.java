/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window. A global layout listener on the decor view compares each new visible height with the
 * last accepted one. A drop of more than 200 px reports the keyboard as shown and a rise of more
 * than 200 px reports it as hidden. Callers use the static attach or setListener, which build an
 * instance and register the callback.
 */
package com.renrevik.app.esports.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘调起状态监听
 */
public class SoftKeyBoardListener {
    private View rootView;//activity的根视图
    /**
     * Zero means no height has been measured yet, so the first layout pass only records a
     * baseline.
     */
    int previousHeight;//记录上次的可见高度
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Registered on the decor view's observer and never removed, so it runs on every layout
        // pass for the window's lifetime.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                //判断view高度是否发生变化
                if (previousHeight == 0) {
                    //初始第一次
                    previousHeight = visibleHeight;
                    return;
                }
                if (previousHeight == visibleHeight) {
                    return;
                }
                //获取键盘高度
                int keyboardHeight = 0;
                // Example: baseline 1900, visible 1100 gives a drop of 800 > 200, so
                // onKeyboardShown(800) fires and 1100 becomes the baseline. Changes of 200 px or
                // less leave the baseline untouched, so they are measured against the old height
                // on later passes.
                if (previousHeight - visibleHeight > 200) {
                    //键盘显示
                    keyboardHeight = previousHeight - visibleHeight;
                    if (listener != null) {
                        listener.onKeyboardShown(keyboardHeight);
                    }
                    previousHeight = visibleHeight;
                } else if (visibleHeight - previousHeight > 200) {
                    //键盘隐藏
                    keyboardHeight = visibleHeight - previousHeight;
                    if (listener != null) {
                        listener.onKeyboardHidden(keyboardHeight);
                    }
                    previousHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * 设置键盘显示隐藏监听
     */
    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }


    /**
     * 给Activity根节点设置键盘监听
     */
    public static void attach(Activity activity, SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // The listener is assigned after the layout listener is registered, and layout passes
        // before that point see null, which is why both callbacks are null-checked.
        softKeyBoardListener.setListener(listener);
    }

    /**
     * The same as attach.
     */
    public static void setListener(Activity activity, SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {
        attach(activity, listener);
    }

    /**
     * 键盘显示隐藏监听接口
     */
    public interface OnSoftKeyBoardChangeListener {
        /**
         * The height is the change in visible window height in pixels, not a measured keyboard
         * size.
         */
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
