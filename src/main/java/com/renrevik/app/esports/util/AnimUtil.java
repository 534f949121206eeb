package com.renrevik.app.esports.util;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;

/**
 * Attention animations for floating icons.
 */
public class AnimUtil {

    /** One round: a shake, then a rest. */
    private static final long ROUND_MILLIS = 2000L;
    /** The part of a round spent shaking. */
    private static final float SHAKE_PART = 0.3f;
    /** Swings in one shake. */
    private static final int SWINGS = 3;

    /**
     * A wobble about the view's centre, swinging up to the given angle in degrees either way (3
     * swings in 0.6 s, then 1.4 s still), repeated for as long as the view shows. Set it with
     * View.setAnimation or start it with View.startAnimation.
     */
    public static Animation createAnimation(int degrees) {
        RotateAnimation animation = new RotateAnimation(0f, degrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ROUND_MILLIS);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                if (input >= SHAKE_PART) {
                    return 0f;
                }
                // from 0 out to +1, back through 0 to -1 and home again, SWINGS times
                return (float) Math.sin(input / SHAKE_PART * SWINGS * 2 * Math.PI);
            }
        });
        return animation;
    }
}
