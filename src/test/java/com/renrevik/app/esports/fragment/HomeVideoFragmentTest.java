package com.renrevik.app.esports.fragment;

import static com.renrevik.app.esports.fragment.HomeFragmentTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;

import cn.jzvd.Jzvd;

public class HomeVideoFragmentTest extends AppTestCase {

    @Test
    public void videoFeedIsPagedAndARowsPlayStartsItsPlayer() throws Exception {
        // 12 recommended videos of 14, 10 a page
        // the phone is on WiFi (the player asks first on a mobile network)
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(net).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        AppDriver app = HomeFragmentTest.home();
        String screen = step(app, "tap home_rl_video_2");
        assertTrue(screen, screen.contains("\"英雄联盟精彩集锦第1集\""));
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        assertEquals(10, list.getAdapter().getItemCount());

        View play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.jzvd.R.id.start);
        play.performClick();
        app.settle();
        Jzvd player = Jzvd.CURRENT_JZVD;
        assertNotNull(player);
        assertSame(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.renrevik.app.esports.R.id.jzvd_std), player);
        assertEquals(app.server.url("files/video/4001.mp4"), player.jzDataSource.getCurrentUrl().toString());
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        app.step("scroll recyclerView 9");
        View refresh = app.find("refresh_layout");
        HomeFragmentTest.drag(app, refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        assertEquals(12, list.getAdapter().getItemCount());
        screen = app.step("scroll recyclerView 11");
        assertTrue(screen, screen.contains("\"DOTA2操作教学第14集\""));
        assertTrue(screen, !screen.contains("CS:GO赛后采访第12集"));
        // a new page releases the player
        assertEquals(Jzvd.STATE_NORMAL, player.state);
    }
}
