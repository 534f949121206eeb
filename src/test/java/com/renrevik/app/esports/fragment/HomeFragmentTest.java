package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.detail.DetailPage;
import com.renrevik.app.esports.activity.detail.MationDetailActivity;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.MationInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.State;

public class HomeFragmentTest extends AppTestCase {

    /** The main screen's home tab, past the first run's guide. */
    public static AppDriver home() throws Exception {
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settled(app);
        // a visitor past the guide is asked to log in first
        step(app, "tap tv_left_msg");
        return app;
    }

    @Test
    public void homeTabShowsTitleTasksBannerGridAndFeed() throws Exception {
        String screen = home().screen();
        assertTrue(screen, screen.contains("mTvSearchTitle TextView \"电竞头条\""));
        assertTrue(screen, screen.contains("tv_content TextView \"完善个人资料\""));
        // a visitor has done no task: none to claim
        assertTrue(screen, screen.contains("btn_work TextView \"20积分\"") && !screen.contains("待领取"));
        assertTrue(screen, screen.contains("view_pager ViewPager"));
        assertTrue(screen, screen.contains("tvTitle TextView \"英雄联盟\""));
        assertTrue(screen, screen.contains("tv_title TextView \"全球总决赛八强出炉，黑马战队爆冷晋级\""));
    }

    /**
     * A step, then the network calls it started are waited for to their end (the driver's settle
     * gives up after about a second, which a busy machine can pass), and the screen printed again.
     */
    public static String step(AppDriver app, String line) throws Exception {
        String out = app.step(line);
        return settled(app) ? out + app.screen() : out;
    }

    /** Waits for the network calls still running to end; true if there were any. */
    public static boolean settled(AppDriver app) {
        okhttp3.Dispatcher calls = BaseApplication.getInstance().getHttpClient().dispatcher();
        if (calls.runningCallsCount() == 0) return false;
        for (int i = 0; i < 100 && calls.runningCallsCount() > 0; i++) app.settle();
        return true;
    }

    /** The place of the row with this title in the list's data (ad rows shift the places). */
    public static int rowOf(RecyclerView list, String title) {
        java.util.List<?> items = ((com.scwang.smartrefresh.RecyclerAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(((MationInfo) items.get(i)).title)) return i;
        }
        return -1;
    }

    @Test
    public void aNewsRowOpensItsArticleDetail() throws Exception {
        AppDriver app = home();
        // Navigator takes no second open within 500 ms of one
        app.waitSeconds(0.6);
        app.step("tap \"全球总决赛八强出炉，黑马战队爆冷晋级\"");
        assertEquals(MationDetailActivity.class, app.top().getClass());
        assertEquals("1001", app.top().getIntent().getStringExtra("detail_id"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("title_text TextView \"资讯详情\""));
        assertFalse(screen, screen.contains("离家出走"));
        // the body page shows the title of the detail's answer
        String answer = DetailPage.fetch(app, "api/info/detail", "1001");
        assertTrue(answer, answer.contains("\"title\":\"全球总决赛八强出炉，黑马战队爆冷晋级\""));
    }

    @Test
    public void feedLoadsTheNextPageAtTheEndAndAPullStartsAgainFromPageOne() throws Exception {
        AppDriver app = home();
        RecyclerView list = (RecyclerView) app.find("recyler_mation");
        int firstPage = list.getAdapter().getItemCount();
        assertEquals(-1, rowOf(list, "战队更名公告：全新阵容冲击季后赛"));
        app.step("scroll recyler_mation " + (firstPage - 1));
        step(app, "pull refreshLayout up");
        assertEquals(firstPage + 10, list.getAdapter().getItemCount());
        int next = rowOf(list, "战队更名公告：全新阵容冲击季后赛");
        assertTrue(next >= firstPage);
        String screen = app.step("scroll recyler_mation " + next);
        assertTrue(screen, screen.contains("tv_title TextView \"战队更名公告：全新阵容冲击季后赛\""));

        // back up to the top of the page, where a pull down refreshes
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() > firstPage; i++) step(app, "pull refreshLayout down");
        assertEquals(firstPage, list.getAdapter().getItemCount());
        assertEquals(0, rowOf(list, "全球总决赛八强出炉，黑马战队爆冷晋级"));
        assertEquals(-1, rowOf(list, "战队更名公告：全新阵容冲击季后赛"));
    }

    @Test
    public void aSignedInUsersDoneTaskIsClaimedFromTheStripOnce() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900000071");
        State.User user = server.state.userOfPhone("13900000071");
        // the profile as the profile screen leaves it: an avatar and a nickname
        user.headImage = server.url("img/upload/head.png");
        user.uname = "峡谷新人";
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settled(app);
        String screen = step(app, "tap \"待领取\"");
        assertTrue(screen, screen.contains("恭喜获得20积分"));
        assertEquals(20, user.points);
        app.step("back");
        // the strip loads again when the tab shows again: the task is done
        step(app, "tap home_rl_mine");
        screen = step(app, "tap home_rl_live");
        assertTrue(screen, screen.contains("首次评论") && !screen.contains("完善个人资料"));
        assertEquals(20, user.points);
    }

    @Test
    public void swapShowsTheNextGamesOfTheGridThenTheFirstAgain() throws Exception {
        // 10 games, 8 a page
        AppDriver app = home();
        String screen = step(app, "tap tv_huan");
        assertTrue(screen, screen.contains("tvTitle TextView \"守望先锋\""));
        assertTrue(screen, screen.contains("tvTitle TextView \"第五人格\""));
        assertFalse(screen, screen.contains("tvTitle TextView \"DOTA2\""));
        assertTrue(screen, screen.contains("tv_title TextView \"全球总决赛八强出炉，黑马战队爆冷晋级\""));
        screen = step(app, "tap tv_huan");
        assertTrue(screen, screen.contains("tvTitle TextView \"DOTA2\""));
        assertFalse(screen, screen.contains("守望先锋"));
    }
}
