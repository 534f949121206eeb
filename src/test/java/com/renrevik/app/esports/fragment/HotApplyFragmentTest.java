/*
 * Opens the hot-apps tab, checks its hot, daily and paged lists, and loads the second page. It
 * then downloads the first row's app and follows that row's button from download to install to the
 * app's next step.
 */
package com.renrevik.app.esports.fragment;

import static com.renrevik.app.esports.fragment.HomeFragmentTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class HotApplyFragmentTest extends AppTestCase {

    @Test
    public void hotAppsShowTheirListsAndARowDownloadsItsAppThenOffersTheInstall() throws Exception {
        // 24 apps: 5 hot, 3 daily, 20 a page
        AppDriver app = HomeFragmentTest.home();
        String screen = step(app, "tap home_rl_chapter_2");
        assertTrue(screen, screen.contains("tv_name TextView \"战绩宝\""));
        assertTrue(screen, screen.contains("language_center TextView \"每日必玩\""));
        assertTrue(screen, screen.contains("tv_name TextView \"皮肤商城\""));
        RecyclerView list = (RecyclerView) app.find("app_list_bottom");
        // Only the first page of 20 is loaded; a pull up at row 19 brings the other 4, for 24 in
        // all.
        assertEquals(20, list.getAdapter().getItemCount());
        app.step("scroll app_list_bottom 19");
        HomeFragmentTest.step(app, "pull app_data_refresh up");
        assertEquals(24, list.getAdapter().getItemCount());

        app.step("scroll app_list_bottom 0");
        // The button's TextView is read again after the download, so the test holds the view
        // itself.
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_state);
        app.tap(button);
        // the download runs on FileDownloader's threads; the main thread takes its progress
        app.until(() -> button.getText().toString().equals("安装"), 6);
        assertEquals("安装", button.getText().toString());
        // the system's installer is offered the file
        Intent install = app.otherApps.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Application context = RuntimeEnvironment.getApplication();
        File external = new File(context.getExternalFilesDir(null), "com.example.app801.apk");
        // The file may land in the external or the internal files directory, so either one holding
        // bytes passes.
        assertTrue(external.length() > 0 || new File(context.getFilesDir(), "com.example.app801.apk").length() > 0);
        // The download's report to the server is a network call, so it must end before appReports
        // is read.
        HomeFragmentTest.settled(app);
        assertTrue(app.server.state.appReports.toString(), app.server.state.appReports.contains(":801:1"));
        // the installer names its package: it installs, and the row goes on to the app's next step
        app.step("install");
        // The holder is fetched again, as the row is bound anew after the install.
        assertEquals("注册", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_state)).getText().toString());
    }
}
