/*
 * Checks the user centre's three record screens: tickets by review state, coupons as valid or
 * expired, and prizes as unused, used or expired. Each test seeds the server through
 * `RewardEndpoints` with statuses or timestamps, opens one record screen and steps through its
 * tabs. Ticket status 1 is listed as redeemed, 3 as in review and 2 as failed with its reason. A
 * prize can be used and restored, which flips its `useStatus`.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.game.GameClassifyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

/** The records the user centre opens: tickets, coupons, prizes. */
public class RecordsTest extends AppTestCase {
    /**
     * One day in milliseconds, used to date coupons and prizes into the past.
     */
    private static final long DAY = 86400000L;

    /**
     * Set by `signIn`; the seeding calls in each test read it, so `signIn` must come first.
     */
    private StandInServer server;

    private State.User signIn(String phone) throws Exception {
        server = StandInServer.start();
        AppDriver.signIn(server, phone);
        return RewardEndpoints.user(server, phone);
    }

    /** Taps a tab of the strip; the pager's page slides in over the frames that follow. */
    private static String tab(AppDriver app, String label) throws Exception {
        app.step("tap \"" + label + "\"");
        android.view.View pager = null;
        // Each record screen names its pager differently, and `find` throws
        // `IllegalArgumentException` for an id not on the current screen, so the first id that
        // resolves is used.
        for (String id : new String[]{"viewPager", "vp_vpager", "view_pager"}) {
            try {
                pager = app.find(id);
                break;
            } catch (IllegalArgumentException notThisScreen) {
            }
        }
        // 40 frames of 0.02 s give 0.8 s, enough for the page to finish sliding in;
        // `computeScroll` moves the pager's scroller on at each frame.
        for (int frame = 0; frame < 40; frame++) {
            app.waitSeconds(0.02);
            pager.computeScroll();
        }
        return app.step("show");
    }

    private static AppDriver open(Class<?> screen) throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void ticketRecordsByReviewState() throws Exception {
        State.User user = signIn("13900000041");
        RewardEndpoints.addTicket(server, user, "t1", 1, "");
        RewardEndpoints.addTicket(server, user, "t3", 3, "");
        // A failed ticket carries the reason that the 未完成 tab shows under it.
        RewardEndpoints.addTicket(server, user, "t4", 2, "游戏大区填写有误");
        AppDriver app = open(TicketRecordActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_name TextView \"英雄联盟\"") && screen.contains("点券已兑换"));
        assertFalse(screen, screen.contains("DOTA2") || screen.contains("王者荣耀"));

        screen = tab(app, "审核中");
        assertTrue(screen, screen.contains("tv_name TextView \"DOTA2\"") && screen.contains("正在审核中"));
        assertTrue(screen, screen.contains("请您耐心等待，客服正在审核您的信息"));

        screen = tab(app, "未完成");
        assertTrue(screen, screen.contains("tv_name TextView \"王者荣耀\"") && screen.contains("审核失败"));
        assertTrue(screen, screen.contains("游戏大区填写有误"));
        app.step("tap tv_fail");
        // From a failed ticket, `tv_fail` opens the game list so the user can try again.
        assertEquals(GameClassifyActivity.class, app.top().getClass());
    }

    @Test
    public void couponRecordsValidAndExpired() throws Exception {
        State.User user = signIn("13900000042");
        // c2 is dated 40 days back, beyond the 30-day validity shown, so it is listed only under
        // 已失效. c1, dated now, is valid.
        RewardEndpoints.addCoupon(server, user, "c2", System.currentTimeMillis() - 40 * DAY);
        RewardEndpoints.addCoupon(server, user, "c1", System.currentTimeMillis());
        AppDriver app = open(CouponRecordActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("tvTitle TextView \"5元代金券\"") && screen.contains("tvScore TextView \"50积分兑换\""));
        assertTrue(screen, screen.contains("「有效期30天」"));
        assertFalse(screen, screen.contains("10元代金券"));

        // The button on a valid coupon opens the dialog with its code; `back` closes the dialog
        // before the tabs are used.
        screen = app.step("tap tvButton");
        assertTrue(screen, screen.contains("代金券使用时间为30天有效期 点击复制优惠码QC5A-0001"));
        app.step("back");

        screen = tab(app, "已失效");
        assertTrue(screen, screen.contains("tvTitle TextView \"10元代金券\""));
        // Expired coupons show no button and no valid coupon.
        assertFalse(screen, screen.contains("5元代金券") || screen.contains("tvButton"));
    }

    @Test
    public void prizesAreUsedAndRestoredAndExpire() throws Exception {
        State.User user = signIn("13900000043");
        // p2, won 10 days ago, has expired; it is the 冰雪节皮肤 prize that only 已失效 lists.
        RewardEndpoints.winPrize(server, user, "p2", System.currentTimeMillis() - 10 * DAY);
        RewardEndpoints.winPrize(server, user, "p3", System.currentTimeMillis());
        // Keeps p1's record so that its `useStatus` can be read after the use and restore taps.
        com.google.gson.JsonObject skin = RewardEndpoints.winPrize(server, user, "p1", System.currentTimeMillis());
        AppDriver app = open(PrizeRecordActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_title TextView \"星之守护皮肤（7天）\""));
        assertTrue(screen, screen.contains("tv_title TextView \"5元代金券\""));
        assertFalse(screen, screen.contains("冰雪节皮肤"));

        screen = app.step("tap \"点击使用\"");
        assertTrue(screen, screen.contains("[toast] 使用成功"));
        // Using the skin sets `useStatus` to "1" on the server and removes it from the unused
        // list.
        assertEquals("1", skin.get("useStatus").getAsString());
        assertFalse(screen, screen.contains("星之守护皮肤"));

        screen = tab(app, "已使用");
        assertTrue(screen, screen.contains("tv_title TextView \"星之守护皮肤（7天）\"") && screen.contains("还原"));
        screen = app.step("tap \"还原\"");
        assertTrue(screen, screen.contains("[toast] 已恢复"));
        // Restoring sets it back to "0", and the skin shows again under 未使用.
        assertEquals("0", skin.get("useStatus").getAsString());
        screen = tab(app, "未使用");
        assertTrue(screen, screen.contains("星之守护皮肤（7天）"));

        screen = tab(app, "已失效");
        assertTrue(screen, screen.contains("tv_title TextView \"冰雪节皮肤（3天）\""));
        // Expired prizes offer no button.
        assertFalse(screen, screen.contains("tv_button"));
    }
}
