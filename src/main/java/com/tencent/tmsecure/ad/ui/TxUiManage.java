/*
 * Runs the reward-ad flow for the TMSDK coin and ad modules: it picks a coin task and an
 * uninstalled app ad, then follows that ad through download, install, launch and task submission.
 * The show methods check SDK init, register two broadcast receivers once, and open the reward
 * screens with the channel from setChannel. Tasks passed to addToListenList are matched by
 * download id when a download finishes and by package name when a package is added. Static maps
 * keyed by download id, package name and order id stop the same event from being reported or
 * submitted twice within a time window.
 */
package com.tencent.tmsecure.ad.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdEntityCache;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.AdTaskHolder;
import com.tencent.tmsecure.ad.util.AdTaskInfo;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.DownloadUtils;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tencent.tmsecure.ad.util.StyleAdEntityList;
import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.AdConfig;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.SubmitResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TxUiManage {
    protected static final String TAG = "TxUiManage";

    /**
     * Picks the request in getAd: only TYPE_VIDEO gets coin task type 104 and the COIN_VIDEO_EXIT
     * business; every other value, TYPE_RED_POP included, gets 103 and COIN_DOWNLOAD_APP_AD.
     */
    enum AdShowType {
        TYPE_VIDEO, //视频类型
        TYPE_APP,   //应用类型
        TYPE_RED_POP;
    }
    private Context mContext;

    /**
     * Both values are cached for the life of the process; sumbitTask reads them directly, so they
     * stay null until getAccountId and getLoginKey have run at least once.
     */
    private static String Account_Id = null;
    private static String LoginKey = null;

    /**
     * Prefers the device id, then the SDK GUID, then a random id, and keeps the first one found
     * for later calls. For example, with no device id and no GUID, nextInt returning 1234 gives
     * "9981234". Any exception is logged and the cached value returned, which can still be null.
     */
    public static String getAccountId(Context context)
    {
        try {
            if (TextUtils.isEmpty(Account_Id))
            {
                String guid = TMSDKContext.getGUID();
                String imei = AdUtils.getDeviceId(context);
                if (!TextUtils.isEmpty(imei))
                    Account_Id = imei;
                else if (!TextUtils.isEmpty(guid))
                    Account_Id = guid;
                else
                    Account_Id = "998" + (new Random().nextInt(80000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Account_Id;
    }

    /**
     * The login key is this app's own package name, computed once and then cached.
     */
    public static String getLoginKey(Context context)
    {
        if (TextUtils.isEmpty(LoginKey))
        {
            LoginKey = AdUtils.getPackageName(context);
        }
        return LoginKey;
    }

    private static BroadcastReceiver downloadBroadcastReceiver = null;
    private static BroadcastReceiver installBroadcastReceiver = null;
    /**
     * Every task a caller registers stays in this list; nothing here removes entries, so the
     * start-time windows in the handlers decide which entries can still match.
     */
    private static List<AdTaskInfo> listenTasks = new ArrayList<AdTaskInfo>();
    public static void addToListenList(AdTaskInfo task)
    {
        listenTasks.add(task);
    }

    /**
     * Maps a DownloadManager id to the time it was last handled, so a repeated completion
     * broadcast within 180000 ms (3 minutes) is ignored.
     */
    private static HashMap<Long, Long> mapDownedID = new HashMap<Long, Long>();
    /**
     * Called on each finished download. After the 3-minute duplicate check, it looks for a
     * listened task with the same download id that started no more than 600000 ms (10 minutes)
     * ago. Only the first match is handled.
     */
    public static synchronized void processDownloadFinish(Context context, long downID)
    {
        boolean isDownloaded = false;
        if (mapDownedID.containsKey(downID))
        {
            long lastUnixTime = mapDownedID.get(downID);
            if (System.currentTimeMillis() - lastUnixTime <= 180000)
            {
                isDownloaded = true;
            }
        }
        if (isDownloaded == true)
            return;

        // start install and report
        for(AdTaskInfo task : listenTasks)
        {
            if (downID == task.getDownloadId()
                    && (System.currentTimeMillis() - task.getStartTime() <= 600000))
            {
                // The id is marked as handled before reporting and installing, so a second
                // broadcast arriving during install is dropped by the check above.
                mapDownedID.put(downID, System.currentTimeMillis());

                // The APK path is rebuilt from the md5 of the download URL plus ".apk", so it has
                // to match the name the download was saved under.
                String strFilePath = DownloadUtils.getDownloadPath(AdUtils.md5(task.getDownloadUrl()) + ".apk");
                AdController.getInstance().reportDownloadFinish(task.getStyleAdEntity(), strFilePath);
                DownloadUtils.installApk(context, Uri.parse(strFilePath));
                break;
            }
        }
    }

    /**
     * Package name to time of the last handled install; an entry blocks that package for 10 hours
     * (36000000 ms), and getAd also skips ads whose package is in it.
     */
    private static HashMap<String, Long> mapInstalledPkg = new HashMap<String, Long>();
    /**
     * Handles an install of the task's package. A package already handled within 10 hours returns
     * at once. Otherwise it needs a listened task with the same package name (case ignored), this
     * task's start no more than 15 minutes ago, and the package really installed. Then it reports,
     * launches the app and submits the coin task.
     */
    public static synchronized void processInstalled(Context context, AdTaskInfo task)
    {
        String strNewPkgName = task.getStyleAdEntity().mPkgName;
        boolean isProc = false;
        if (mapInstalledPkg.containsKey(strNewPkgName))
        {
            long lastUnixTime = mapInstalledPkg.get(strNewPkgName);
            if (System.currentTimeMillis() - lastUnixTime <= 10 * 60 * 60 * 1000)
            {
                isProc = true;
            }
        }
        if (isProc)
            return;

        // report install and launch the app
        for(AdTaskInfo taskTemp : listenTasks)
        {
            if (strNewPkgName.equalsIgnoreCase(taskTemp.getStyleAdEntity().mPkgName)
                    && (System.currentTimeMillis() - task.getStartTime() <= 15 * 60 * 1000)
                    && AdUtils.isPackageInstalled(context, strNewPkgName))
            {
                Log.d("installBC", strNewPkgName);
                mapInstalledPkg.put(strNewPkgName, System.currentTimeMillis());
                String strFilePath = DownloadUtils.getDownloadPath(AdUtils.md5(task.getDownloadUrl()) + ".apk");
                AdController.getInstance().reportInstalled(task.getStyleAdEntity(), strFilePath);

                // Uses the application context so the launch does not depend on the caller's
                // context. getLaunchIntentForPackage gives null for a package with no launcher
                // activity, and then no app is opened.
                Context _context = context.getApplicationContext();
                PackageManager packageManager = _context.getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(strNewPkgName);
                if (launchIntent != null) {
                    _context.startActivity(launchIntent);
                }

                processSubmitTask(context.getApplicationContext(), task);
                break;
            }
        }
    }

    /**
     * mapSubmittedPkg applies the same 10-hour guard to submissions. mapSubmittedOrderId records
     * order ids whose submit has run and is also read by getAd; access happens in synchronized
     * code or under the class lock.
     */
    private static HashMap<String, Long> mapSubmittedPkg = new HashMap<String, Long>();
    private static HashMap<String, String> mapSubmittedOrderId = new HashMap<String, String>();
    /**
     * Uses the same matching rules as processInstalled. The package is marked before the
     * background submit starts, so the 10-hour guard applies whatever SubmitBatchTask returns.
     */
    public static synchronized void processSubmitTask(Context context, AdTaskInfo task)
    {
        String strNewPkgName = task.getStyleAdEntity().mPkgName;
        boolean isProc = false;
        if (mapSubmittedPkg.containsKey(strNewPkgName))
        {
            long lastUnixTime = mapSubmittedPkg.get(strNewPkgName);
            if (System.currentTimeMillis() - lastUnixTime <= 10 * 60 * 60 * 1000)
            {
                isProc = true;
            }
        }
        if (isProc)
            return;

        // report and submit the coin task
        for(AdTaskInfo taskTemp : listenTasks)
        {
            if (strNewPkgName.equalsIgnoreCase(taskTemp.getStyleAdEntity().mPkgName)
                    && (System.currentTimeMillis() - task.getStartTime() <= 15 * 60 * 1000)
                    && AdUtils.isPackageInstalled(context, strNewPkgName))
            {
                mapSubmittedPkg.put(strNewPkgName, System.currentTimeMillis());

                AdController.getInstance().reportSubmitted(task.getStyleAdEntity());

                Log.d("xxx1", task.getStyleAdEntity().toString());
                Log.d("xxx2", task.getCoinTask().toString());
                sumbitTask(task.getCoinTask(), strNewPkgName);


                break;
            }
        }
    }

    /**
     * Registers each receiver on the application context only if it is still null, so repeated
     * show calls do not add duplicates. It returns true in every case, so callers only fail their
     * check when the SDK is not initialized.
     */
    private static boolean listenerDownAndInstall(Context context)
    {
        if (downloadBroadcastReceiver == null)
        {
            IntentFilter intentFilter = new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            downloadBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        long downID = intent
                                .getExtras()
                                .getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                        processDownloadFinish(context, downID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // Only senders holding the SEND_DOWNLOAD_COMPLETED_INTENTS permission can deliver to
            // this receiver, which limits it to the system download service.
            context.getApplicationContext().registerReceiver(downloadBroadcastReceiver, intentFilter,
                    "android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS", null);
        }

        if (installBroadcastReceiver == null)
        {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry the package name as a "package:" URI, and the filter only
            // matches intents that use that scheme.
            intentFilter.addDataScheme("package");
            installBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Uri uri = intent.getData();
                        // The scheme-specific part of "package:com.example.app" is
                        // "com.example.app", the installed package's name.
                        String pkgName = uri.getSchemeSpecificPart();
                        for(AdTaskInfo task : listenTasks)
                        {
                            // Uses a 10-minute window here, tighter than the 15-minute window
                            // processInstalled applies, so a task must pass both.
                            if (pkgName.equalsIgnoreCase(task.getStyleAdEntity().mPkgName)
                                    && (System.currentTimeMillis() - task.getStartTime() <= 10 * 60 * 1000))
                            {
                                processInstalled(context, task);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            context.getApplicationContext().registerReceiver(installBroadcastReceiver, intentFilter);
        }
        return true;
    }

    private static List<StyleAdEntity> tmpList;
    /**
     * Runs in two stages: choose a coin task, then fetch up to 10 ads and return the first usable
     * one paired with that task. It returns null when there is no task, no ads, no usable ad, or
     * an exception.
     */
    protected static AdTaskHolder getAd(Context context, AdShowType adShowType) {
        try {
            int taskType = (adShowType == AdShowType.TYPE_VIDEO) ? 104 : 103;
            CoinRequestInfo requestInfo = new CoinRequestInfo();
            requestInfo.accountId = getAccountId(context);
            requestInfo.loginKey = getLoginKey(context);
            ArrayList<CoinTaskType> listCoinTaskType = new ArrayList<CoinTaskType>();
            ArrayList<Integer> mRetTasks = new ArrayList<Integer>();
            mRetTasks.add(taskType);
            // GetTasks fills listCoinTaskType with task groups; ret is only logged.
            int ret = ManagerProvider.getInstance().getCoinManager().GetTasks(requestInfo, null, new Coin(), listCoinTaskType);
            AdUtils.logDebug("积分任务 ret：" + ret);
            CoinTask temCointask = null;
            AdUtils.logDebug("listCoinTaskType.size()  =" + listCoinTaskType.size());
            for (int icount = 0; icount < listCoinTaskType.size(); ++icount) {
                CoinTaskType tasktype = listCoinTaskType.get(icount);
                AdUtils.logDebug("mRetTasks_" + icount + " type:" + tasktype.task_type + " taskSize:" + tasktype.coinTasks.size());
                for (int i = 0; i < tasktype.coinTasks.size(); ++i) {
                    CoinTask task = tasktype.coinTasks.get(i);

                    // The first non-null task becomes the fallback. A task with status 1 and the
                    // requested type replaces it and stops the scan of that group only, so a match
                    // in a later group replaces one from an earlier group.
                    if ((temCointask == null) && (task != null)) {
                        temCointask = task;
                    }

                    AdUtils.logDebug(task.toString());
                    AdUtils.logDebug("=====================================");

                    // prefer a task of the requested type with status 1
                    if (task.task_status == 1 && task.task_type == taskType) {
                        temCointask = task;
                        break;
                    }
                }
                AdUtils.logDebug("--------------------------------------------------------------------------------------------------------");

            }
            if (temCointask == null) {
                AdUtils.logDebug("tempCoinTask is null!!!!");
                return null;
            }

            List<AdConfig> AdConfigList = new ArrayList<AdConfig>();
            Bundle bundle = new Bundle();     //请求N条数据
            // The channel number sent with the ad request is this app's package name, not the
            // value from setChannel.
            bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
            bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AdUtils.getPackageName(context));
            AdConfig cmpAdConfig = new AdConfig(adShowType == AdShowType.TYPE_VIDEO ? AdConfig.BUSINESS.COIN_VIDEO_EXIT : AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, bundle);
            AdConfigList.add(cmpAdConfig);
            // Waits up to 5000 ms for the ads. All positions are merged into arrayList2, which
            // getmAdEntity later searches by package name.
            HashMap<AdConfig, List<StyleAdEntity>> result = ManagerProvider.getInstance().getAdManager().getMultPositionAdByList(AdConfigList, 5000);
            arrayList2 = new ArrayList<StyleAdEntity>();
            for (AdConfig cmpAdConfig2 : result.keySet()) {
                arrayList2.addAll(result.get(cmpAdConfig2));
                Log.d("TxUiManage","cmpAdConfig.result.get(cmpAdConfig).size() : "+cmpAdConfig2);
            }

            //广告个数
            if (arrayList2.size() == 0) return null;

            //缓存广告信息
            AdEntityCache.getInstance().cacheAdEntities(arrayList2);
            // Ads are cached before shuffling, so AdEntityCache can still resolve any fetched ad.
            // The shuffle varies which qualifying ad is offered first.
            arrayList2 = AdUtils.shuffleList(arrayList2);


            AdTaskHolder pairTaskAdEntity = null;

            int countTemp = arrayList2.size();

            for (int i = 0; i < countTemp; i++) {
                StyleAdEntity adEntity = arrayList2.get(i);
                // Skips ads that cannot earn a reward: no package, already installed, or neither a
                // download URL nor a jump URL.
                if (adEntity == null) continue;

                String strPkgName = adEntity.mPkgName;
                if (TextUtils.isEmpty(strPkgName)){
                    continue;
                }
                //判断程序是否安装
                if (AdUtils.isPackageInstalled(context, strPkgName)) continue;
                //应用市场、H5跳转广告
                if (TextUtils.isEmpty(adEntity.mDownloadUrl) && TextUtils.isEmpty(adEntity.mJumpUrl)) continue;


                Log.e("TAG", "广告个数 = "+countTemp + "广告"+ arrayList2.toString());

                AdUtils.logDebug("广告个数 = "+countTemp + " Title = " + adEntity.mSubTitle + " DownloadUrl = "+ adEntity.mDownloadUrl
                        +" JumpUrl = "+adEntity.mJumpUrl );
                // A package installed through this flow within the last 10 hours is skipped,
                // except when it is the last ad in the list. Example: with 5 ads, only indexes 0
                // to 3 are dropped for this reason.
                if (i < arrayList2.size() - 1 && mapInstalledPkg != null && mapInstalledPkg.containsKey(strPkgName)){
                    AdUtils.logDebug("pkgName 相同 广告过滤 = "+strPkgName);
                    continue;
                }
                boolean isOrderSubmitted;
                // The order id belongs to the chosen task, not to the ad. Once sumbitTask has
                // recorded it, every ad is skipped and the method returns null.
                synchronized (TxUiManage.class) {
                    isOrderSubmitted = mapSubmittedOrderId != null && mapSubmittedOrderId.containsKey(temCointask.order_id);
                }
                if (isOrderSubmitted){
                    AdUtils.logDebug("order_id 相同 广告过滤 = "+temCointask.order_id);
                    continue;
                }
                AdTaskHolder pair = new AdTaskHolder();

                pair.setStyleAdEntity(adEntity);
                pair.setCoinTask(temCointask);
                pairTaskAdEntity = pair;
                return pairTaskAdEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static StyleAdEntity mAdEntity;
    private static Map<StyleAdEntity, CoinTask> mAdKeyTaskValue = new HashMap<>();
    /**
     * Runs SubmitBatchTask on a new thread so the blocking network call stays off the caller's
     * thread. It uses the cached Account_Id and LoginKey. Only when both the order id and the
     * package name are non-empty does it record the order id, whatever ret is, so getAd stops
     * offering that order.
     */
    protected static void  sumbitTask(final CoinTask task,final String pkgName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdUtils.logDebug("sumbitTask...");

                if (task == null) {
                    AdUtils.logDebug("CoinTask == null!!!");
                    return;
                }

                ArrayList<CoinTask> listCoinTasks = new ArrayList<CoinTask>();
                listCoinTasks.add(task);

                CoinRequestInfo requestInfo = new CoinRequestInfo();
                requestInfo.accountId = Account_Id;
                requestInfo.loginKey = LoginKey;

                int ret = ManagerProvider.getInstance().getCoinManager().SubmitBatchTask(requestInfo, listCoinTasks, new Coin(), new ArrayList<SubmitResultItem>());

                AdUtils.logDebug("sumbitTask :" + task.toString());
                AdUtils.logDebug("sumbitTask task_status:" + task.task_status);
                AdUtils.logDebug("sumbitTask ret:" + ret);

                if (mapSubmittedOrderId != null
                        && !TextUtils.isEmpty(task.order_id)
                        && !TextUtils.isEmpty(pkgName))
                {
                    synchronized (TxUiManage.class) {
                        mapSubmittedOrderId.put(task.order_id, pkgName);
                    }
                }
            }
        }).start();

    }


    private static String channel;
    private static ArrayList<StyleAdEntity> arrayList2;

    /**
     * Must be called with a non-empty value before any show method, or they only show a toast.
     */
    public static void setChannel(String str) {
        channel = str;
    }


/**
 * Like the other show methods, it first requires an initialized SDK and the receivers, then a
 * channel. The listener is stored in a static field of TxBaseActivity, so a later show call
 * replaces it. closeSecond is only passed when positive, leaving the activity's default otherwise.
 */
public static void showPlayGame(Context context, String nCoinNum, String name, int time, AdStateListener listener, int closeSecond)
    {
        if (!TMSDKContext.isInitialized() || !listenerDownAndInstall(context)){
            Toast.makeText(context,"初始化未成功, 无法运行!",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Toast.makeText(context, "请设置渠道号", Toast.LENGTH_SHORT).show();
            return;
        }
        TxBaseActivity.adStateListener = listener;
        Intent intent = new Intent(context, TxPlayGameActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("time", time);
        intent.putExtra("name", name);
        intent.putExtra("coin", nCoinNum);
        if(closeSecond>0){
            intent.putExtra("closeSecond", closeSecond);
        }
        context.startActivity(intent);
    }

    /**
     * Opens TxRewardActivity in video mode; isVideoType true is what separates it from showAppAd,
     * which opens the same activity.
     */
    public static void showVideoAd(Context context, int TotleTimes, int times, int showCoin, int Swtime, AdStateListener adStateListener) {
        if (!TMSDKContext.isInitialized() || !listenerDownAndInstall(context)){
            Toast.makeText(context,"初始化未成功, 无法运行!",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Toast.makeText(context, "请设置渠道号", Toast.LENGTH_SHORT).show();
            return;
        }
        TxBaseActivity.adStateListener = adStateListener;
        Intent intent = new Intent(context, TxRewardActivity.class);
        intent.putExtra("TotleTimes", TotleTimes);
        intent.putExtra("times", times);
        intent.putExtra("coin",showCoin);
        intent.putExtra("time",Swtime);
        intent.putExtra("channel",channel);
        intent.putExtra("isVideoType",true);
        context.startActivity(intent);
    }


    /**
     * Opens the same reward screen with isVideoType false and only the coin amount and channel, so
     * no count or time extras are passed.
     */
    public static void showAppAd(Context context,int nCoinNum, AdStateListener adStateListener) {
        if (!TMSDKContext.isInitialized() || !listenerDownAndInstall(context)){
            Toast.makeText(context,"初始化未成功, 无法运行!",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Toast.makeText(context, "请设置渠道号", Toast.LENGTH_SHORT).show();
            return;
        }
        TxBaseActivity.adStateListener = adStateListener;
        Intent intent = new Intent(context, TxRewardActivity.class);
        intent.putExtra("coin",nCoinNum);
        intent.putExtra("channel",channel);
        intent.putExtra("isVideoType",false);
        context.startActivity(intent);
    }


    /**
     * Opens TxRedActivity. Swtime is passed as "time", and closeSecond is passed only when above
     * zero.
     */
    public static void showAppRedEnvelopePopAd(Context context, int showCoin,int Swtime, AdStateListener adStateListener, int closeSecond) {
        if (!TMSDKContext.isInitialized() || !listenerDownAndInstall(context)){
            Toast.makeText(context,"初始化未成功, 无法运行!",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Toast.makeText(context, "请设置渠道号", Toast.LENGTH_SHORT).show();
            return;
        }
        TxBaseActivity.adStateListener = adStateListener;
        Intent intent = new Intent(context, TxRedActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("coin", showCoin);
        intent.putExtra("time",Swtime);
        if(closeSecond>0){
            intent.putExtra("closeSecond", closeSecond);
        }
        context.startActivity(intent);
    }

    /**
     * Copies twelve display and download fields from each StyleAdEntity into a new
     * StyleAdEntityList, keeping input order. An empty input gives an empty list; a null input or
     * a null element throws.
     */
    public static ArrayList<StyleAdEntityList> toStyleAdEntityList(List<StyleAdEntity> mAdEntity){
        ArrayList<StyleAdEntityList> list = new ArrayList<>();
        for (int i = 0; i < mAdEntity.size();i ++){
            StyleAdEntityList adEntity = new StyleAdEntityList();
            adEntity.mAdStyle = mAdEntity.get(i).mAdStyle;
            adEntity.mAdType = mAdEntity.get(i).mAdType;
            adEntity.mBigPicUrl = mAdEntity.get(i).mBigPicUrl;
            adEntity.mDownloadUrl = mAdEntity.get(i).mDownloadUrl;
            adEntity.mFullScreenPicUrl = mAdEntity.get(i).mFullScreenPicUrl;
            adEntity.mIconUrl = mAdEntity.get(i).mIconUrl;
            adEntity.mMainTitle = mAdEntity.get(i).mMainTitle;
            adEntity.mPkgName = mAdEntity.get(i).mPkgName;
            adEntity.mSubTitle = mAdEntity.get(i).mSubTitle;
            adEntity.mBtnText = mAdEntity.get(i).mBtnText;
            adEntity.mStyleId = mAdEntity.get(i).mStyleId;
            adEntity.mVideoUrl = mAdEntity.get(i).mVideoUrl;
            list.add(adEntity);
        }
        return list;
 }

    /**
     * 上报安装完成
     * @param packname
     */
    public static void reportInstall(String packname){
        StyleAdEntity adEntity = getmAdEntity(packname);
        AdController.getInstance().reportInstalled(adEntity,"");

    }
    /**
     * Searches the ads from the last getAd call first (exact, case-sensitive match), then
     * AdEntityCache, so packages from earlier requests can still be found. A null packname throws
     * when arrayList2 is non-empty.
     */
    public static StyleAdEntity getmAdEntity(String packname){
        if (arrayList2 != null){
            Log.e("TAG", "y应用 arrayList2  ="+arrayList2.size() );
            for(int i = 0; i < arrayList2.size(); i++){
                if (packname.equals(arrayList2.get(i).mPkgName)){
                    Log.e("TAG", "y应用 arrayList2.get(i) ="+ arrayList2.get(i));
                    return arrayList2.get(i);
                }
            }
        }
        return AdEntityCache.getInstance().find(packname);
    }
}
