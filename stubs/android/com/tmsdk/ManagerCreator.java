// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk;

import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.coin.CoinManager;

import java.util.HashMap;
import java.util.Map;

/** Hands out one manager per class (AdManager, CoinManager). */
public final class ManagerCreator {
    private static final Map<Class<?>, Object> MANAGERS = new HashMap<>();

    private ManagerCreator() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getManager(Class<T> managerClass) {
        Object manager = MANAGERS.get(managerClass);
        if (manager == null) {
            if (managerClass == AdManager.class) {
                manager = new AdManager();
            } else if (managerClass == CoinManager.class) {
                manager = new CoinManager();
            } else {
                return null;
            }
            MANAGERS.put(managerClass, manager);
        }
        return (T) manager;
    }
}
