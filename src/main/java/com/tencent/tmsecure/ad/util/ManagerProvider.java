/*
 * Process-wide singleton that creates the SDK's ad and coin managers the first time each is
 * requested, then returns the same instance on later calls.
 */
package com.tencent.tmsecure.ad.util;

import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.coin.CoinManager;

public class ManagerProvider {

    private static ManagerProvider instance = new ManagerProvider();
    private AdManager adManager;
    private CoinManager coinManager;

    private ManagerProvider(){

    }

    public static ManagerProvider getInstance(){
        return instance;
    }

    public AdManager getAdManager(){

        if(adManager == null){
            adManager = ManagerCreator.getManager(AdManager.class);
            // init() runs only when the AdManager is first created, so every later caller gets an
            // already initialised manager.
            adManager.init();
        }

        return adManager;
    }

    public CoinManager getCoinManager(){
        if (coinManager == null) {
            coinManager = ManagerCreator.getManager(CoinManager.class);
        }
        return coinManager;
    }
}
