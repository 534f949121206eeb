/*
 * Robolectric tests of the per-game news screen. The first reaches it by tapping a game on the
 * home grid, then checks the banner, the column entry and one of that game's articles, and checks
 * that an article outside that game is absent. The second opens the screen directly with the title
 * and id extras. It checks that pulling up at the end of the list appends exactly the second page
 * of that game's news.
 */
package com.renrevik.app.esports.activity.mation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.fragment.HomeFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameMationActivityTest extends AppTestCase {

    /**
     * Builds the intent that the screen reads its game from, using the extras "game_title" and
     * "game_id", and starts the app there instead of on the home screen.
     */
    private static AppDriver open(String title, String gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameMationActivity.class);
        intent.putExtra("game_title", title);
        intent.putExtra("game_id", gameId);
        return AppDriver.startAt(intent);
    }

    @Test
    public void gameFromTheHomeGridOpensItsNewsWithBannerAndColumn() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), com.renrevik.app.esports.activity.home.MainActivity.class));
        ((View) app.findText("DOTA2").getParent()).performClick();
        // The screen is read only after settle, so the assertions see the state reached after the
        // click's navigation.
        app.settle();
        String screen = app.screen();
        assertEquals(GameMationActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("\"DOTA2\""));
        assertTrue(screen, screen.contains("iv_banner ImageView"));
        assertTrue(screen, screen.contains("资讯专栏"));
        assertTrue(screen, screen.contains("新版本平衡性调整解读：打野位迎来春天"));
        // A headline that appears elsewhere in the app must be missing here, which shows the list
        // is filtered by game.
        assertFalse(screen, screen.contains("全球总决赛八强出炉"));
    }

    @Test
    public void newsArePagedAndOnlyOfTheGame() throws Exception {
        // DOTA2 has 15 articles: page 1 holds the column entry and 10, page 2 the other 5
        AppDriver app = open("DOTA2", "102");
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        int firstPage = list.getAdapter().getItemCount();
        // The pull-up below only loads more at the end of the list, so this first scrolls to its
        // last row; with 11 rows on page one, that is position 10.
        app.step("scroll recyclerView " + (firstPage - 1));
        HomeFragmentTest.step(app, "pull refresh_layout up");
        // Page two adds exactly the remaining 5 articles, so 11 rows become 16.
        assertEquals(firstPage + 5, list.getAdapter().getItemCount());
        // Position firstPage + 4 is the last appended row, which is 15 in the example above.
        String last = app.step("scroll recyclerView " + (firstPage + 4));
        assertTrue(last, last.contains("DOTA2趣味盘点第12期"));
    }
}
