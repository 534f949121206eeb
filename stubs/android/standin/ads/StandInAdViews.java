// Part of the ad SDK stand-ins (Pangle, GDT, Kuaishou; not served by any registry): the placeholder
// ad look and the main-thread handler that they share. No SDK class.
package standin.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAdViews {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int AD_GREY = 0xFF616161;
    /** Seconds a splash or a reward video lasts. */
    public static final int SHOW_SECONDS = 3;

    private StandInAdViews() {
    }

    /** A grey frame with the word 广告 in its middle. */
    public static FrameLayout adView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        dress(frame);
        return frame;
    }

    /** Makes the frame grey and puts the word 广告 in its middle. */
    public static void dress(FrameLayout frame) {
        Context context = frame.getContext();
        frame.setBackgroundColor(AD_GREY);
        frame.setMinimumHeight(dp(context, 120));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(20);
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A small dark label added in a corner of the frame (skip, close, countdown). */
    public static TextView corner(FrameLayout frame, String text, int gravity) {
        Context context = frame.getContext();
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        button.setBackgroundColor(0x99000000);
        int pad = dp(context, 6);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        lp.setMargins(pad, pad, pad, pad);
        frame.addView(button, lp);
        return button;
    }

    /** Runs onAttach (posted) once the view is on screen, and onDetach when it leaves it. */
    public static void whenAttached(View view, final Runnable onAttach, final Runnable onDetach) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onAttach != null) {
                    MAIN.post(onAttach);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (onDetach != null) {
                    onDetach.run();
                }
            }
        });
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
