/*
 * Reads five articles as a signed-in user, then checks the reading reward on ReadRecordActivity,
 * the reading task in the reward centre and today's total on the score page. Each article read
 * shows "+10", and the reading reward adds 10 more.
 */
package com.renrevik.app.esports.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.detail.DetailPage;
import com.renrevik.app.esports.activity.detail.MationDetailActivity;
import com.renrevik.app.esports.activity.mine.MineScoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class ReadRecordTest extends AppTestCase {

    @Test
    public void readingArticlesFinishesAReadingRewardThatIsThenClaimed() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900000011");
        State.User user = RewardEndpoints.user(server, "13900000011");
        // each article's reading ring is a minute of reading (Robolectric's frames run it at once):
        // five make the five-minute reward
        for (int i = 1; i <= 5; i++) {
            // "100" + i opens articles 1001 to 1005, five distinct ones.
            AppDriver article = DetailPage.open(MationDetailActivity.class, "100" + i);
            // A one-second wait lets the reading ring complete and the article's grant show.
            String screen = article.step("wait 1");
            assertTrue(screen, screen.contains("detail_tv_time TextView \"+10\""));
        }
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), ReadRecordActivity.class));
        String screen = app.screen();
        assertTrue(screen, screen.contains("完成阅读，领取奖励"));
        assertTrue(screen, screen.contains("再阅读5分钟可领取奖励"));

        screen = app.step("tap \"待领取\"");
        assertTrue(screen, screen.contains("恭喜获得10积分"));
        // Five reads at 10 points each, plus the claimed reward of 10, make 60.
        assertEquals(5 * 10 + 10, user.points);
        screen = app.step("tap confirm_button");
        assertTrue(screen, screen.contains("阅读已完成"));
        // After confirming, the claim button is gone and the reward reads as done.
        assertTrue(screen, !screen.contains("待领取"));

        // the articles count for the day's reading task, and every grant for today's points
        AppDriver centre = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class));
        if (centre.screen().contains("点击今天的金币签到")) centre.step("tap tv_score");
        // The reading task shows 3/3 although five articles were read.
        assertTrue(centre.screen(), centre.screen().contains("tv_content TextView \"阅读文章3/3\""));
        screen = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineScoreActivity.class)).screen();
        // The score page's "+60" matches the 60 in user.points.
        assertTrue(screen, screen.contains("mTvScore TextView \"+60\""));
    }
}
