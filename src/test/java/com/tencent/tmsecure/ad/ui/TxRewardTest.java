package com.tencent.tmsecure.ad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.ShadowTextToast;
import com.renrevik.app.esports.activity.reward.RewardActivity;
import com.renrevik.app.esports.activity.reward.ScoreAlertActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.RewardEndpoints;
import standin.StandInServer;

/** The reward video of the reward centre's video task, through the TMSDK stand-in's app ad. */
@Config(shadows = ShadowTextToast.class)
public class TxRewardTest extends AppTestCase {

    @Test
    public void videoTaskPlaysTheAdAndTheTriedAppEarnsThePoints() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900000301");
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.startAt(new Intent(context, RewardActivity.class));
        if (app.screen().contains("点击今天的金币签到")) app.step("tap tv_score");
        app.step("scroll recycler_view 2");
        app.step("tap \"去观看\"");
        // the phone plays the ad's video; the screen counts its 30 seconds
        String shown = app.step("wait 31");
        assertTrue(shown, shown.contains("two_tx TextView \"领取30金币\""));

        // the app is downloaded, installed and tried for the task's 3 seconds
        TxRewardActivity screen = (TxRewardActivity) app.top();
        shown = app.step("tap install_btn");
        assertTrue(shown, shown.contains("[intent] android.intent.action.VIEW"));
        // installed, the app opens; the user comes back to the ad screen
        shown = app.step("install " + screen.mAdEntity.mPkgName);
        assertTrue(shown, shown.contains("[outside]"));
        app.step("back");
        shown = app.step("tap lingqu_btn");
        assertTrue(shown, shown.contains("[outside]"));
        assertTrue(app.until(screen::isFinishing, 15));
        shown = app.step("show");
        assertEquals(ScoreAlertActivity.class, app.top().getClass());
        assertTrue(shown, shown.contains("tv_content TextView \"恭喜获得30积分\""));
        assertEquals(30, RewardEndpoints.user(server, "13900000301").points);
    }
}
