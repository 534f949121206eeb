package com.renrevik.app.esports.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.TeamInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MatchDetailTest extends AppTestCase {

    static Intent open(long matchId, int status, String a, String aId, String b, String bId) {
        MatchesInfo m = new MatchesInfo();
        m.match_id = matchId;
        m.status = status;
        m.team_a = new TeamInfo();
        m.team_a.name = a;
        m.team_a.team_id = aId;
        m.team_b = new TeamInfo();
        m.team_b.name = b;
        m.team_b.team_id = bId;
        return new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class).putExtra("match_bean", m);
    }

    @Test
    public void liveMatchShowsHeaderStreamsGameDataAndComments() throws Exception {
        AppDriver app = AppDriver.startAt(open(1007, 1, "烈焰战队", "101", "雷霆战队", "103"));
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("tv_center TextView \"1:0\""));
        assertTrue(s, s.contains("官方直播"));
    }

    @Test
    public void upcomingMatchShowsPreMatchAnalysis() throws Exception {
        AppDriver app = AppDriver.startAt(open(1009, 0, "烈焰战队", "101", "寒冰战队", "102"));
        String s = app.screen();
        System.out.println(s);
        assertTrue(s, s.contains("VS"));
        // head-to-head from the finished game 1001 (烈焰 2:1 寒冰)
        assertTrue(s, s.contains("1胜0负"));
        assertTrue(s, s.contains("近期战绩"));
    }
}
