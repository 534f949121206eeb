/*
 * Tests the splash screen that a start builds from what the previous run cached. previousRun
 * starts past the first run, ends on MainActivity and polls until the update check has saved a
 * splash image path. The server's seeded splash entries 1 and 2 carry status flags that pick which
 * one is offered; tests edit them under the state's lock, and the @After puts back entry 1 on and
 * entry 2 off so later tests see the seeded arrangement.
 */
package com.renrevik.app.esports.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.web.WebActivity;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import standin.StartEndpoints;

public class SplashTest extends AppTestCase {

    /** A run that ends on the main screen: its update check caches the splash of the next start. */
    private static AppDriver previousRun() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE)
                .edit().putBoolean("qddfirst_comming", false).commit();
        AppDriver app = AppDriver.start();
        app.step("wait 6");
        assertEquals(MainActivity.class, app.top().getClass());
        // the splash image is downloaded and saved in the background
        for (int i = 0; i < 300 && TextUtils.isEmpty(BaseApplication.getSplashInfo().imgPath); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return app;
    }

    /**
     * Throws rather than returning null, so a missing seed entry fails with its id.
     */
    private static JsonObject splash(StandInServer server, int id) {
        for (JsonObject s : server.state.seed("ad_splash")) {
            if (s.get("id").getAsInt() == id) return s;
        }
        throw new AssertionError("no splash " + id);
    }

    @After
    public void liveSplashBack() throws Exception {
        StandInServer server = StandInServer.start();
        synchronized (server.state) {
            splash(server, 1).addProperty("status", 1);
            splash(server, 2).addProperty("status", 0);
        }
    }

    @Test
    public void cachedSplashImageCountsDownAndATapOpensItsPage() throws Exception {
        AppDriver app = previousRun();
        assertFalse(TextUtils.isEmpty(BaseApplication.getSplashInfo().imgPath));

        // relaunch starts the app again, now with the cached splash.
        app.step("relaunch");
        assertEquals(SplashActivity.class, app.top().getClass());
        String screen = app.step("wait 2");
        // Only the prefix is matched, since the countdown part of the text changes.
        assertTrue(screen, screen.contains("tv_jump TextView \"跳过"));
        app.step("tap iv_ad");
        // the splash's page, on top of the main screen
        assertEquals(WebActivity.class, app.top().getClass());
        // The page the cached splash points to opens in WebActivity.
        assertEquals("http://127.0.0.1:8089/files/ad/season.html", app.top().getIntent().getStringExtra("url"));
        app.step("back");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void skipLeavesTheSplashAtOnce() throws Exception {
        AppDriver app = previousRun();
        app.step("relaunch");
        app.step("tap tv_jump");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void splashAdShowsWhenTheServerAsksForItThenMainFollows() throws Exception {
        StandInServer server = StandInServer.start();
        synchronized (server.state) {
            splash(server, 1).addProperty("status", 0);
            // Entry 2 is switched on instead of entry 1, and the cached info then has advertType
            // 1.
            splash(server, 2).addProperty("status", 1);
        }
        AppDriver app = previousRun();
        assertEquals(1, BaseApplication.getSplashInfo().advertType);

        app.step("relaunch");
        String screen = app.step("wait 1");
        // The ad label shows and there is no skip button; four more seconds lead to MainActivity.
        assertTrue(screen, screen.contains("\"广告\""));
        assertFalse(screen, screen.contains("tv_jump"));
        app.step("wait 4");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void underStoreReviewNoSplashAdIsShown() throws Exception {
        StandInServer server = StandInServer.start();
        synchronized (server.state) {
            splash(server, 1).addProperty("status", 0);
            splash(server, 2).addProperty("status", 1);
        }
        // examineStatus is 1 only while previousRun runs; finally resets it even when the run
        // fails. The relaunch then shows the skip button and no ad label.
        StartEndpoints.examineStatus = 1;
        AppDriver app;
        try {
            app = previousRun();
        } finally {
            StartEndpoints.examineStatus = 0;
        }
        app.step("relaunch");
        String screen = app.step("wait 1");
        assertFalse(screen, screen.contains("\"广告\""));
        assertTrue(screen, screen.contains("tv_jump TextView \"跳过"));
    }
}
