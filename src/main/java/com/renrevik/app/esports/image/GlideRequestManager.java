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
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceType) {
        return new GlideRequest<>(a,this,resourceType,b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> b() {
        return (GlideRequest<Bitmap>) super.b();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> c() {
        return (GlideRequest<Drawable>) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> a(@Nullable String string) {
        return (GlideRequest<Drawable>) super.a(string);
    }


    /**
     *   来设置全局 RequestOptions 用以确保每次加载都带有指定的请求配置
     */
    @Override
    protected void a(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions){
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().a(toSet));
        }
    }
}
