/*
 * Forwards Glide's configuration hooks to one BetterGlideModule created with this object, and
 * supplies a factory so that every request manager Glide builds is a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.renrevik.app.esports.image.BetterGlideModule;
import com.renrevik.app.esports.image.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule: Glide finds this class
 * by reflection, applies BetterGlideModule and builds GlideRequestManager for Glide.with(..).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance of this class; every configuration call below goes to it.
     */
    private final BetterGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new BetterGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules declared in the manifest is decided by
        // BetterGlideModule.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes none of the modules found through manifest parsing.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory object on each call; its build wraps the same four arguments in
        // GlideRequestManager, so Glide.with returns objects of that type.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
