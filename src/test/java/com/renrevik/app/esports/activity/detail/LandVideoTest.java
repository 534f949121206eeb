package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import standin.StandInServer;

public class LandVideoTest extends AppTestCase {

    /** The phone's part: the player's surface gets its layer, the decoder prepares and shows the first frame. */
    private static void play(AppDriver app, String url) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Jzvd.CURRENT_JZVD.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        app.until(() -> Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PREPARED, 3); // the player prepares on its own thread
        MediaPlayer player = ((JZMediaSystem) Jzvd.CURRENT_JZVD.mediaInterface).mediaPlayer;
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        app.settle();
    }

    @Test
    public void fullScreenOpensTheSamePlayerInLandscapeAndBackReturnsItInline() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000301");
        AppDriver app = DetailPage.open(EvaluateDetailActivity.class, "1001");
        app.step("wait 1");
        // the review's page starts its video through the bridge
        WebView web = app.top().findViewById(R.id.webview);
        String url = app.server.url("files/video/4001.mp4");
        ((BaseDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("android")).startVideo(url, app.server.url("img/video1.png"));
        app.settle();
        Jzvd player = Jzvd.CURRENT_JZVD;
        play(app, url);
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
