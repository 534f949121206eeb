package com.renrevik.app.esports.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.image.ImageLoader;

/**
 * The user's verified ("认证") badge and head image in page headers, plus the screen sizes and the
 * bubble animation those headers use.
 */
public class AuthStatusUtils {

    /** authStatus of a verified user. */
    public static final int AUTH_VERIFIED = 1;

    /**
     * The screen width in dp, the width an express ad is asked for.
     */
    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Puts the verified badge after a user's name when authStatus is 1 and takes it away
     * otherwise (a recycled row may still carry it). The other compound drawables stay.
     */
    public static void setAuthStatus(TextView nameView, int authStatus) {
        if (nameView == null) {
            return;
        }
        Drawable[] drawables = nameView.getCompoundDrawables();
        Drawable badge = null;
        if (authStatus == AUTH_VERIFIED) {
            badge = ContextCompat.getDrawable(nameView.getContext(), R.drawable.user_renzheng_icon);
            if (badge != null) {
                badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
            }
            nameView.setCompoundDrawablePadding(CommonUtils.dipToPx(4));
        }
        nameView.setCompoundDrawables(drawables[0], drawables[1], badge, drawables[3]);
    }

    /** The same as setAuthStatus. */
    public static void showAuthStatus(TextView nameView, int authStatus) {
        setAuthStatus(nameView, authStatus);
    }

    /** The same as setAuthStatus. */
    public static void applyAuthStatus(TextView nameView, int authStatus) {
        setAuthStatus(nameView, authStatus);
    }

    /**
     * Shows the signed-in user's head image; a guest (no token) or a user without one gets the
     * default head.
     */
    public static void loadHeadImage(Activity activity, ImageView headView) {
        if (activity == null || headView == null || CommonUtils.isActivityDestroyed(activity)) {
            return;
        }
        LoginInfo loginInfo = BaseApplication.getLoginInfo();
        if (TextUtils.isEmpty(BaseApplication.getToken()) || loginInfo == null
                || TextUtils.isEmpty(loginInfo.headImage)) {
            headView.setImageResource(R.mipmap.ic_avatar_default);
            return;
        }
        ImageLoader.loadAvatar(activity, loginInfo.headImage, R.mipmap.ic_avatar_default, headView);
    }

    /** The same as loadHeadImage. */
    public static void loadHead(Activity activity, ImageView headView) {
        loadHeadImage(activity, headView);
    }

    /**
     * The small badge at the bottom right of a header icon: the verified badge, shown only while
     * the signed-in user is verified.
     */
    public static void updateRightBottomIcon(ImageView badgeView) {
        if (badgeView == null) {
            return;
        }
        LoginInfo loginInfo = BaseApplication.getLoginInfo();
        boolean verified = !TextUtils.isEmpty(BaseApplication.getToken()) && loginInfo != null
                && loginInfo.authStatus == AUTH_VERIFIED;
        if (verified) {
            badgeView.setImageResource(R.drawable.user_renzheng_icon);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /** The same as updateRightBottomIcon. */
    public static void updateStatusIcon(ImageView badgeView) {
        updateRightBottomIcon(badgeView);
    }

    /** The same as updateRightBottomIcon. */
    public static void updateBadge(ImageView badgeView) {
        updateRightBottomIcon(badgeView);
    }

    /** The same as updateRightBottomIcon. */
    public static void setStatusImage(ImageView badgeView) {
        updateRightBottomIcon(badgeView);
    }

    /**
     * Makes a bubble ("+10积分") pulse: it fades to 40% and back, each way taking duration ms, until
     * the view's animation is cleared.
     */
    public static void startAnimation(View view, long duration) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0.4f);
        animation.setDuration(duration);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /** The same as startAnimation. */
    public static void fadeOut(View view, long duration) {
        startAnimation(view, duration);
    }
}
