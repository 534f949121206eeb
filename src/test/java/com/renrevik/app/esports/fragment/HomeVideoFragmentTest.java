/*
 * Plays a video in the home video tab and follows its player through a scroll and a new page,
 * reading Robolectric's ShadowMediaPlayer. state() reads the shadow's state for the MediaPlayer
 * that JZMediaSystem holds. The test puts the phone on WiFi, opens the tab and taps row 0's start
 * button, then waits until Jzvd.CURRENT_JZVD plays. It scrolls the row away to see the player
 * pause, then loads the next page and waits until the player and its media are released.
 */
package com.renrevik.app.esports.fragment;

import static com.renrevik.app.esports.fragment.HomeFragmentTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class HomeVideoFragmentTest extends AppTestCase {

    private static ShadowMediaPlayer.State state(MediaPlayer media) {
        // Shadow.extract gives the shadow behind the real MediaPlayer, whose state tracks prepare,
        // start, pause and release.
        return ((ShadowMediaPlayer) Shadow.extract(media)).getState();
    }

    @Test
    public void videoFeedIsPagedARowsPlayStartsItsPlayerAndLeavingTheRowStopsIt() throws Exception {
        // 12 recommended videos of 14, 10 a page
        // the phone is on WiFi (the player asks first on a mobile network)
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is a connected TYPE_WIFI network info.
        org.robolectric.Shadows.shadowOf(net).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        AppDriver app = HomeFragmentTest.home();
        String screen = step(app, "tap home_rl_video_2");
        assertTrue(screen, screen.contains("\"英雄联盟精彩集锦第1集\""));
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        // Of the 12 videos only the first page of 10 is loaded.
        assertEquals(10, list.getAdapter().getItemCount());

        // cn.jzvd.R.id.start is the player library's own start button inside row 0.
        View play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.jzvd.R.id.start);
        app.tap(play);
        app.settle();
        Jzvd player = Jzvd.CURRENT_JZVD;
        assertNotNull(player);
        // assertSame: the current player must be the very view of row 0, not merely one of the
        // same class.
        assertSame(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.renrevik.app.esports.R.id.jzvd_std), player);
        assertEquals(app.server.url("files/video/4001.mp4"), player.jzDataSource.getCurrentUrl().toString());
        // the player's TextureView gets its surface: the media is prepared and started
        JZMediaSystem system = (JZMediaSystem) player.mediaInterface;
        // until polls the condition for up to 4 seconds, as the media starts only once the surface
        // is ready.
        app.until(() -> player.state == Jzvd.STATE_PLAYING, 4);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        MediaPlayer media = system.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, state(media));

        // the row scrolled off the screen: its player pauses (Jzvd.goOnPlayOnPause), kept for a resume
        app.step("scroll recyclerView 5");
        app.until(() -> state(media) == ShadowMediaPlayer.State.PAUSED, 4);
        // A null holder for position 0 shows the row has left the screen.
        assertNull(list.findViewHolderForAdapterPosition(0));
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(media));
        // The paused player is still the current one, so it can resume.
        assertSame(player, Jzvd.CURRENT_JZVD);

        app.step("scroll recyclerView 9");
        HomeFragmentTest.step(app, "pull refresh_layout up");
        // A pull up at row 9 loads the second page: 10 + 2 = 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());
        screen = app.step("scroll recyclerView 11");
        assertTrue(screen, screen.contains("\"DOTA2操作教学第14集\""));
        assertTrue(screen, !screen.contains("CS:GO赛后采访第12集"));
        // a new page releases the player and its media
        app.until(() -> state(media) == ShadowMediaPlayer.State.END, 4);
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(ShadowMediaPlayer.State.END, state(media));
    }
}
