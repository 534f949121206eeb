/*
 * Drives the main screen to its reviews tab through AppDriver and checks what the tab shows and
 * where its taps lead. reviews() starts from HomeFragmentTest.home() and taps the tab. tapGame
 * waits out the navigator's guard, clicks the row that holds a game's title, then waits for the
 * driver and for the network calls to end. The first test follows the games strip to the all-games
 * list and to a game's detail, then follows a review row to its detail. The second test cycles the
 * strip's pages and loads the list's next page.
 */
package com.renrevik.app.esports.fragment;

import static com.renrevik.app.esports.fragment.HomeFragmentTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.detail.DetailPage;
import com.renrevik.app.esports.activity.detail.EvaluateDetailActivity;
import com.renrevik.app.esports.activity.game.GameAllActivity;

import org.junit.Test;

public class EvaluateFragmentTest extends AppTestCase {

    /** The main screen's reviews tab. */
    private static AppDriver reviews() throws Exception {
        AppDriver app = HomeFragmentTest.home();
        // HomeFragmentTest.step, not app.step, so the tab's network calls have ended before the
        // driver is handed back.
        step(app, "tap home_rl_live_2");
        return app;
    }

    private static void tapGame(AppDriver app, String name) {
        // Navigator takes no second open within 500 ms of one
        app.waitSeconds(0.6);
        ((View) app.findText(name).getParent()).performClick();
        // The driver's settle can give up before a slow call ends; settled then keeps settling
        // while any call still runs.
        app.settle();
        HomeFragmentTest.settled(app);
    }

    @Test
    public void reviewsTabShowsGamesStripAndListAndOpensAllGamesAGameAndAReview() throws Exception {
        AppDriver app = reviews();
        String screen = app.screen();
        assertTrue(screen, screen.contains("tvTitle TextView \"全部\""));
        assertTrue(screen, screen.contains("tvTitle TextView \"DOTA2\""));
        assertTrue(screen, screen.contains("tab_layout TextView \"热榜评测\""));
        assertTrue(screen, screen.contains("tv_title TextView \"英雄联盟：新赛季排位体验\""));

        tapGame(app, "全部");
        assertEquals(GameAllActivity.class, app.top().getClass());
        screen = app.screen();
        assertTrue(screen, screen.contains("\"全部游戏\""));
        assertTrue(screen, screen.contains("tvTitle TextView \"CS:GO\""));
        step(app, "back");
        assertEquals(com.renrevik.app.esports.activity.home.MainActivity.class, app.top().getClass());

        tapGame(app, "DOTA2");
        assertEquals(EvaluateDetailActivity.class, app.top().getClass());
        // The game's id reaches the detail screen as the "detail_id" extra of its intent.
        assertEquals("3002", app.top().getIntent().getStringExtra("detail_id"));
        step(app, "back");

        // a row of the review list opens its review
        RecyclerView list = (RecyclerView) app.find("recyler_evaluate_video");
        // The back above was an open within the navigator's 500 ms, so the row's tap is held off
        // too.
        app.waitSeconds(0.6);
        // Adapter position 2 is the list's third row, whose review has the id 3003.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle();
        assertEquals(EvaluateDetailActivity.class, app.top().getClass());
        assertEquals("3003", app.top().getIntent().getStringExtra("detail_id"));
        // the review's detail: its game and browse count, its title for the body page
        app.step("wait 1");
        screen = app.screen();
        assertFalse(screen, screen.contains("离家出走"));
        assertTrue(screen, screen.contains("tv_game_name TextView \"CS:GO\""));
        // 878 browses before this one
        assertTrue(screen, screen.contains("tv_browse_count TextView \"879\""));
        // The body page shows what api/evaluate/detail answers for this id, so the title is
        // checked in that answer.
        String answer = DetailPage.fetch(app, "api/evaluate/detail", "3003");
        assertTrue(answer, answer.contains("\"title\":\"CS:GO：新英雄上手评测\""));
    }

    @Test
    public void theStripCyclesItsPagesAndTheListLoadsItsNextPage() throws Exception {
        // 14 reviews: the strip 4 a page (4 pages), the list 10 a page
        AppDriver app = reviews();
        // Each tap of tv_huan shows the strip's next page of 4. Fourteen reviews make pages of 4,
        // 4, 4 and 2, so the fourth tap wraps back to the first page.
        String screen = step(app, "tap tv_huan");
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2：手感优化评测\""));
        assertFalse(screen, screen.contains("tv_title TextView \"英雄联盟：新赛季排位体验\""));
        step(app, "tap tv_huan");
        screen = step(app, "tap tv_huan");
        assertTrue(screen, screen.contains("tv_title TextView \"英雄联盟：赛季通行证评测\""));
        screen = step(app, "tap tv_huan");
        assertTrue(screen, screen.contains("tv_title TextView \"英雄联盟：新赛季排位体验\""));

        RecyclerView list = (RecyclerView) app.find("recyler_evaluate_video");
        // Only the first page of 10 is loaded, so the 14th review is not yet in the data.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(-1, HomeFragmentTest.rowOf(list, "DOTA2：回放功能评测"));
        // The scroll reaches row 9, the last of the page, and only then does a pull up load page
        // 2: 10 + 4 = 14 rows, with the last review at row 13.
        app.step("scroll recyler_evaluate_video 9");
        HomeFragmentTest.step(app, "pull refreshLayout up");
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(13, HomeFragmentTest.rowOf(list, "DOTA2：回放功能评测"));
    }
}
