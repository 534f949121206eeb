package com.selnevik.liby.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad spaces of the app, by ad id. JSON form:
 * {"13359":{"ads":[{"adv":100110,"appId":"...","posId":"..."}, ...]}}.
 */
public class AdConfig2 {

    /** Kind of ad space; each loader names its own. */
    public enum AdType {
        /** 开机屏 (splash) */
        BKKP
    }

    private final Map<String, AdConfigItem> items;

    private AdConfig2(Map<String, AdConfigItem> items) {
        this.items = items != null ? items : new HashMap<String, AdConfigItem>();
    }

    /** Empty or unreadable JSON gives a config without ad spaces. */
    public static AdConfig2 fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new AdConfig2(null);
        }
        try {
            Map<String, AdConfigItem> items = new Gson().fromJson(json, new TypeToken<HashMap<String, AdConfigItem>>() {
            }.getType());
            return new AdConfig2(items);
        } catch (Exception e) {
            LogUtils.d("mlttag", "ads config error : " + e.getMessage());
            return new AdConfig2(null);
        }
    }

    public AdConfigItem getItem(int adId) {
        return items.get(String.valueOf(adId));
    }

    public int size() {
        return items.size();
    }
}
