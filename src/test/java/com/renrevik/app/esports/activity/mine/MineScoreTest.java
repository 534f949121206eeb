package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class MineScoreTest extends AppTestCase {

    private static State.User signIn(String phone, int points) throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, phone);
        State.User user = RewardEndpoints.user(server, phone);
        RewardEndpoints.addPoints(user, points, "邀请好友");
        return user;
    }

    private static AppDriver open() throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineScoreActivity.class));
    }

    @Test
    public void pointsShowTotalsAndHistoryAndExchangeATicket() throws Exception {
        State.User user = signIn("13900000021", 300);
        RewardEndpoints.addPoints(user, 5, "每日签到");
        AppDriver app = open();
        String screen = app.screen();
        assertTrue(screen, screen.contains("mTvAllScore TextView \"305\""));
        assertTrue(screen, screen.contains("mTvScore TextView \"+305\""));
        assertTrue(screen, screen.contains("每日签到"));

        app.step("tap right_button");
        app.step("wait 1");
        app.step("tap btn_score2yq");
        app.step("wait 1");
        screen = app.step("show");
        assertTrue(screen, screen.contains("手机游戏") && screen.contains("电脑游戏"));
        app.step("tap \"英雄联盟\"");
        app.step("wait 1");
        screen = app.step("tap iv_ticket");
        app.step("wait 1");
        assertEquals(com.renrevik.app.esports.activity.game.ExchangeActivity.class, app.top().getClass());
        screen = app.step("tap btn_ok");
        assertTrue(screen, screen.contains("[toast] 游戏账号不能为空"));
        app.step("type et_account 12345678");
        app.step("type et_game_id 玩家一号");
        app.step("type et_area 艾欧尼亚");
        app.step("type et_mobile 13900000021");
        app.step("type et_ali_account pay@example.com");
        app.step("type et_ali_name 张三");
        screen = app.step("tap btn_ok");
        assertEquals(205, user.points);
        JsonObject record = user.reward.tickets.get(0);
        assertEquals("英雄联盟", record.get("gameName").getAsString());
        assertEquals(3, record.get("status").getAsInt());
    }
}
