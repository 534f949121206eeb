/*
 * Sets up process-wide services when the app starts, then acts as a static store for session and
 * preference state used across the app. onCreate records the instance and then runs initServices,
 * initPreferences, initAds and initTmsdk in that order. The static accessors that use preferences
 * or prefsEditor only work after initPreferences, because both are null until then. Login info,
 * token, splash info and request-header info live in static fields and are copied into one
 * SharedPreferences file through a shared editor with apply(). getHttpClient lazily builds one
 * OkHttpClient whose interceptor stamps each request with device headers, a timestamp and an MD5
 * signature.
 */
package com.renrevik.app.esports.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;

import theme.skin.core.SkinManager;
import lib.startup.core.ContextInitializer;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.selnevik.liby.SelneVikSDK;
import com.renrevik.app.esports.EventBusIndex;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.NetHeaderInfo;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.constants.TTAdManagerHolder;
import com.renrevik.app.esports.service.GetuiIntentService;
import com.renrevik.app.esports.service.GetuiPushService;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Md5Util;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.util.ShareHelper;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BetterClassicsFooter;
import com.scwang.smartrefresh.layout.header.BetterClassicsHeader;
import com.tencent.tmsecure.ad.ui.TxUiManage;
import com.tmsdk.AbsTMSConfig;
import com.tmsdk.TMSDKContext;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class BaseApplication extends MultiDexApplication {

    /**
     * Built on the first getHttpClient call and reused by later calls.
     */
    private OkHttpClient httpClient;

    static {
        // 矢量图兼容5.0以下
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //使用全局默认的样式
        BetterRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Registered in the static block, so the default header factory is in place when
                // the class loads, before any refresh layout is inflated.
                return new BetterClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //使用全局默认样式
        BetterRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new BetterClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        // Stays false until initTmsdk stores the SDK's result; the later declaration has no
        // initializer, so this assignment is not overwritten.
        tmsdkInitResult = false;
    }

    /**
     * Mirrors the "bYoung" preference: initPreferences loads it with a default of true, and
     * setYoung writes both copies.
     */
    public static boolean young = false;
    /**
     * Cap used by addKeyWord; with 3, adding a fourth keyword keeps only the three newest.
     */
    private static int maxKeyWords = 3;
    public static boolean enabledFlag = true;
    /**
     * In-memory copy of the "token" preference; setToken updates both, and the request interceptor
     * reads it for every call.
     */
    public static String token;
    public static int pendingIndex;
    public static int currentIndex;

    /**
     * Created in initPreferences and null before it; used for login info, splash info and keyword
     * JSON.
     */
    public static Gson gson;
    /**
     * One editor shared by every setter; each write is followed by apply(), which saves
     * asynchronously.
     */
    private static SharedPreferences.Editor prefsEditor;
    private static SharedPreferences preferences;
    /**
     * Set first in onCreate because initNetHeader passes getInstance() to the push SDK.
     */
    private static BaseApplication instance;
    /**
     * Not null once initPreferences has run: it is either parsed from stored JSON or a guest
     * object with a random suffix from 0 to 99999.
     */
    private static LoginInfo loginInfo;
    public static RedDotNumInfo redDotNumInfo;
    /**
     * Built once by initNetHeader; the interceptor fills in empty ids and refreshes the client id
     * on each request.
     */
    private static NetHeaderInfo netHeaderInfo;
    /**
     * Null when no splash JSON is stored; isExamined reads it.
     */
    private static SplashInfo splashInfo;

    /**
     * Only ever set to non-empty values, because setTitle ignores null and empty input.
     */
    private static String title;
    private static boolean ticket = true;

    @Override
    public void onCreate() {
        // initServices runs before initPreferences so the push manager is initialized before
        // initNetHeader asks it for a client id.
        super.onCreate();

        instance = this;
        initServices();
        initPreferences();
        initAds();
        initTmsdk();
    }

    /**
     * Both ad SDKs are started with the application context during onCreate.
     */
    private void initAds() {
        TTAdManagerHolder.init(this);
        SelneVikSDK.init(this, "YOUR_MLT_APP_ID");
    }

    /**
     * TMSDK init result
     */
    static volatile boolean tmsdkInitResult;

    /**
     * Enables SDK logging and sets the channel, then runs the blocking init and logs how long it
     * took and whether it succeeded.
     */
    private void initTmsdk() {

        TMSDKContext.setTMSDKLogEnable(true);

        TxUiManage.setChannel("esports");
        long start = System.currentTimeMillis();
        // The result goes into a volatile field so a read on another thread sees the stored value.
        tmsdkInitResult = TMSDKContext.init(this, new AbsTMSConfig() {
            @Override
            public String getServerAddress() {
                return "mazu.3g.qq.com";
            }
        });
        long end = System.currentTimeMillis();
        Log.e("demo", "TMSDK init spend =" + (end - start));
        Log.e("demo", "init result =" + tmsdkInitResult);
    }

    /**
     * The client has a 3 s connect, 20 s write and 10 s read timeout.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)//超时时间(自己设定)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)//重连接
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Whole seconds since the epoch; for example, 1234567890123 ms becomes
                            // "1234567890".
                            long currentTimeMillis = System.currentTimeMillis() / 1000;
                            String time_stamp = "" + currentTimeMillis;
                            // Signature input for requests without a token: the timestamp followed
                            // by the key.
                            String sign_before = time_stamp + "YOUR_SIGN_KEY";

                            String sign = "";
                            // With a token, the input becomes token + timestamp + the token's
                            // first ten characters + key, so a non-empty token must have at least
                            // ten characters here.
                            if (!TextUtils.isEmpty(getToken())) {
                                sign_before = getToken() + time_stamp + getToken().substring(0, 10) + "YOUR_SIGN_KEY";
                            }

                            // initNetHeader returns at once if the header object already exists,
                            // so this only builds it when a request comes before initPreferences.
                            if (netHeaderInfo == null) {
                                initNetHeader();
                            }

                            if (TextUtils.isEmpty(netHeaderInfo.device_id)) {
                                netHeaderInfo.device_id = AppUtils.getDeviceId();
                            }
                            if (TextUtils.isEmpty(netHeaderInfo.android_id)) {
                                netHeaderInfo.android_id = AppUtils.getAndroidId();
                            }
                            //CLIENT ID
                            netHeaderInfo.client_id = PushManager.getInstance().getClientid(getInstance());

                            // The Sign header is the MD5 of the input chosen above, and the server
                            // can recompute it from the Token and Time-stamp headers.
                            sign = Md5Util.encode(sign_before);

                            // Null header fields are sent as empty strings.
                            Request request = chain.request()
                                    .newBuilder()
                                    .addHeader("App-Id", netHeaderInfo.app_id)
                                    .addHeader("Client-Id", netHeaderInfo.client_id == null ? "" : netHeaderInfo.client_id)
                                    .addHeader("Device-Id", netHeaderInfo.device_id == null ? "" : netHeaderInfo.device_id)
                                    .addHeader("Android-Id", netHeaderInfo.android_id == null ? "" : netHeaderInfo.android_id)
                                    .addHeader("Token", getToken() == null ? "" : getToken())
                                    .addHeader("App-Type", netHeaderInfo.app_type == null ? "" : netHeaderInfo.app_type)
                                    .addHeader("Os-Type", netHeaderInfo.os_type == null ? "" : netHeaderInfo.os_type)
                                    .addHeader("Os-Version", netHeaderInfo.os_version == null ? "" : netHeaderInfo.os_version)
                                    .addHeader("Mobile-Model", netHeaderInfo.mobile_model == null ? "" : netHeaderInfo.mobile_model)
                                    .addHeader("App-Version", netHeaderInfo.app_version == null ? "" : netHeaderInfo.app_version)
                                    .addHeader("Mobile-Market", netHeaderInfo.mobile_market == null ? "" : netHeaderInfo.mobile_market)
                                    .addHeader("Ip", NetworkUtil.getIp())
                                    .addHeader("Network-type", String.valueOf(NetworkUtil.getNetworkType()))
                                    .addHeader("Time-stamp", time_stamp)
                                    .addHeader("Sign", sign == null ? "" : sign)
                                    .build();
                            // Only the headers are added; the method and body of the original
                            // request go on unchanged.
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return httpClient;
    }

    private void initServices() {
        // Installs the default EventBus with the generated subscriber index; this must happen
        // before any EventBus.getDefault() call creates a plain default instance.
        EventBusBuilder eventBus = EventBus.builder();
        eventBus.addIndex(new EventBusIndex());
        eventBus.installDefaultEventBus();

        //友盟统计
        UMConfigure.init(this, 1, "");

        // 注册推送服务
        PushManager.getInstance().initialize(getApplicationContext(), GetuiPushService.class);
        // Push messages are delivered to GetuiIntentService, and GetuiPushService is the push
        // service class.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetuiIntentService.class);

        ShareHelper.registerWeChat();
        ShareHelper.initTencent();

        ContextInitializer.init(getApplicationContext());

        // UpdateService and PicGalleryActivity download through FileDownloader.
        FileDownloader.setup(this);

        // 重置 VM 策略
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Setting a policy built with no detections replaces the VM policy already in force,
            // including its file URI exposure check.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        SkinManager.getInstance().init(this);

    }

    /**
     * Null or empty titles are ignored, so the previous title is kept.
     */
    public static void setTitle(String t) {
        if (TextUtils.isEmpty(t)) return;
        title = t;
    }

    public static void setTicket(boolean ticketOrIcon) {
        ticket = ticketOrIcon;
    }

    public static boolean isTicket() {
        return ticket;
    }

    public static String getTitle() {
        return title;
    }

    /**
     * The static synchronized accessors share the class lock with the setters and with
     * updateLoginInfo.
     */
    public static synchronized LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static synchronized RedDotNumInfo getRedDotNumInfo() {
        return redDotNumInfo;
    }

    public static synchronized void setRedDotNumInfo(RedDotNumInfo redDotNum) {
        redDotNumInfo = redDotNum;
    }

    public static synchronized SplashInfo getSplashInfo() {
        return splashInfo;
    }

    /**
     * True only when splash info has been loaded or set and its examineStatus is 1; false when
     * none exists.
     */
    public static synchronized boolean isExamined() {
        if (splashInfo == null) return false;

        return splashInfo.examineStatus == 1;
    }

    public static boolean isExamineMode() {
        return isExamined();
    }

    /**
     * The cached splash image is not shown while the app is under store review.
     */
    public static boolean isSplashImageHidden() {
        return isExamined();
    }

    /**
     * An optional update is offered at most once a day.
     */
    public boolean isUpdatePromptEnabled() {
        // Calling this uses up the day's prompt: the first call on a day returns true and later
        // calls that day return false.
        return checkDailyUpdate();
    }

    /**
     * Compares the stored "update_time" string with today's date; if they differ or nothing is
     * stored, it saves today's string and returns true.
     */
    public static synchronized boolean checkDailyUpdate() {
        String time = preferences.getString("update_time", "");

        // Day-level format, so any two times within the same local day give equal strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        String sysTime = format.format(date);

        if (TextUtils.isEmpty(time) || !time.equals(sysTime)) {
            prefsEditor.putString("update_time", sysTime).apply();
            return true;
        }

        return false;
    }


    public static String getToken() {
        return token;
    }

    /**
     * 存储/覆盖Token
     *
     * @param token
     */
    public static void setToken(String token) {
        // setToken("") clears the token in memory and in storage.
        BaseApplication.token = token;
        prefsEditor.putString("token", token).apply();
    }

    public static void setYoung(boolean bNotify) {
        young = bNotify;
        prefsEditor.putBoolean("bYoung", bNotify).apply();
    }

    /**
     * Null until onCreate has run.
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }

    private void initPreferences() {
        gson = new Gson();

        // One private preferences file holds every setting this class reads or writes.
        preferences = getSharedPreferences("com.renrevik.app.esports", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();

        boolean bHardWare = preferences.getBoolean("bHardWare", true);
        boolean bNotify = preferences.getBoolean("bNotify", true);
        boolean bFloating = preferences.getBoolean("BFloating_" + CommonUtils.getVersionCode(), false);
        String subjectId = preferences.getString("subject_id", "0");
        String subjectName = preferences.getString("subject_name", "全部");

        // Read before loadLoginInfo, which may replace it with the stored login's token.
        token = preferences.getString("token", "");
        young = preferences.getBoolean("bYoung", true);

        // Runs after prefsEditor exists because loadLoginInfo calls setToken, which writes through
        // the editor.
        loadLoginInfo();
        initNetHeader();
        loadSplashInfo();

    }

    /**
     * Fills the header object once; later calls return at once, and the interceptor only patches
     * empty ids and the client id.
     */
    private void initNetHeader() {
        if (netHeaderInfo != null) return;
        netHeaderInfo = new NetHeaderInfo();
        netHeaderInfo.android_id = AppUtils.getAndroidId();
        netHeaderInfo.app_id = "YOUR_APP_ID";
        //CLIENT ID
        netHeaderInfo.client_id = PushManager.getInstance().getClientid(getInstance());
        netHeaderInfo.device_id = AppUtils.getDeviceId();
        netHeaderInfo.app_type = "1";
        netHeaderInfo.os_type = "2";
        netHeaderInfo.os_version = AppUtils.getOsVersion();
        // Model and brand are joined with "*".
        netHeaderInfo.mobile_model = AppUtils.getMobileModel() + "*" + AppUtils.getPhoneBrand();
        netHeaderInfo.app_version = CommonUtils.getVersionName();
        netHeaderInfo.mobile_market = AppUtils.getMarket();
    }

    public boolean isGuideFirst() {
        // True until setGuideFirst(false) is called.
        return preferences.getBoolean("guide_first", true);
    }

    public void setGuideFirst(boolean first) {
        prefsEditor.putBoolean("guide_first", first);
        prefsEditor.apply();
    }

    public boolean isCardFirst() {
        return preferences.getBoolean("card_first", true);
    }

    public void setCardFirst(boolean first) {
        prefsEditor.putBoolean("card_first", first);
        prefsEditor.apply();
    }

    public boolean isShowCardPrompt() {
        // Alias of the "card_first" flag, as is setShowCardPrompt below.
        return isCardFirst();
    }

    public void setShowCardPrompt(boolean show) {
        setCardFirst(show);
    }

    /**
     * Keeps logged-in numbers as one comma-separated string; for example, "111,222" plus "333"
     * becomes "111,222,333", and the string is written back even when nothing changed.
     */
    public void addLoginMobile(String mobile) {
        StringBuilder sb = new StringBuilder(preferences.getString("login_mobile", ""));

        if (TextUtils.isEmpty(sb) || !sb.toString().contains(mobile)) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }

            sb.append(mobile);
        }

        prefsEditor.putString("login_mobile", sb.toString());
        prefsEditor.apply();
    }

    public boolean hasLoginMobile(String mobile) {
        StringBuilder sb = new StringBuilder(preferences.getString("login_mobile", ""));

        // Uses the same containment test on the stored string as addLoginMobile.
        return !TextUtils.isEmpty(sb) && sb.toString().contains(mobile);
    }

    /**
     * An empty stored string leaves splashInfo null, so isExamined returns false.
     */
    private void loadSplashInfo() {
        String spInfoStr = preferences.getString("splashInfo", "");
        if (TextUtils.isEmpty(spInfoStr)) {
            splashInfo = null;
        } else
            splashInfo = gson.fromJson(spInfoStr, SplashInfo.class);
    }

    /**
     * With no stored login, the token is cleared and a guest is created; a stored login with a
     * token has its token written to storage, and one without a token falls back to the stored
     * "token" value.
     */
    private void loadLoginInfo() {
        String infoStr = preferences.getString("logininfo", "");
        if (TextUtils.isEmpty(infoStr)) {
            setToken("");
            loginInfo = new LoginInfo("游客" + Math.abs(new Random().nextInt(100000)));
        } else {
            loginInfo = gson.fromJson(infoStr, LoginInfo.class);
            if (!TextUtils.isEmpty(loginInfo.token))
                setToken(loginInfo.token);
            else
                token = preferences.getString("token", "");
        }
    }

    /**
     * Null is ignored and the current value kept; otherwise the JSON is stored so loadSplashInfo
     * restores it on the next start.
     */
    public static synchronized void setSplashInfo(SplashInfo advert) {
        if (advert == null) return;
        splashInfo = advert;

        String advertStr = gson.toJson(advert);
        prefsEditor.putString("splashInfo", advertStr);
        prefsEditor.apply();
    }

    public synchronized void clearKeyWordList() {
        // Storing an empty string makes getKeyWordList return an empty list.
        prefsEditor.putString("key_word_list", "");
        prefsEditor.apply();
    }

    /**
     * Returns a new mutable list on each call; the stored JSON is parsed as a raw ArrayList, which
     * holds the strings of a JSON string array.
     */
    public synchronized List<String> getKeyWordList() {
        String keyWords = preferences.getString("key_word_list", "");
        List<String> keyList;
        if (TextUtils.isEmpty(keyWords)) {
            keyList = new ArrayList<>();
        } else {
            keyList = gson.fromJson(keyWords, ArrayList.class);
        }
        return keyList;
    }


    /**
     * Moves the keyword to the front, removing an earlier copy, and trims the list to maxKeyWords;
     * for example, [b, a, c] plus a gives [a, b, c], and then d gives [d, a, b].
     */
    public synchronized void addKeyWord(String keyword) {
        List<String> keyList = getKeyWordList();
        int index = -1;

        // Finds the index of the keyword's earlier copy; because every add removes that copy
        // first, there is at most one.
        for (int i = 0; i < keyList.size(); ++i) {
            String key = keyList.get(i);
            if (keyword.equals(key)) {
                index = i;
            }
        }
        if (index >= 0) {
            keyList.remove(index);
        }
        keyList.add(0, keyword);
        if (keyList.size() > maxKeyWords) {
            List<String> newKeyList = new ArrayList<>();
            for (int i = 0; i < maxKeyWords; ++i) {
                newKeyList.add(keyList.get(i));
            }
            keyList = newKeyList;
        }

        prefsEditor.putString("key_word_list", gson.toJson(keyList));
        prefsEditor.apply();

    }

    /**
     * Null or empty info with no token does nothing; empty info with a token logs out to a guest,
     * and non-empty info is stored and parsed, and its token is adopted if present.
     */
    public synchronized static void updateLoginInfo(String info) {
        if (TextUtils.isEmpty(info) && TextUtils.isEmpty(getToken())) return;

        if (TextUtils.isEmpty(info)) {
            setToken("");
            prefsEditor.putString("logininfo", "");
            prefsEditor.putBoolean("loginStatus", false);
            loginInfo = new LoginInfo("游客" + Math.abs(new Random().nextInt(100000)));
        } else {
            prefsEditor.putString("logininfo", info);
            prefsEditor.putBoolean("loginStatus", true);

            loginInfo = gson.fromJson(info, LoginInfo.class);
            if (!TextUtils.isEmpty(loginInfo.token))
                setToken(loginInfo.token);
        }

        // One apply() commits the puts from either branch; setToken has already applied its own
        // write.
        prefsEditor.apply();

    }

}
