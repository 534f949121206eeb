/*
 * Sends analytics events through MobclickAgent using the application's base context;
 * onEventWithPage also attaches the install channel and the given page name as event attributes.
 */
package com.renrevik.app.esports.util;

import com.renrevik.app.esports.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsUtil {

    public static void onEvent(String event) {
        MobclickAgent.onEvent(BaseApplication.getInstance().getBaseContext(), event);
    }

    public static void onEventWithPage(String event, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", AppUtils.getChannel());
        map.put("page", page);
        MobclickAgent.onEvent(BaseApplication.getInstance().getBaseContext(), event, map);
    }

}
