package com.renrevik.app.esports.image;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable{
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b(boolean sizeMultiplier) {
        return (GlideRequestOptions) super.b(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Key signature) {
        return (GlideRequestOptions) super.a(signature);
    }


    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions a(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequestOptions) super.a(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Class<?> decodeClass) {
        return (GlideRequestOptions) super.a(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions D() {
        return (GlideRequestOptions) super.D();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }


    @Override
    @NonNull
    public GlideRequestOptions C() {
        super.C();
        return this;
    }

    @Override
    @NonNull
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }
}
