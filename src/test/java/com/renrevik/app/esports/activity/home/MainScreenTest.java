/*
 * Tests the main screen, started as a later run in which the first-start flag and the in-app guide
 * are already off, so six seconds of start reach MainActivity. They cover the last tab's red dot
 * count, the prize icon for a guest and a signed-in user, the chosen tab kept across recreate, and
 * the double back that exits.
 */
package com.renrevik.app.esports.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.web.CustomerWebActivity;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;

import standin.StandInServer;
import standin.State;

public class MainScreenTest extends AppTestCase {

    /** A later run: past the first start and the in-app guide. */
    private static AppDriver laterRun() throws Exception {
        // commit writes the preference synchronously, so the flag is in place before start reads
        // it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("first", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("qddfirst_comming", false).commit();
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.start();
        app.step("wait 6");
        return app;
    }

    @Test
    public void redDotsFromTheServerShowOnTheLastTab() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13800000101");
        State.User user = server.state.userOfPhone("13800000101");
        // Unread counts set on the server's user: 2 messages + 1 ticket = 3 on the badge and in
        // the app's total.
        user.unreadMessages = 2;
        user.unreadTickets = 1;
        AppDriver app = laterRun();
        String screen = app.screen();
        assertTrue(screen, screen.contains("main_tv_num TextView \"3\""));
        assertEquals(3, BaseApplication.getRedDotNumInfo().getAllNum());
    }

    @Test
    public void prizeIconOpensTheLotteryOrTheLoginPrompt() throws Exception {
        AppDriver app = laterRun();
        // a guest's start prompt, then the prize icon's
        assertTrue(app.screen(), app.screen().contains("tv_message TextView \"登录后可领取每日积分\""));
        // back closes the guest's start prompt so the prize icon can be tapped.
        app.step("back");
        String screen = app.step("tap rl_prize");
        assertTrue(screen, screen.contains("tv_message TextView \"登录后可领取每日积分\""));
        app.step("back");

        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13800000102");
        // Signing in during the run, then a second for the app to pick up the new login.
        app.step("wait 1");
        app.step("tap rl_prize");
        assertEquals(CustomerWebActivity.class, app.top().getClass());
        assertEquals("每日抽奖", app.top().getIntent().getStringExtra("title"));
        // The lottery page URL starts with the server's page path followed by the token.
        assertTrue(app.top().getIntent().getStringExtra("url").startsWith(server.url("h5/cat_active_grid/index.html?Token=")));
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTab() throws Exception {
        AppDriver app = laterRun();
        // back closes the guest's start prompt before the tab is tapped.
        app.step("back");
        app.step("tap home_rl_mine");
        app.recreate();
        // the guest's start prompt comes again; under it the schedule tab is the chosen one
        String screen = app.step("back");
        // The chosen tab's label is shown disabled, which is how the check tells it is the chosen
        // one.
        assertTrue(screen, screen.contains("home_tv_mine TextView \"赛事\" [disabled]"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000103");
        AppDriver app = laterRun();
        // The first back only shows the toast and keeps MainActivity; the second, sent at once,
        // falls within two seconds and finishes it.
        String screen = app.step("back");
        assertTrue(screen, screen.contains("[toast] 再按一次退出程序"));
        assertEquals(MainActivity.class, app.top().getClass());
        app.back();
        assertTrue(app.top().isFinishing());
    }
}
