package com.tencent.tmsecure.ad.ui;

import static com.tencent.tmsecure.ad.ui.TxPlayGameTest.coins;
import static com.tencent.tmsecure.ad.ui.TxPlayGameTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.tencent.tmsecure.ad.util.MyAppService;
import com.tmsdk.module.ad.StyleAdEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The red envelope, opened by the package's own entry point TxUiManage.showAppRedEnvelopePopAd (no screen of the app calls it). */
@Config(shadows = ShadowTextToast.class)
public class TxRedTest extends AppTestCase {

    @Test
    public void theEnvelopesAppIsDownloadedInstalledPaidAndTried() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // one external storage, as on a phone (Robolectric puts the public Download folder elsewhere)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // the app of the stand-in's page ad is on the phone: the envelope gets an app to download
        TxRewardTest.install(context, "com.example.placeholder.app4");
        AppDriver app = AppDriver.startAt(new Intent(context, AboutActivity.class));
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        TxUiManage.showAppRedEnvelopePopAd(app.top(), 30, 3, TxPlayGameTest.recorder(heard), 0);
        app.settle();
        final TxRedActivity screen = (TxRedActivity) app.top();
        until(() -> screen.mAdEntity != null, 5);
        StyleAdEntity ad = screen.mAdEntity;
        String shown = app.step("show");
        assertTrue(shown, shown.contains("tv_red_item_title TextView \"" + ad.mSubTitle + "\""));
        assertTrue(shown, shown.contains("tv_red_item_coin TextView \"+30金币\""));

        // open: its app is downloaded by DownloadManager, installed, and the day's app task paid
        app.tap("btn_red_download");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        until(() -> shadowOf(dm).getRequestCount() == 1, 5);
        long id = shadowOf(dm).getRequest(0) != null ? 0 : 1;
        TxRewardTest.finishDownload(context, id);
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        until(() -> "安装应用".contentEquals(((android.widget.Button) app.find("btn_red_download")).getText()), 5);
        assertEquals("application/vnd.android.package-archive", TxRewardTest.takeStarted(screen).get(0).getType());
        TxRewardTest.install(context, ad.mPkgName);
        until(() -> coins(context) == 10, 5);
        assertEquals(ad.mPkgName, TxRewardTest.takeStarted(screen).get(0).getPackage());
        shown = app.step("show");
        assertTrue(shown, shown.contains("btn_red_download Button \"开始试玩\""));

        // the app is tried for its 3 seconds: the listener hears it active and the envelope closes
        MyAppService service = TxPlayGameTest.trialService(context, 3);
        app.tap("btn_red_download");
        until(() -> !TxRewardTest.takeStarted(screen).isEmpty(), 2);
        service.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        until(screen::isFinishing, 15);
        app.settle();
        assertEquals(AboutActivity.class, app.top().getClass());
        assertTrue(heard.toString(), heard.containsAll(java.util.Arrays.asList("display:" + ad.mPkgName,
                "click:" + ad.mPkgName, "downloadStart:" + ad.mPkgName, "downloadFinished:" + ad.mPkgName,
                "installed:" + ad.mPkgName, "active:" + ad.mPkgName, "awakened")));
        assertEquals(10, coins(context));
    }
}
