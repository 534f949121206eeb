package com.renrevik.app.esports.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(boolean sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.b(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.a(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(int width, int height) {
        return (GlideRequest<TranscodeType>) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.a(signature);
    }


    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.a(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Class<?> decodeClass) {
        return (GlideRequest<TranscodeType>) super.a(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D() {
        return (GlideRequest<TranscodeType>) super.D();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F() {
        return (GlideRequest<TranscodeType>) super.F();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> E() {
        return (GlideRequest<TranscodeType>) super.E();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }


    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable String model) {
        super.a(model);
        return this;
    }

}
