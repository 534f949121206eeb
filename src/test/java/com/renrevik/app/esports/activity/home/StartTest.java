/*
 * A first run with fresh preferences goes from splash, after six seconds, through the guide pager
 * to MainActivity, which shows the home tab and the server's seeded feed.
 */
package com.renrevik.app.esports.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunGoesFromSplashThroughTheGuideToTheHomeFeed() throws Exception {
        AppDriver app = AppDriver.start();
        assertEquals(SplashActivity.class, app.top().getClass());

        app.step("wait 6");
        assertEquals(GuidePageActivity.class, app.top().getClass());
        // Page index 2 is the one holding btn_go.
        app.step("scroll banner_pager 2");
        String main = app.step("tap btn_go");

        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(main, main.contains("home_tv_live TextView \"首页\""));
        // the seed feed from the stand-in server
        assertTrue(main, main.contains("全球总决赛八强出炉，黑马战队爆冷晋级"));
        assertTrue(main, main.contains("mTvSearchTitle TextView \"电竞头条\""));
    }
}
