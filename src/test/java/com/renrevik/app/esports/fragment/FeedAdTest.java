/*
 * Checks the home feed's server ad row. The app is started with the "qddfirst_comming" preference
 * set to false, and the ad row is found in the adapter's data by its advert flag and id. The test
 * scrolls the row into sight, opens its dislike menu with "×", and picks a reason that takes the
 * row off the screen.
 */
package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.bean.MationInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FeedAdTest extends AppTestCase {

    /** The list's place of the server's ad row 9101, or -1. */
    private static int adRow(RecyclerView list) {
        // The feed's adapter is a MationAdapter whose data are MationInfo items, ad rows among
        // them.
        java.util.List<?> items = ((com.renrevik.app.esports.adapter.MationAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            MationInfo item = (MationInfo) items.get(i);
            // Both the advert flag and the id must match, so an ordinary row with the id 9101 is
            // not taken for the ad.
            if (item.isAdvert == 1 && item.infoId == 9101) return i;
        }
        return -1;
    }

    @Test
    public void feedAdRowShowsAndItsDislikeRemovesIt() throws Exception {
        // Written with commit before the start, so the app reads the value on its first launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE)
                .edit().putBoolean("qddfirst_comming", false).commit();
        AppDriver app = AppDriver.start();
        // Six seconds takes the start past its opening screens to MainActivity, which the next
        // line checks.
        app.step("wait 6");
        assertEquals(MainActivity.class, app.top().getClass());
        RecyclerView list = (RecyclerView) app.find("recyler_mation");
        // the server's ad row at place 1 of the first page
        assertEquals(1, adRow(list));
        // Scrolling to row 3 brings the ad at row 1 into the printed screen.
        String screen = app.step("scroll recyler_mation 3");
        assertTrue(screen, screen.contains("\"广告\""));

        app.findText("×").performClick();
        // a reason's own options are listed in place of the reason
        screen = app.step("show");
        assertTrue(screen, screen.contains("content_text TextView \"屏蔽此类广告\"") && !screen.contains("\"屏蔽\""));
        // Picking the reason takes the ad row away, so no "广告" label is left.
        screen = app.step("tap \"不感兴趣\"");
        assertFalse(screen, screen.contains("\"广告\""));
    }
}
