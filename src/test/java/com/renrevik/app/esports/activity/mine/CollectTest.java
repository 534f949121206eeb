/*
 * Checks the collection screen opened from the user centre. The news tab lists the signed-in
 * user's collected articles and not uncollected ones, and the second tab lists collected reviews.
 * Uncollecting an article from its detail screen removes it from the news tab on return, while the
 * other entries stay.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.detail.DetailPage;
import com.renrevik.app.esports.activity.detail.MationDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** My collection, news and reviews tabs, reloading when an item is collected elsewhere. */
public class CollectTest extends AppTestCase {

    @Test
    public void collectionTabsFollowCollectingElsewhere() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        String screen = app.step("tap mine_tv_collect");
        assertEquals(CollectActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("全球总决赛八强出炉，黑马战队爆冷晋级"));
        assertTrue(screen, screen.contains("职业选手转会窗口开启"));
        assertFalse(screen, screen.contains("新版本平衡性调整解读"));

        // Swipes the pager to index 1, the reviews tab, which shows one review but not another.
        screen = app.step("scroll vp_vpager 1");
        assertTrue(screen, screen.contains("英雄联盟：新赛季排位体验"));
        assertFalse(screen, screen.contains("DOTA2：高帧率设置评测"));

        // uncollect the first news item in its detail screen; the news tab reloads
        app.step("scroll vp_vpager 0");
        // The wait lets the news tab load before its headline is tapped.
        app.step("wait 1");
        app.step("tap \"全球总决赛八强出炉，黑马战队爆冷晋级\"");
        assertEquals(MationDetailActivity.class, app.top().getClass());
        app.step("wait 1");
        // The article starts out collected, so this click on the detail screen's bottom collect
        // control removes it from the collection.
        app.top().findViewById(R.id.bottom_rl_collect).performClick();
        // Half a second lets the uncollect request finish before the screen is left.
        app.step("wait 0.5");
        screen = app.step("back");
        assertEquals(CollectActivity.class, app.top().getClass());
        // The list shown after back has reloaded, so the uncollected article is gone and the other
        // article remains.
        assertFalse(screen, screen.contains("全球总决赛八强出炉，黑马战队爆冷晋级"));
        assertTrue(screen, screen.contains("职业选手转会窗口开启"));
    }
}
