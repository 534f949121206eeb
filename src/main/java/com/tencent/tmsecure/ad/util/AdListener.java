/*
 * Callbacks for each stage of an ad: ready with its entity and view, load, show, click, skip,
 * timeout, and load failure with an ad id.
 */
package com.tencent.tmsecure.ad.util;

import android.view.View;

import com.tmsdk.module.ad.StyleAdEntity;

public interface AdListener {
    public void onAdReady(StyleAdEntity adEntity, View view);
    public void onAdShow();
    public void onAdClicked();
    public void onAdSkip();
    public void onAdTimeOver();
    public void onLoadFail(String adid);
    public void onAdLoad();
}
