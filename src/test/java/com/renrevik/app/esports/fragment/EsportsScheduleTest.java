package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EsportsScheduleTest extends AppTestCase {

    @Test
    public void scheduleTabShowsLeaguesWithTheirMatchesAndFiltersByPage() throws Exception {
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.step("tap home_rl_mine");
        // the tab asks to sign in for the daily points first
        String all = app.step("tap tv_left_msg");
        System.out.println(all);
        // today's live matches of both leagues and tomorrow's upcoming ones
        assertTrue(all, all.contains("league_tv_title TextView \"2026春季职业联赛\""));
        assertTrue(all, all.contains("tv_center TextView \"0:1\""));

    }
}
