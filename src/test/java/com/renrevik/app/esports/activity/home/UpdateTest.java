/*
 * Tests the update prompt against the latest version and force flag that StartEndpoints serves;
 * @After resets them to "1" and 0. Before each test, reflection nulls UpdateChecker's instance
 * field so a new checker is built and no earlier activity or dialog carries over. laterRun signs
 * in when given a phone, then starts past the first run.
 */
package com.renrevik.app.esports.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.mine.SettingActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.service.UpdateService;
import com.renrevik.app.esports.util.UpdateChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StartEndpoints;

public class UpdateTest extends AppTestCase {

    /** A later run: past the first start and the in-app guide. */
    static AppDriver laterRun() throws Exception {
        return laterRun(null);
    }

    static AppDriver laterRun(String phone) throws Exception {
        // Signing in must come before start, so the start sees the user.
        if (phone != null) AppDriver.signIn(standin.StandInServer.start(), phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE)
                .edit().putBoolean("qddfirst_comming", false).commit();
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.start();
        app.step("wait 6");
        return app;
    }

    /** The checker is a process-wide singleton that keeps the last activity and dialog it showed. */
    @Before
    public void freshChecker() throws Exception {
        java.lang.reflect.Field instance = UpdateChecker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field, so set takes a null target.
        instance.set(null, null);
    }

    @After
    public void noUpdateOffered() {
        StartEndpoints.latestVersion = "1";
        StartEndpoints.forceUpdate = 0;
    }

    @Test
    public void forcedUpdateAtStartCannotBeClosedAndOkStartsTheDownload() throws Exception {
        StartEndpoints.latestVersion = "2";
        // Version "2" with force 1 gives a dialog with no cancel button.
        StartEndpoints.forceUpdate = 1;
        AppDriver app = laterRun("13800000201");
        String screen = app.screen();
        assertTrue(screen, screen.contains("[window] dialog"));
        assertTrue(screen, screen.contains("tv_version_code"));
        assertFalse(screen, screen.contains("tv_cancel"));

        // back does not close the forced dialog; tv_ok is still there.
        screen = app.step("back");
        assertTrue(screen, screen.contains("tv_ok"));
        app.step("tap tv_ok");
        // the app's update service downloads the file from the server and offers it to the installer
        app.until(() -> !app.otherApps.isEmpty(), 10);
        Intent install = app.otherApps.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is app_name + "v2.apk" in the app's external files directory; its size must
        // equal the served file's.
        java.io.File apk = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                RuntimeEnvironment.getApplication().getString(com.renrevik.app.esports.R.string.app_name) + "v2.apk");
        byte[] served;
        try (java.io.InputStream in = new java.net.URL(app.server.url("files/app-release.apk")).openStream()) {
            served = in.readAllBytes();
        }
        assertEquals(served.length, apk.length());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("v2.apk"));
        // the download done, the update service leaves the notification shade and stops
        NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty shade and a stopped service show the service cleaned up after the download.
        assertTrue(shadowOf(shade).getAllNotifications().isEmpty());
        assertFalse(AppDriver.running(UpdateService.class));
    }

    @Test
    public void optionalUpdateIsOfferedOnceADayUnlessAskedFromSettings() throws Exception {
        // "1.0.1" without force offers an optional update with a cancel button.
        StartEndpoints.latestVersion = "1.0.1";
        AppDriver app = laterRun("13800000202");
        String screen = app.step("tap tv_cancel");
        assertFalse(screen, screen.contains("[window] dialog"));

        // the same day's next start: no prompt
        screen = app.step("relaunch");
        // Six seconds of the relaunch pass and no prompt appears on the same day.
        screen = app.step("wait 6");
        assertFalse(screen, screen.contains("tv_version_code"));

        app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The settings check offers the update regardless of the day's earlier prompt.
        screen = app.step("tap click_check_update");
        assertTrue(screen, screen.contains("tv_version_code"));
    }

    @Test
    public void settingsSayTheVersionIsTheLatestWhenNothingNewer() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        String screen = app.step("tap click_check_update");
        // With the default "1" nothing is newer, and the toast says the version is current.
        assertTrue(screen, screen.contains("[toast] 当前已经是最新版本"));
    }
}
