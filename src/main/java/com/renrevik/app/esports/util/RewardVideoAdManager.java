/*
 * Shows a rewarded video through TxUiManage and, when the ad listener reports the app as active,
 * asks the server for points and announces any gain. getInstance lazily creates the single shared
 * instance. showRewardVideo registers a listener whose only non-logging callback is onAppActive,
 * which calls requestIntegralReward with type "2". A positive amount in the reply is passed to
 * rewardIntegral, and then an UpdateViewEvent is posted on the default EventBus.
 */
package com.renrevik.app.esports.util;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.IntegralBean;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.tencent.tmsecure.ad.ui.TxUiManage;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tmsdk.module.ad.StyleAdEntity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RewardVideoAdManager {

    private static RewardVideoAdManager instance;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static RewardVideoAdManager getInstance() {
        if(instance == null){
            synchronized(RewardVideoAdManager.class){
                if(instance == null){
                    instance = new RewardVideoAdManager();
                }
            }
        }
        return instance;
    }

    public void showRewardVideo(final Activity context, final int watchIntegral) {
        // watchIntegral is handed to TxUiManage as it is; this class does not use it otherwise.
        TxUiManage.showVideoAd(context, 5, 2,
                                            watchIntegral, 3, new AdStateListener() {
            @Override
            public void onAdDisplay(StyleAdEntity styleAdEntity) {
                Log.e("demo","onAdDisplay======");
            }

            @Override
            public void onAdClick(StyleAdEntity styleAdEntity) {
                Log.e("demo","onAdClick======");
            }

            @Override
            public void onDownloadStart(StyleAdEntity styleAdEntity) {
                Log.e("demo","onDownloadStart======");
            }

            @Override
            public void onDownloadFinished(StyleAdEntity styleAdEntity, String s) {
                Log.e("demo","onDownloadFinished======");
            }

            @Override
            public void onInstalled(StyleAdEntity styleAdEntity, String s) {
                Log.e("demo","onInstalled======");
            }

            @Override
            public void onAppActive(StyleAdEntity styleAdEntity) {
                // The reward request is sent only from this callback; display, click, download,
                // install, load failure, close and awaken just log.
                requestIntegralReward(context, "2");
                Log.e("demo","onAppActive======");
            }

            @Override
            public void onLoadFail(String s) {
                Log.e("demo","onLoadFail======");
            }

            @Override
            public void onClosed(TaskStatus taskStatus) {
                Log.e("demo","onClosed======");
            }

            @Override
            public void onAwakened() {
                Log.e("demo","onAwakened======");
            }
        });
    }

    private void rewardIntegral(Activity context, int integral) {
        // Delegates to Navigator.openScoreAlert with the awarded amount.
        Navigator.openScoreAlert(context, integral);
    }

    private void requestIntegralReward(final Activity context, final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);

        NetClient.Companion.getInstance().requestNoDialog(R.string.url_reward_integral, map, new BetterListener<IntegralBean>() {

            // A failed request does nothing, so no alert or event follows it.
            @Override
            public void onFailure() {

            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<IntegralBean>>(){}.getType();
            }

            @Override
            public void onData(IntegralBean data) {
                int integral = data.integral;
                // Zero or negative amounts skip both the alert and the event; for example,
                // integral 10 opens the alert with 10 and then posts UpdateViewEvent(1).
                if (integral > 0) {
                    rewardIntegral(context, integral);
                    EventBus.getDefault().post(new UpdateViewEvent(1));
                }

            }
        });
    }

}
