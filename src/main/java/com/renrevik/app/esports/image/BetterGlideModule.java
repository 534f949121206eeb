/*
 * Configures Glide for the app: the in-memory cache of decoded resources is capped at 10 * 1024 *
 * 1024 = 10,485,760 bytes.
 */
package com.renrevik.app.esports.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 图片加载可配置项目
 */
public final class BetterGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //配置缓存大小   10M
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));
    }

    /**
     * 关闭清单解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for further modules.
        return false;
    }
}
