/*
 * Drives the red-envelope ad screen end to end: it opens TxRedActivity over AboutActivity, waits
 * for its ad, taps its one button through download, install, app opening and trial, and checks the
 * screen's labels, the coin balance and the events the recorder heard. The same button changes
 * meaning with each step, so the taps must stay in this order.
 */
package com.tencent.tmsecure.ad.ui;

import static com.tencent.tmsecure.ad.ui.TxPlayGameTest.coins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.ShadowTextToast;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.tmsdk.module.ad.StyleAdEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The red envelope, opened by the package's own entry point TxUiManage.showAppRedEnvelopePopAd (no screen of the app calls it). */
@Config(shadows = ShadowTextToast.class)
public class TxRedTest extends AppTestCase {

    @Test
    public void theEnvelopesAppIsDownloadedInstalledPaidAndTried() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.startAt(new Intent(context, AboutActivity.class));
        // Gathers the listener's events as strings such as "click:" plus the package, which the
        // final containsAll checks.
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        // The 30 is the amount the envelope shows as "+30金币"; the 3 matches the three-second trial
        // checked below.
        TxUiManage.showAppRedEnvelopePopAd(app.top(), 30, 3, TxPlayGameTest.recorder(heard), 0);
        app.settle();
        // The cast needs the settle above, so that the envelope screen is on top.
        final TxRedActivity screen = (TxRedActivity) app.top();
        // The ad entity arrives after the screen opens; reading it earlier would leave ad null.
        assertTrue(app.until(() -> screen.mAdEntity != null, 5));
        StyleAdEntity ad = screen.mAdEntity;
        String shown = app.step("show");
        assertTrue(shown, shown.contains("tv_red_item_title TextView \"" + ad.mSubTitle + "\""));
        assertTrue(shown, shown.contains("tv_red_item_coin TextView \"+30金币\""));

        // open: its app is downloaded by DownloadManager, installed, and the day's app task paid
        Button button = (Button) app.find("btn_red_download");
        app.tap(button);
        assertTrue(app.until(() -> "安装应用".contentEquals(button.getText()), 5));
        assertEquals("application/vnd.android.package-archive", app.otherApps.get(0).getType());
        app.step("install " + ad.mPkgName);
        // The balance reaches 10, not the envelope's 30, and the final check requires it to still
        // be 10, so the trial adds no coins.
        assertTrue(app.until(() -> coins(context) == 10, 5));
        // the installed app is opened
        assertEquals(ad.mPkgName, app.otherApps.get(1).getPackage());
        // Coming back from the opened app relabels the same button "开始试玩".
        shown = app.step("back");
        assertTrue(shown, shown.contains("btn_red_download Button \"开始试玩\""));

        // the app is tried for its 3 seconds: the listener hears it active and the envelope closes
        app.step("tap btn_red_download");
        // The 15-second limit leaves room for the three-second trial before the screen finishes.
        assertTrue(app.until(screen::isFinishing, 15));
        app.settle();
        assertEquals(AboutActivity.class, app.top().getClass());
        // containsAll lets events arrive in any order and alongside others.
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("display:" + ad.mPkgName,
                "click:" + ad.mPkgName, "downloadStart:" + ad.mPkgName, "downloadFinished:" + ad.mPkgName,
                "installed:" + ad.mPkgName, "active:" + ad.mPkgName, "awakened")));
        assertEquals(10, coins(context));
    }
}
