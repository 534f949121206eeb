package com.renrevik.app.esports.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunGoesFromSplashThroughTheGuideToTheHomeFeed() throws Exception {
        AppDriver app = AppDriver.start();
        assertEquals(SplashActivity.class, app.top().getClass());

        app.step("wait 6");
        assertEquals(GuidePageActivity.class, app.top().getClass());
        app.step("scroll banner_pager 2");
        String main = app.step("tap btn_go");

        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(main, main.contains("home_tv_live TextView \"首页\""));
        // the seed feed from the stand-in server
        assertTrue(main, main.contains("全球总决赛八强出炉，黑马战队爆冷晋级"));
        assertTrue(main, main.contains("mTvSearchTitle TextView \"电竞头条\""));
    }

    @Test
    public void aTapOnAViewNotShownFailsWithTheScreen() throws Exception {
        AppDriver app = AppDriver.start();
        app.step("wait 6");
        // the guide's button shows on its last page only
        try {
            app.tap(app.top().findViewById(R.id.btn_go));
            fail("a tap on a view not shown");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[screen] GuidePageActivity"));
        }
        assertEquals(GuidePageActivity.class, app.top().getClass());
    }
}
