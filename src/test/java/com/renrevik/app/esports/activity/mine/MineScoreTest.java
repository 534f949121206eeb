/*
 * Drives the points screens of the user centre through AppDriver against a StandInServer, then
 * checks both what is on screen and the server's user record. Each test signs in a fresh user with
 * a known balance, opens a screen, taps and types by view id, and reads the result from the screen
 * dump or from `State.User`. The exchange form is opened either by navigating from the points page
 * or directly with game extras. Point totals worked out from the seeded entries are checked
 * against the balance after an exchange or refusal.
 */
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

    /**
     * Starts a new server, signs the phone in and credits the starting balance as one history
     * entry labelled 邀请好友. That entry is the oldest one, which the history test looks for on the
     * last page.
     */
    private static State.User signIn(String phone, int points) throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, phone);
        State.User user = RewardEndpoints.user(server, phone);
        RewardEndpoints.addPoints(user, points, "邀请好友");
        return user;
    }

    /**
     * Opens the points page with no extras, so it loads for whoever was signed in last, which is
     * why `signIn` must run first.
     */
    private static AppDriver open() throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineScoreActivity.class));
    }

    @Test
    public void pointsShowTotalsAndHistoryAndExchangeATicket() throws Exception {
        // The balance is 300 + 5 = 305, so both the total and the signed total show 305, and the
        // newer 每日签到 entry is listed.
        State.User user = signIn("13900000021", 300);
        RewardEndpoints.addPoints(user, 5, "每日签到");
        AppDriver app = open();
        String screen = app.screen();
        assertTrue(screen, screen.contains("mTvAllScore TextView \"305\""));
        assertTrue(screen, screen.contains("mTvScore TextView \"+305\""));
        assertTrue(screen, screen.contains("每日签到"));

        // Each `wait 1` after a tap gives the next screen or list time to load before the
        // following tap looks for its views.
        app.step("tap right_button");
        app.step("wait 1");
        app.step("tap btn_score2yq");
        app.step("wait 1");
        screen = app.step("show");
        assertTrue(screen, screen.contains("手机游戏") && screen.contains("电脑游戏"));
        // the games under their platform: 王者荣耀 under 手机游戏, 英雄联盟 under 电脑游戏
        assertTrue(screen, screen.contains("\"王者荣耀\"") && !screen.contains("\"英雄联盟\""));
        app.step("tap \"王者荣耀\"");
        app.step("wait 1");
        screen = app.step("tap iv_ticket");
        app.step("wait 1");
        // Tapping the ticket must open the exchange form; the empty-account toast after that shows
        // that the form checks its fields before it sends anything.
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
        // 305 − 185 = 120 points were taken for the ticket, and one ticket record was written for
        // the picked game.
        assertEquals(185, user.points);
        JsonObject record = user.reward.tickets.get(0);
        assertEquals("王者荣耀", record.get("gameName").getAsString());
        // Status 3 is the state that the ticket records screen in RecordsTest lists under 审核中.
        assertEquals(3, record.get("status").getAsInt());
    }

    /**
     * Opens the exchange form directly with the extras it reads: the game type, the game id and
     * the ticket id. This skips the game pickers.
     */
    private static AppDriver exchange(int gameType, String gameId, String ticketId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.renrevik.app.esports.activity.game.ExchangeActivity.class)
                .putExtra("game_type", gameType).putExtra("game_id", gameId).putExtra("ticket_id", ticketId);
        return AppDriver.startAt(intent);
    }

    /**
     * Types into one field and submits at once, returning the screen so that the next refusal
     * toast can be checked.
     */
    private static String fill(AppDriver app, String id, String text) throws Exception {
        app.step("type " + id + " " + text);
        return app.step("tap btn_ok");
    }

    @Test
    public void emptyAccountFieldsAreRefusedOneByOneAndNothingIsSent() throws Exception {
        State.User user = signIn("13900000022", 300);
        // The fields are checked in order and each tap reports only the first one that is still
        // empty, so the form is filled one field at a time.
        AppDriver app = exchange(1, "101", "t1");
        assertTrue(app.step("tap btn_ok").contains("[toast] 游戏账号不能为空"));
        assertTrue(fill(app, "et_account", "12345678").contains("[toast] 游戏ID不能为空"));
        assertTrue(fill(app, "et_game_id", "玩家一号").contains("[toast] 游戏大区不能为空"));
        assertTrue(fill(app, "et_area", "艾欧尼亚").contains("[toast] 手机号不能为空"));
        // A seven-digit number is refused for its format; a length-only check would let it through
        // to the next field.
        assertTrue(fill(app, "et_mobile", "1390000").contains("[toast] 手机号格式不正确"));
        assertTrue(fill(app, "et_mobile", "13900000022").contains("[toast] 支付宝账号不能为空"));
        assertTrue(fill(app, "et_ali_account", "pay@example.com").contains("[toast] 个人姓名不能为空"));
        // None of the refused taps reached the exchange: the balance stays at 300 and no ticket is
        // recorded.
        assertEquals(300, user.points);
        assertTrue(user.reward.tickets.isEmpty());
    }

    @Test
    public void shortPointsAreRefusedByTheServer() throws Exception {
        State.User user = signIn("13900000023", 80);
        // Game type 2 with game 102 and ticket t3. Only four fields are filled, yet the tap
        // reaches the points check, so this form does not ask for the Alipay fields.
        AppDriver app = exchange(2, "102", "t3");
        app.step("type et_account 12345678");
        app.step("type et_game_id 玩家一号");
        app.step("type et_area 电信一区");
        app.step("type et_mobile 13900000023");
        String screen = app.step("tap btn_ok");
        // With 80 points the server refuses the exchange; the form stays open, and neither the
        // balance nor the tickets change.
        assertTrue(screen, screen.contains("[toast] 积分不足"));
        assertEquals(com.renrevik.app.esports.activity.game.ExchangeActivity.class, app.top().getClass());
        assertEquals(80, user.points);
        assertTrue(user.reward.tickets.isEmpty());
    }

    @Test
    public void historyListsNewestFirstAndLoadsItsNextPageAtTheEnd() throws Exception {
        State.User user = signIn("13900000024", 1);
        // Adds 11 entries labelled 记录2 to 记录12. Those at i = 3, 6, 9 and 12 are debits, the rest
        // are credits, so with the opening 邀请好友 entry there are 12 entries.
        for (int i = 2; i <= 12; i++) RewardEndpoints.addPoints(user, i % 3 == 0 ? -i : i, "记录" + i);
        AppDriver app = open();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) app.find("recyclerView");
        // The first page holds 10 entries, newest first, so 记录12 is at the top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(app.screen(), app.screen().contains("\"记录12\""));

        // Scrolling to item 9 brings the end of the list into view; pulling the refresh layout up
        // there loads the next page, which holds the remaining 2 entries.
        app.step("scroll recyclerView 9");
        app.step("pull refresh_layout up");
        assertEquals(12, list.getAdapter().getItemCount());
        String screen = app.step("scroll recyclerView 11");
        // Position 11 is the last entry, and it is the oldest one, the starting credit.
        assertTrue(screen, screen.contains("\"邀请好友\""));
    }

    @Test
    public void aCouponIsExchangedForPointsAfterTheConfirmAndShowsItsCode() throws Exception {
        // Here the starting balance of 120 covers one 50-point coupon.
        State.User user = signIn("13900000025", 120);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), ConvertScoreActivity.class));
        app.step("tap btn_score2qb");
        app.step("wait 1");
        app.step("tap \"电脑游戏\"");
        app.step("wait 1");
        app.step("tap \"英雄联盟\"");
        String screen = app.step("wait 1");
        // The coupon is listed only after the 电脑游戏 tab and then 英雄联盟 are tapped, in that order.
        assertTrue(screen, screen.contains("tv_title TextView \"5元代金券\"") && screen.contains("50积分兑换"));

        screen = app.step("tap tv_button");
        // The first tap only opens a confirm dialog stating the cost; the balance changes only
        // after `tv_right_msg` confirms.
        assertTrue(screen, screen.contains("扣除50积分"));
        screen = app.step("tap tv_right_msg");
        assertTrue(screen, screen.contains("代金券使用时间为30天有效期 点击复制优惠码QC5A-0001"));
        // 120 − 50 = 70 points are left, and the coupon c1, whose code the dialog shows, is saved
        // on the user.
        assertEquals(70, user.points);
        assertEquals("c1", user.reward.coupons.get(0).get("id").getAsString());
    }
}
