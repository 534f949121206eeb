package com.selnevik.liby.config.adconfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad space: the platforms to ask, in order.
 */
public class AdConfigItem {

    private List<AdBean2> ads;

    public List<AdBean2> getAds() {
        return ads != null ? ads : new ArrayList<AdBean2>();
    }

    /**
     * One platform of an ad space: adv is the platform (100110 GDT, 100010 Toutiao, 100030
     * Kuaishou), appId and posId are that platform's ids.
     */
    public static class AdBean2 {
        private int adv;
        private String appId;
        private String posId;

        public int getAdv() {
            return adv;
        }

        public String getAppId() {
            return appId;
        }

        public String getPosId() {
            return posId;
        }
    }
}
