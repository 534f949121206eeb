/*
 * Mutable pair of a StyleAdEntity and a CoinTask, so the two can be passed around together; both
 * are null until set, and the setters accept any value.
 */
package com.tencent.tmsecure.ad.util;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

public class AdTaskHolder {

    private StyleAdEntity styleAdEntity;
    private CoinTask coinTask;

    public StyleAdEntity getStyleAdEntity() {
        return styleAdEntity;
    }

    public void setStyleAdEntity(StyleAdEntity styleAdEntity) {
        this.styleAdEntity = styleAdEntity;
    }

    public CoinTask getCoinTask() {
        return coinTask;
    }

    public void setCoinTask(CoinTask coinTask) {
        this.coinTask = coinTask;
    }
}
