package com.tencent.tmsecure.ad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.renrevik.app.esports.activity.reward.RewardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** A reward-task ad that is a web page (the stand-in's page ad): from TxUiManage.showAppAd (no screen of the app calls it) and the video task. */
public class TxWebViewTest extends AppTestCase {

    @Test
    public void aClickOnAPageAdOpensItsPage() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.startAt(new Intent(context, AboutActivity.class));
        // the apps of the stand-in's app ads are on the phone: the page ad is left
        for (int n = 1; n <= 5; n++) app.install("com.example.placeholder.app" + n);
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        TxUiManage.showAppAd(app.top(), 20, TxPlayGameTest.recorder(heard));
        app.settle();
        final TxRewardActivity screen = (TxRewardActivity) app.top();
        assertTrue(app.until(() -> screen.mAdEntity != null, 5));
        app.settle();

        String shown = app.step("tap fl_view_layout");
        assertEquals(TxWebViewActivity.class, app.top().getClass());
        assertTrue(shown, shown.contains("title TextView \"广告 6\""));
        WebView page = (WebView) app.find("dk_discover_wv");
        assertEquals(app.server.url("files/ad/com.example.placeholder.app6.html"), shadowOf(page).getLastLoadedUrl());
        assertEquals("[display:com.example.placeholder.app6, click:com.example.placeholder.app6]", heard.toString());
    }

    @Test
    public void theVideoTasksPageAdOpensItsPage() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000303");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class));
        // the apps of the stand-in's app ads are on the phone: the video task gets the page ad
        for (int n = 1; n <= 5; n++) app.install("com.example.placeholder.app" + n);
        if (app.screen().contains("点击今天的金币签到")) app.step("tap tv_score");
        app.step("scroll recycler_view 2");
        app.step("tap \"去观看\"");
        app.step("wait 31");
        String shown = app.step("tap fl_view_layout");
        assertEquals(TxWebViewActivity.class, app.top().getClass());
        assertTrue(shown, shown.contains("WebView \"" + app.server.url("files/ad/com.example.placeholder.app6.html") + "\""));
    }
}
