/*
 * Request manager subclass that makes every request it starts a GlideRequest. as builds the
 * GlideRequest directly from the inherited glide and context fields, the typed as-methods and
 * load(String) cast what the parent returns, and setRequestOptions stores default options as
 * GlideRequestOptions. GlideHelper gets instances by casting what Glide.with returns.
 */
package com.renrevik.app.esports.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide,
                               @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Building the request here is what lets the casts below hold, as long as the parent's
        // methods create requests through this override.
        return new GlideRequest<>(glide,this,resourceType,context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }


    /**
     *   来设置全局 RequestOptions 用以确保每次加载都带有指定的请求配置
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options already of this type are stored as given; any other RequestOptions is copied by
        // apply into a fresh GlideRequestOptions, so the stored defaults always have this type.
        if (toSet instanceof GlideRequestOptions){
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
