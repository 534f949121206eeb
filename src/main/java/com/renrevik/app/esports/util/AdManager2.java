package com.renrevik.app.esports.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.IntegralBean;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.constants.TTAdManagerHolder;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.Collections;

/**
 * The Pangle ads of the lists and banners: a reward video that pays points (banner and list items
 * of skipType 7), and the express feed ad inside a list row. The ad space id of both is the item's
 * thirdAdIdForAndroid.
 */
public class AdManager2 {

    private static final String TAG = "AdManager2";

    private static AdManager2 instance;

    /** Set while a reward video loads or plays, so a second tap does not start another. */
    private boolean rewardVideoRunning;

    /** Rows whose feed ad is loading, so a rebind does not ask again. */
    private final Set<MationInfo> loadingFeeds = Collections.newSetFromMap(new WeakHashMap<MationInfo, Boolean>());

    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Loads and plays the reward video of the ad space adId. When the ad reports the video watched
     * to the end, the server is asked for the points of item id (watchIntegral is what the item
     * promises; the server decides): a positive amount opens the points alert and posts
     * UpdateViewEvent(1). A skipped or failed video pays nothing.
     */
    public void showAd(final Activity activity, final int id, String adId, int watchIntegral) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(adId)) {
            return;
        }
        if (rewardVideoRunning) {
            return;
        }
        rewardVideoRunning = true;

        LoginInfo loginInfo = BaseApplication.getLoginInfo();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AuthStatusUtils.getScreenWidth(activity), AuthStatusUtils.getScreenHeight(activity))
                .setRewardName("积分")
                .setRewardAmount(watchIntegral)
                .setUserID(loginInfo == null || loginInfo.uid == null ? "" : loginInfo.uid)
                .setMediaExtra(String.valueOf(id))
                .build();

        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "reward video failed: " + code + " " + message);
                rewardVideoRunning = false;
                ToastUtil.show("视频加载失败，请稍后再试", 0);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (activity.isFinishing()) {
                    rewardVideoRunning = false;
                    return;
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        rewardVideoRunning = false;
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        rewardVideoRunning = false;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            requestIntegralReward(activity, id);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * Puts the row's express feed ad into its container. The first bind loads the ad of the space
     * data.thirdAdIdForAndroid into data.tTadInfo and renders it, then refreshes the adapter so the
     * row binds again with the ad (the adapter then wires its dislike and download handling).
     */
    public void showFeedAd(final FrameLayout container, final RecyclerView.Adapter adapter, Activity activity, final MationInfo data) {
        if (container == null || data == null) {
            return;
        }
        if (data.tTadInfo != null) {
            attach(container, data.tTadInfo.getExpressAdView());
            return;
        }
        container.removeAllViews();
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(data.thirdAdIdForAndroid)
                || loadingFeeds.contains(data)) {
            return;
        }
        loadingFeeds.add(data);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(data.thirdAdIdForAndroid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // width in dp, height 0: the ad picks its own height
                .setExpressViewAcceptedSize(AuthStatusUtils.getExpressWidth(activity), 0)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "feed ad failed: " + code + " " + message);
                loadingFeeds.remove(data);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadingFeeds.remove(data);
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "feed ad render failed: " + code + " " + msg);
                        loadingFeeds.remove(data);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        loadingFeeds.remove(data);
                        data.tTadInfo = ad;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Moves the ad view into the container (a recycled row may have held it before).
     */
    private void attach(FrameLayout container, View adView) {
        if (adView == null) {
            container.removeAllViews();
            return;
        }
        if (adView.getParent() == container) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Asks the server for the points of a watched video, type "2" like the other reward video.
     */
    private void requestIntegralReward(final Activity activity, int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("id", String.valueOf(id));

        NetClient.Companion.getInstance().requestNoDialog(R.string.url_reward_integral, map, new BetterListener<IntegralBean>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<IntegralBean>>() {
                }.getType();
            }

            @Override
            public void onData(IntegralBean data) {
                if (data != null && data.integral > 0) {
                    if (!activity.isFinishing()) {
                        Navigator.openScoreAlert(activity, data.integral);
                    }
                    EventBus.getDefault().post(new UpdateViewEvent(1));
                }
            }
        });
    }
}
