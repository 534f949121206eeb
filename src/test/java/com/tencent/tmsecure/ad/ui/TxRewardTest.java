package com.tencent.tmsecure.ad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.reward.RewardActivity;
import com.renrevik.app.esports.activity.reward.ScoreAlertActivity;
import com.tencent.tmsecure.ad.util.MyAppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import standin.RewardEndpoints;
import standin.StandInServer;

/** The reward video of the reward centre's video task, through the TMSDK stand-in's app ad. */
@Config(shadows = ShadowTextToast.class)
public class TxRewardTest extends AppTestCase {


    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Android's part: what the app started outside itself (the tried app) leaves the driver's way. */
    static java.util.List<Intent> takeStarted(Activity screen) {
        java.util.List<Intent> out = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) out.add(next.intent);
        return out;
    }

    /** Android's part: the video's surface appears (the player plays the placeholder video). */
    static void showVideo(Activity screen, String videoUrl) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(videoUrl)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.fl_web_view_layout)).getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Android's part: DownloadManager fetches the request's file and tells of its end. */
    static void finishDownload(Application context, long id) throws Exception {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        String url = shadowOf(request).getUri().toString();
        File out = new File(shadowOf(request).getDestination().getPath());
        out.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(in.readAllBytes());
        }
        shadowOf(context).grantPermissions("android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS");
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    /** Android's part: the installer puts the app on the device and tells of it. */
    static void install(Application context, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    @Test
    public void videoTaskPlaysTheAdAndTheTriedAppEarnsThePoints() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900000301");
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.startAt(new Intent(context, RewardActivity.class));
        if (app.screen().contains("点击今天的金币签到")) app.step("tap tv_score");
        app.step("scroll recycler_view 2");
        // the ad screen's buttons wobble without end: from here frames come only as the app's
        // clock runs (Robolectric's own vsync would run the endless animation within one idle)
        ShadowChoreographer.setPaused(true);
        app.step("tap \"去观看\"");
        idle(500);
        app.settle();
        TxRewardActivity screen = (TxRewardActivity) app.top();
        showVideo(screen, screen.mAdEntity.mVideoUrl);
        String shown = app.step("wait 31");
        assertTrue(shown, shown.contains("two_tx TextView \"领取30金币\""));

        // the app is downloaded, installed and tried for the task's 3 seconds
        app.tap("install_btn");
        idle(200);
        finishDownload(context, screen.requestInfo.getDownloadId());
        install(context, screen.mAdEntity.mPkgName);
        idle(500);
        Intent bind = new Intent(context, MyAppService.class).putExtra("activityTime", 3);
        MyAppService service = Robolectric.buildService(MyAppService.class, bind).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, MyAppService.class), service.onBind(bind));
        app.tap("lingqu_btn");
        idle(100);
        takeStarted(screen);
        service.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) idle(100);

        shown = app.step("show");
        assertEquals(ScoreAlertActivity.class, app.top().getClass());
        assertTrue(shown, shown.contains("tv_content TextView \"恭喜获得30积分\""));
        assertEquals(30, RewardEndpoints.user(server, "13900000301").points);
    }
}
