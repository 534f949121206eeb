package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.mine.FollowOrFanActivity;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.activity.mine.MineActivity;
import com.renrevik.app.esports.activity.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class MineFragmentTest extends AppTestCase {

    private static AppDriver open() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        return app;
    }

    /** A finger's scroll of the user centre until the view is in sight. */
    public static void scrollTo(AppDriver app, String id) {
        android.view.View view = app.find(id);
        // The rectangle is the view's own bounds, and true asks for the move at once rather than
        // animated.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        app.settle();
    }

    @Test
    public void userCentreShowsTheUserAndOpensItsScreens() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900003333");
        AppDriver.signIn(server, "13900004444");
        State.User me = RewardEndpoints.user(server, "13900003333");
        State.User other = RewardEndpoints.user(server, "13900004444");
        // The first phone signs in again last, so the screen opens as that user.
        AppDriver.signIn(server, "13900003333");
        server.state.follow(me.id, other.id);
        // The two follows give the first user 1 follow and 1 fan, as checked below.
        server.state.follow(other.id, me.id);
        RewardEndpoints.addPoints(me, 120, "每日签到");

        AppDriver app = open();
        String screen = app.screen();
        assertTrue(screen, screen.contains("mine_tv_name TextView \"" + me.uname + "\""));
        assertTrue(screen, screen.contains("mine_tv_follow TextView \"1\""));
        assertTrue(screen, screen.contains("mine_tv_fans TextView \"1\""));
        assertTrue(screen, screen.contains("mine_tv_score TextView \"120\""));
        assertTrue(screen, screen.contains("mine_tv_attestation TextView \"申请认证\""));

        screen = app.step("tap mine_ll_follow");
        assertEquals(FollowOrFanActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("我的关注") && screen.contains(other.uname));
        app.step("back");
        // After back the user centre shows again, and the wait lets its loads end.
        app.step("wait 1");
        // The settings entry sits below the first screenful, so it is scrolled into sight before
        // the tap.
        scrollTo(app, "mine_tv_setting");
        app.step("tap mine_tv_setting");
        assertEquals(SettingActivity.class, app.top().getClass());
    }

    @Test
    public void loggedOutItOffersLoginAndEntriesAskForIt() throws Exception {
        // No sign-in precedes this test, so the screen opens logged out with a score of 0.
        AppDriver app = open();
        String screen = app.screen();
        assertTrue(screen, screen.contains("mine_tv_name TextView \"点击登录\""));
        assertTrue(screen, screen.contains("mine_tv_login"));
        assertTrue(screen, screen.contains("mine_tv_score TextView \"0\""));
        app.step("tap mine_ll_score");
        assertEquals(LoginActivity.class, app.top().getClass());
    }
}
