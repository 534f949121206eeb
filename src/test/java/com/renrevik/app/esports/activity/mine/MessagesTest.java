/*
 * Tests the message screens for a seeded signed-in user. They cover the home page's unread count
 * and the user centre's two category badges, and how opening a category clears its badge on every
 * screen back up the stack. They also cover the three tabs of my messages and the paging of the
 * system notices. loadMore fires the refresh layout's private loadMoreListener by reflection to
 * fetch the next page, as a pull-up at the end of the list would.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.MessageBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Message categories with unread badges, each category's list, my messages. */
public class MessagesTest extends AppTestCase {

    @Test
    public void openingACategoryClearsItsBadge() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String screen = app.screen();
        // The home count of 3 equals the two category badges checked below, 2 and 1; once both
        // categories are opened, the count is gone.
        assertTrue(screen, screen.contains("main_tv_num TextView \"3\""));
        app.step("wait 1");
        // (a click: the home page's touch does not reach its head picture under Robolectric)
        app.find("mIvHead").performClick();
        screen = app.step("wait 1");
        assertEquals(MineActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("mine_tv_msg TextView \"2\""));
        assertTrue(screen, screen.contains("mine_tv_action_msg TextView \"1\""));

        screen = app.step("tap mine_rl_msg");
        assertEquals(MsgListActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("tv_my_num TextView \"2\"") && screen.contains("tv_action_num TextView \"1\""));
        // The system notices screen shows the newest notice, number 12, and none of the activity
        // messages.
        screen = app.step("tap tvSystem");
        assertEquals(MsgDetailActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("系统通知12：您的动态已通过审核"));
        assertFalse(screen, screen.contains("周末双倍积分活动开始啦"));
        screen = app.step("back");
        // Back on the category list, the system badge is gone while the activity badge stays at 1.
        assertFalse(screen, screen.contains("tv_my_num TextView"));
        assertTrue(screen, screen.contains("tv_action_num TextView \"1\""));
        screen = app.step("back");
        assertFalse(screen, screen.contains("mine_tv_msg TextView"));
        assertTrue(screen, screen.contains("mine_tv_action_msg TextView \"1\""));
        // The server also records no unread messages for user 20001.
        assertEquals(0, app.server.state.user(20001).unreadMessages);

        app.step("wait 1");
        screen = app.step("tap mine_rl_action_msg");
        // Opening the activity category lists both activity messages.
        assertTrue(screen, screen.contains("周末双倍积分活动开始啦") && screen.contains("新春签到活动预告"));
        app.step("back");
        screen = app.step("back");
        assertEquals(MainActivity.class, app.top().getClass());
        // With both categories read, the home page shows no count at all.
        assertFalse(screen, screen.contains("main_tv_num TextView"));
    }

    @Test
    public void myMessagesListCommentsMentionsAndLikes() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        String screen = app.step("tap mine_tv_interact");
        assertEquals(MyMessageActivity.class, app.top().getClass());
        // The comments tab is checked for order by position in the screen text; a mention's text
        // must not appear on it.
        assertTrue(screen, screen.indexOf("求带上分") < screen.indexOf("打野路线讲得真清楚"));
        assertTrue(screen, screen.contains("刀塔阿杰") && screen.contains("峡谷老李"));
        assertFalse(screen, screen.contains("快来看这个五杀"));

        // Tab 1 holds mentions and tab 2 holds likes; the likes tab shows one post's text and
        // excludes another.
        screen = app.step("scroll viewPager 1");
        assertTrue(screen, screen.contains("@电竞小王 快来看这个五杀") && screen.contains("枪神小美"));
        screen = app.step("scroll viewPager 2");
        assertTrue(screen, screen.contains("峡谷老李") && screen.contains("开黑队友招募，晚上八点"));
        assertFalse(screen, screen.contains("老李的峡谷日记"));
    }

    /** The user pushes the list up at its end: the next page. */
    static void loadMore(AppDriver app) throws Exception {
        View refresh = app.top().findViewById(R.id.refresh_layout);
        // The field is private, so it is read by reflection; if the layout has no field of this
        // name, getDeclaredField throws NoSuchFieldException.
        Field f = refresh.getClass().getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(refresh)).onLoadMore(null);
        // The listener is called directly with a null layout, and settle then lets the page's load
        // finish.
        app.settle();
    }

    @Test
    public void noticesPageByTenNewestFirst() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        // msg_type 1 opens the system notices, 12 in all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("msg_type", 1);
        AppDriver app = AppDriver.startAt(intent);
        RecyclerView list = app.top().findViewById(R.id.recyclerView);
        List<?> rows = ((RecyclerAdapter) list.getAdapter()).getData();
        // The first page holds 10 notices with the newest, number 12, first.
        assertEquals(10, rows.size());
        assertTrue(((MessageBean) rows.get(0)).content.startsWith("系统通知12："));
        loadMore(app);
        rows = ((RecyclerAdapter) list.getAdapter()).getData();
        // The second page adds the remaining 2, putting the oldest, number 1, last at index 11.
        assertEquals(12, rows.size());
        assertTrue(((MessageBean) rows.get(11)).content.startsWith("系统通知1："));
    }
}
