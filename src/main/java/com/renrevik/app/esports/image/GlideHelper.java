/*
 * Typed entry points to Glide: each with overload asks Glide for the request manager bound to a
 * context, activity or fragment and casts it to GlideRequestManager, so chains started here yield
 * GlideRequest builders; getGlide returns the shared Glide instance.
 */
package com.renrevik.app.esports.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        // The cast only succeeds when Glide builds GlideRequestManager instances; any other
        // RequestManager makes it throw ClassCastException, and the same holds for the overloads
        // below.
        return (GlideRequestManager) Glide.with(context);
    }
    @NonNull
    public static GlideRequestManager with(@NonNull Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context){
        return Glide.get(context);
    }
}
