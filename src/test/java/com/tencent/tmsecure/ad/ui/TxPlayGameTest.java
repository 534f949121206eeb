package com.tencent.tmsecure.ad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.ShadowTextToast;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTaskType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/** The try-play list, opened by the package's own entry point TxUiManage.showPlayGame (no screen of the app calls it). */
@Config(shadows = ShadowTextToast.class)
public class TxPlayGameTest extends AppTestCase {

    /** The caller's listener: the states it heard, as "state:package". */
    static AdStateListener recorder(final List<String> heard) {
        return new AdStateListener() {
            void add(String state, StyleAdEntity ad) {
                heard.add(state + ":" + (ad == null ? null : ad.mPkgName));
            }

            public void onLoadFail(String msg) { heard.add("loadFail:" + msg); }
            public void onAdDisplay(StyleAdEntity ad) { add("display", ad); }
            public void onAdClick(StyleAdEntity ad) { add("click", ad); }
            public void onDownloadStart(StyleAdEntity ad) { add("downloadStart", ad); }
            public void onDownloadFinished(StyleAdEntity ad, String path) { add("downloadFinished", ad); }
            public void onInstalled(StyleAdEntity ad, String pkg) { add("installed", ad); }
            public void onAppActive(StyleAdEntity ad) { add("active", ad); }
            public void onClosed(TaskStatus status) { heard.add("closed:" + status); }
            public void onAwakened() { heard.add("awakened"); }
        };
    }

    /** The coins the TMSDK stand-in has paid this device's account. */
    static int coins(Application context) {
        CoinRequestInfo account = new CoinRequestInfo();
        account.accountId = TxUiManage.getAccountId(context);
        Coin coin = new Coin();
        ManagerProvider.getInstance().getCoinManager().GetTasks(account, null, coin, new ArrayList<CoinTaskType>());
        return coin.coinNum;
    }

    @Test
    public void aTriedAppOfTheListPaysItsTaskOnceADay() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.startAt(new Intent(context, AboutActivity.class));
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        TxUiManage.showPlayGame(app.top(), "20", "金币", 3, recorder(heard), 0);
        app.settle();
        final TxPlayGameActivity screen = (TxPlayGameActivity) app.top();
        assertTrue(app.until(() -> screen.adapter != null, 5));
        String shown = app.step("show");
        assertTrue(shown, shown.contains("task_list_tx1 TextView \"占位应用1\""));
        assertTrue(shown, shown.contains("task_list_tx2 TextView \"要求：注册试玩3秒\""));
        assertTrue(shown, shown.contains("task_coin TextView \"奖励：+20金币\""));
        assertTrue(shown, shown.contains("btn Button \"下载\""));

        // the first row's app is downloaded (the stand-in's installer, from the back end), installed
        StyleAdEntity ad = screen.adapter.getItem(0);
        Button button = (Button) app.find("btn");
        app.tap(button);
        assertTrue(app.until(() -> "安装".contentEquals(button.getText()), 10));
        assertEquals("application/vnd.android.package-archive", app.otherApps.get(0).getType());
        app.step("install " + ad.mPkgName);
        assertTrue(app.until(() -> heard.contains("installed:" + ad.mPkgName), 5));
        shown = app.step("show");
        assertTrue(shown, shown.contains("btn Button \"领取\""));

        // the claim: the app is tried for its 3 seconds, then the day's app task is paid
        app.step("wait 2");
        Thread.sleep(1100); // the button's guard against a double tap counts wall-clock time
        shown = app.step("tap btn");
        assertTrue(shown, shown.contains("[outside]"));
        assertTrue(app.until(() -> coins(context) == 10, 15));
        shown = app.step("back");
        assertTrue(shown, shown.contains("btn Button \"已领取\""));
        // (the code reports the download's start a second after the tap: the download may end first;
        // the list reports the rows above its last three, apps 1 and 2, displayed as it loads)
        assertEquals(new TreeSet<>(Arrays.asList("display:" + ad.mPkgName, "display:com.example.placeholder.app2",
                "click:" + ad.mPkgName,
                "downloadStart:" + ad.mPkgName, "downloadFinished:" + ad.mPkgName, "installed:" + ad.mPkgName,
                "active:" + ad.mPkgName)), new TreeSet<>(heard));

        // a second claim the same day is refused
        app.step("wait 2");
        Thread.sleep(1100);
        shown = app.step("tap btn");
        assertTrue(shown, shown.contains("[toast] 今日已经试玩过，请明日继续"));
        assertEquals(10, coins(context));
    }
}
