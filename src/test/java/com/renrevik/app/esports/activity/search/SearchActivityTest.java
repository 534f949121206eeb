/*
 * Tests the search page opened from the home tab's search bar: keyword search with its history,
 * paged results, hot keywords, the rotating headline and review lists, and clearing the history.
 * Steps go through HomeFragmentTest.step. A step that moves the page's pager between suggestions
 * and results is followed by slid(), which draws the pager's last scroll frame before the screen
 * is read. History is checked in BaseApplication's keyword list.
 */
package com.renrevik.app.esports.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renrevik.app.esports.fragment.HomeFragmentTest.step;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.fragment.HomeFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class SearchActivityTest extends AppTestCase {

    /** The home tab's search bar opens the search page. */
    private static AppDriver search() throws Exception {
        // Starts from the home tab; the search bar tap must land on SearchActivity.
        AppDriver app = HomeFragmentTest.home();
        step(app, "tap layout_search");
        assertEquals(SearchActivity.class, app.top().getClass());
        return app;
    }

    private static void typeAndSearch(AppDriver app, String keyword) throws Exception {
        app.step("type search_input " + keyword);
        // Sends the search action from the input field after typing the keyword.
        step(app, "search search_input");
    }

    /**
     * The page slides to the results (or back): the pager scrolls in the frames the display
     * draws, which Robolectric does not draw, so the last frame is drawn here.
     */
    private static String slid(AppDriver app) throws Exception {
        View pager = app.find("viewpage_search");
        app.waitSeconds(1);
        // After a second of driver time, computeScroll applies the pager's scroll, and "show"
        // dumps the result.
        pager.computeScroll();
        return step(app, "show");
    }

    @Test
    public void keywordSearchShowsMatchesKeepsHistoryAndAChipSearchesAgain() throws Exception {
        AppDriver app = search();
        String screen = app.screen();
        // Before any search, the suggestions page lists these titles.
        assertTrue(screen, screen.contains("tv_title TextView \"总决赛\""));
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2战术复盘第1期\""));
        assertTrue(screen, screen.contains("tv_title TextView \"英雄联盟：新赛季排位体验\""));

        typeAndSearch(app, "复盘");
        screen = slid(app);
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2战术复盘第1期\""));
        // "复盘" matches the review title but not the interview of the same series.
        assertFalse(screen, screen.contains("DOTA2选手专访第3期"));
        assertEquals(Collections.singletonList("复盘"), BaseApplication.getInstance().getKeyWordList());

        step(app, "tap search_tv_cancel");
        slid(app);
        // The history chip searches again: the box holds the keyword and the suggestions' "热门搜索"
        // is gone.
        step(app, "tap \"复盘\"");
        screen = slid(app);
        assertTrue(screen, screen.contains("search_input EditText \"复盘\""));
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2战术复盘第1期\""));
        assertFalse(screen, screen.contains("热门搜索"));
    }

    @Test
    public void resultsArePagedAndAHotKeywordSearchesByItsId() throws Exception {
        // DOTA2: its 12 columns, 3 news and 5 reviews, 10 a page
        AppDriver app = search();
        typeAndSearch(app, "DOTA2");
        // The same list view is reused for the later searches, so the later count reflects the
        // newest results.
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        assertEquals(10, list.getAdapter().getItemCount());
        app.step("scroll recyclerView 9");
        HomeFragmentTest.step(app, "pull refresh_layout up");
        // 12 + 3 + 5 = 20 matches, so the second page brings the list to 20.
        assertEquals(20, list.getAdapter().getItemCount());
        // Loading the second page adds no second history entry.
        assertEquals(Arrays.asList("DOTA2"), BaseApplication.getInstance().getKeyWordList());

        step(app, "tap search_tv_cancel");
        slid(app);
        // The hot keyword "转会" finds exactly one item.
        step(app, "tap \"转会\"");
        String screen = slid(app);
        assertTrue(screen, screen.contains("tv_title TextView \"职业选手转会窗口开启，三大明星选手动向\""));
        assertEquals(1, list.getAdapter().getItemCount());

        typeAndSearch(app, "没有这个词");
        screen = slid(app);
        assertTrue(screen, screen.contains("搜索结果为空"));
    }

    @Test
    public void headlinesAndHotReviewsCycleTheirPages() throws Exception {
        // 6 hot headlines, 5 a page; 8 hot reviews, 4 a page
        AppDriver app = search();
        // With 6 headlines at 5 a page, the second page holds only the sixth, and another tap
        // wraps back to the first.
        String screen = step(app, "tap tv_get_more");
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2数据分析第11期\""));
        assertFalse(screen, screen.contains("DOTA2战术复盘第1期"));
        screen = step(app, "tap tv_get_more");
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2战术复盘第1期\""));

        // With 8 reviews at 4 a page, one tap shows the second four and the next wraps back.
        screen = step(app, "tap tv_more_rank");
        assertTrue(screen, screen.contains("tv_title TextView \"DOTA2：手感优化评测\""));
        assertFalse(screen, screen.contains("英雄联盟：新赛季排位体验"));
        screen = step(app, "tap tv_more_rank");
        assertTrue(screen, screen.contains("tv_title TextView \"英雄联盟：新赛季排位体验\""));
    }

    @Test
    public void clearingEmptiesTheHistoryAndAnEmptyKeywordDoesNotSearch() throws Exception {
        // One stored keyword makes the history section and its clear button show.
        BaseApplication.getInstance().addKeyWord("总决赛");
        // no title from the home tab: the hint is "搜索", nothing to search for
        java.lang.reflect.Field title = BaseApplication.class.getDeclaredField("title");
        title.setAccessible(true);
        title.set(null, null);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_clear_history"));
        screen = step(app, "tap tv_clear_history");
        assertFalse(screen, screen.contains("清除记录"));
        assertTrue(BaseApplication.getInstance().getKeyWordList().isEmpty());

        // An empty keyword gives a toast, stays on the suggestions and adds no history.
        typeAndSearch(app, "");
        screen = slid(app);
        assertEquals("搜索内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen, screen.contains("热门搜索"));
        assertTrue(BaseApplication.getInstance().getKeyWordList().isEmpty());
    }
}
