/*
 * Tests the reward centre: the seven-day sign-in strip, claiming a finished task, the reading
 * banner and the daily video tasks. Each test either signs out or signs a new phone in on a server
 * started for it. It then seeds that user's server-side reward fields, such as past sign days or
 * task progress, before opening the screen. Checks read both the screen dump and the user's points
 * and points log.
 */
package com.renrevik.app.esports.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.ShadowTextToast;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class RewardCentreTest extends AppTestCase {

    /** Opens the reward centre; a first tap puts away the sign-in guide shown on the first visit. */
    private static AppDriver open() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class));
        if (app.screen().contains("点击今天的金币签到")) app.step("tap tv_score");
        return app;
    }

    /**
     * Starts a server on each call, so each test's user is new.
     */
    private static State.User signIn(String phone) throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, phone);
        return RewardEndpoints.user(server, phone);
    }

    /** Taps the coin of a day in the seven-day strip (the prize day shows no number). */
    private static String tapDay(AppDriver app, int index) throws Exception {
        RecyclerView strip = (RecyclerView) app.find("recycler_view_gold");
        // Clicks the coin inside the strip's index-th child view, then waits a second so the
        // sign-in result shows, and returns that screen.
        strip.getChildAt(index).findViewById(R.id.tv_gold_num).performClick();
        return app.step("wait 1");
    }

    @Test
    public void signingInLoggedOutOpensTheLogin() throws Exception {
        // An empty login info signs out, so the coin tap sends the user to LoginActivity.
        BaseApplication.updateLoginInfo("");
        AppDriver app = open();
        tapDay(app, 0);
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void aMissedDayStartsTheStripOver() throws Exception {
        State.User broken = signIn("13900000003");
        // Signed two and three days ago but not yesterday, so the streak is broken and shows 0
        // days. Today counts as day 1, worth 5 points.
        broken.reward.signDays.add(RewardEndpoints.today().minusDays(2));
        broken.reward.signDays.add(RewardEndpoints.today().minusDays(3));
        AppDriver app = open();
        String screen = app.screen();
        // today's pop over the first coin shows what signing in gives
        assertTrue(screen, screen.contains("连续签到0天") && screen.contains("tv_day_pop TextView \"+5积分\""));
        screen = tapDay(app, 0);
        assertTrue(screen, screen.contains("已签到1天   获取5积分"));
        assertEquals(5, broken.points);
    }

    @Test
    public void theSeventhDayAddsItsBonusAndTodayIsSignedOnce() throws Exception {
        State.User user = signIn("13900000006");
        // Six days in a row ending yesterday, so tapping index 6 signs day 7. It is worth 50 plus
        // a 30 bonus, 80 points in two log entries.
        for (int i = 1; i <= 6; i++) user.reward.signDays.add(RewardEndpoints.today().minusDays(i));
        AppDriver app = open();
        assertTrue(app.screen().contains("连续签到6天"));
        String screen = tapDay(app, 6);
        assertTrue(screen, screen.contains("已签到7天   获取50积分 额外赠送30积分"));
        assertEquals(80, user.points);
        assertEquals(2, user.pointsLog.size());
        app.step("tap confirm_button");

        // A second tap on the signed day opens no dialog and leaves the points at 80.
        screen = tapDay(app, 6);
        assertTrue(screen, !screen.contains("[window] dialog") && screen.contains("连续签到7天"));
        assertEquals(80, user.points);
    }

    @Test
    public void claimingACompletedTaskAddsItsPointsOnce() throws Exception {
        State.User user = signIn("13900000004");
        // Progress 3 on task key 8 makes the reading row show 3/3 and ready to claim. The claim
        // gives 20 points once, after which the button reads "已完成" and is disabled.
        user.reward.progress.put(8, 3);
        AppDriver app = open();
        assertTrue(app.screen().contains("tv_content TextView \"阅读文章3/3\""));

        String screen = app.step("tap \"去领取\"");
        assertTrue(screen, screen.contains("恭喜获得20积分"));
        assertEquals(20, user.points);
        app.step("tap confirm_button");
        screen = app.step("wait 1");
        assertTrue(screen, screen.contains("tv_score TextView \"20\""));
        assertTrue(screen, screen.contains("btn_work TextView \"已完成\" [disabled]"));
    }

    @Test
    public void theReadingBannerOpensTheReadingRewards() throws Exception {
        signIn("13900000005");
        AppDriver app = open();
        app.step("tap ad_image");
        assertEquals(ReadRecordActivity.class, app.top().getClass());
    }

    @Test
    @Config(shadows = ShadowTextToast.class)
    public void theDaysFiveVideosEachHaveAnAppThatOpensOnceInstalled() throws Exception {
        State.User user = signIn("13900000007");
        AppDriver app = open();
        for (int video = 1; video <= 5; video++) {
            app.step("scroll recycler_view 2");
            app.step("tap \"去观看\"");
            app.step("wait 31");
            Activity screen = app.top();
            app.step("tap install_btn");
            // The number of entries in app.otherApps before the install step.
            int sent = app.otherApps.size();
            // installed, the app is opened once
            app.step("install");
            assertEquals(sent + 1, app.otherApps.size());
            app.step("back");
            app.step("tap lingqu_btn");
            // After claiming, the video screen captured above must finish within the wait limit.
            assertTrue(app.until(screen::isFinishing, 15));
            app.step("tap dismiss");
            app.step("wait 1");
        }
        String screen = app.step("scroll recycler_view 2");
        assertTrue(screen, screen.contains("tv_content TextView \"观看视频5/5\""));
        // The five videos end the task at 5/5 and leave the user at 150 points.
        assertEquals(150, user.points);
    }
}
