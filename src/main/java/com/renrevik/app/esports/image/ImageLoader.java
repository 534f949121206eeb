/*
 * Static helpers that load an image URL into an ImageView through GlideHelper, showing the same
 * drawable resource while loading and on failure. They return early when the owning activity is
 * known to be destroyed, so no request starts for a dead screen.
 */
package com.renrevik.app.esports.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.renrevik.app.esports.util.CommonUtils;

public class ImageLoader {

    public static void loadAvatar(Context context, String avatar_url, int default_icon, ImageView mIvHead){
        // Only Activity contexts are checked; an application or service context goes straight to
        // Glide.
        if (context instanceof Activity){
            if (CommonUtils.isActivityDestroyed((Activity) context)) return;
        }
        GlideHelper.with(context)
                .load(avatar_url)
                .placeholder(default_icon)
                .error(default_icon)
                .into(mIvHead);
    }

    public static void loadImage(Context context, String url, int default_icon, ImageView imageView){
        // Plain images take the avatar path with the same fallback drawable.
        loadAvatar(context, url, default_icon, imageView);
    }

    public static void loadAvatar(Fragment context, String avatar_url, int default_icon, ImageView mIvHead){
        // The fragment is checked through its host activity, then the request is bound to the
        // fragment so Glide follows the fragment's lifecycle.
        if (CommonUtils.isActivityDestroyed(context.getActivity())) return;
        GlideHelper.with(context)
                .load(avatar_url)
                .placeholder(default_icon)
                .error(default_icon)
                .into(mIvHead);
    }
}
