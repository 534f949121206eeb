package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;

import cn.jzvd.Jzvd;
import standin.StandInServer;

public class LandVideoTest extends AppTestCase {

    @Test
    public void fullScreenOpensTheSamePlayerInLandscapeAndBackReturnsItInline() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000301");
        AppDriver app = DetailPage.open(EvaluateDetailActivity.class, "1001");
        app.step("wait 1");
        // the review's page starts its video through the bridge; the player prepares on its own thread
        String url = app.server.url("files/video/4001.mp4");
        app.step("script startVideo " + url + " " + app.server.url("img/video1.png"));
        Jzvd player = Jzvd.CURRENT_JZVD;
        assertTrue(app.until(() -> player.state == Jzvd.STATE_PLAYING, 3));
        app.step("wait 3");
        app.step("tap surface_container");
        app.step("wait 0.4"); // a single tap, not a double one
        long at = player.getCurrentPositionWhenPlaying();
        assertTrue(String.valueOf(at), at >= 3000);

        // the same player, at its place in the video, goes on playing on the landscape screen
        app.step("tap fullscreen");
        android.app.Activity land = app.top();
        assertEquals(LandVideoActivity.class, land.getClass());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        // the phone turns: the screen's landscape code makes its window full screen
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, land.getResources().getConfiguration().orientation);
        assertTrue(land.getWindow().getDecorView().getWidth() > land.getWindow().getDecorView().getHeight());
        assertTrue((land.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertSame(land.findViewById(R.id.ll_landscape_layout), player.getParent());
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertTrue(player.getCurrentPositionWhenPlaying() >= at);

        // back: portrait again, the player back in the review's video header, still playing on
        app.step("back");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, land.getRequestedOrientation());
        assertEquals(EvaluateDetailActivity.class, app.top().getClass());
        assertEquals(Configuration.ORIENTATION_PORTRAIT, app.top().getResources().getConfiguration().orientation);
        assertSame(app.top().findViewById(R.id.ll_video), player.getParent());
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertTrue(player.getCurrentPositionWhenPlaying() >= at);
    }
}
