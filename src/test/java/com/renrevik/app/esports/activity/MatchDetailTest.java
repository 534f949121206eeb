package com.renrevik.app.esports.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.TeamInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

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

    /** The schedule tab, as the app opens it; a tap on a team of a row opens that match. */
    static AppDriver fromSchedule() throws Exception {
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.step("tap home_rl_mine");
        app.step("tap tv_left_msg");
        return app;
    }

    /** The user slides the page's panel up and scrolls the data page until the text shows. */
    static String pullTo(AppDriver app, String text) throws Exception {
        String s = app.screen();
        for (int i = 0; i < 10 && !s.contains(text); i++) s = app.step("pull scrollView up");
        return s;
    }

    /** The user slides the page's panel up and scrolls the data page to its end. */
    static String fling(AppDriver app) throws Exception {
        String s = app.step("pull scrollView up");
        for (int i = 0; i < 10 && app.find("scrollView").canScrollVertically(1); i++) s = app.step("pull scrollView up");
        return s;
    }

    /** The values of a column (view id) in a list's rows on screen, top to bottom. */
    static java.util.List<Integer> column(String screen, String list, String id) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(id + " TextView \"\\D*(\\d+)")
                .matcher(screen.substring(screen.indexOf(list)));
        while (m.find()) out.add(Integer.parseInt(m.group(1)));
        return out;
    }

    static void assertDescending(java.util.List<Integer> values) {
        assertTrue(values.toString(), values.size() >= 3);
        for (int i = 1; i < values.size(); i++) assertTrue(values.toString(), values.get(i - 1) >= values.get(i));
    }

    @Test
    public void liveMatchFromTheScheduleShowsHeaderStreamsRealTimeDataAndComments() throws Exception {
        AppDriver app = fromSchedule();
        String s = app.step("tap \"THD\"");
        assertTrue(s, s.contains("tv_center TextView \"1:0\""));
        assertTrue(s, s.contains("tv_state TextView \"进行中   00:00\""));
        assertTrue(s, s.contains("- TextView \"官方直播\" [selected]"));
        // the game being played is shown: its header and team table
        assertTrue(s, s.contains("tv_tab TextView \"第2局\" [selected]"));
        assertTrue(s, s.contains("tv_top_time TextView \"29:00\""));
        assertTrue(s, s.contains("tv_name TextView \"THD\""));
        // a tab of the game strip (its custom view sits in the tab's view)
        ((android.view.View) app.findText("第1局").getParent().getParent()).performClick();
        s = app.step("show");
        assertTrue(s, s.contains("tv_top_time TextView \"27:00\""));
        // the economy difference curve of the game, a point a minute
        assertTrue(((com.github.mikephil.charting.charts.LineChart) app.find("mLineChart")).getData().getEntryCount() > 1);
        // the panel slid up and scrolled to the teams' tables
        s = pullTo(app, "tv_team_name TextView \"FLM选手2\"");
        assertTrue(s, s.contains("tv_team_name TextView \"FLM选手2\""));
        assertTrue(s, s.contains("tv_team_kda TextView \"KDA\""));
        // the heroes' damage shares of their team, each bar at twice its percent: together about 200
        RecyclerView heroes = (RecyclerView) app.find("hearoArecyclerView");
        int filled = 0;
        for (int i = 0; i < heroes.getChildCount(); i++) {
            filled += ((ProgressBar) heroes.getChildAt(i).findViewById(R.id.progressBarA)).getProgress();
        }
        assertTrue(String.valueOf(filled), filled > 190 && filled <= 200);
        // the comments under the live data
        fling(app);
        app.findText("雷霆战队还能翻盘吗");
        assertEquals(2, ((RecyclerView) app.find("mRecycler")).getAdapter().getItemCount());
    }

    @Test
    public void finishedMatchShowsItsGamesFromTheFirst() throws Exception {
        AppDriver app = fromSchedule();
        app.step("scroll viewpager 3");
        String s = app.step("tap \"ABY\"");
        assertTrue(s, s.contains("tv_title TextView \"赛后数据\" [disabled]"));
        assertTrue(s, s.contains("tv_center TextView \"2:1\""));
        assertTrue(s, s.contains("tv_tab TextView \"第1局\" [selected]"));
        assertTrue(s, s.contains("tv_tab TextView \"第3局\""));
    }

    @Test
    public void upcomingMatchShowsPreMatchAnalysisHeroSortsAndIndexBoards() throws Exception {
        AppDriver app = AppDriver.startAt(open(1009, 0, "烈焰战队", "101", "寒冰战队", "102"));
        String s = app.screen();
        assertTrue(s, s.contains("tv_center TextView \"VS\""));
        // head-to-head from the finished game 1001 (烈焰 2:1 寒冰)
        assertTrue(s, s.contains("1胜0负"));
        assertTrue(s, s.contains("近期战绩"));
        // most picked: by use count, most first
        s = fling(app);
        assertDescending(column(s, "hearoArecyclerView", "tv_anum"));
        // best win rate: by win rate, highest first
        app.step("tap \"胜率最高\"");
        s = fling(app);
        assertDescending(column(s, "hearoArecyclerView", "tv_aprogress"));

        // the index boards: by source (tabs), the whole match on top, then by game
        s = app.step("scroll mViewPager 1");
        assertTrue(s, s.contains("tvTeamTitle TextView \"全场比分\""));
        assertTrue(s, s.contains("tvCenter TextView \"全场让分\""));
        assertTrue(s, s.contains("title TextView \"甲方指数\""));
        assertTrue(s, s.contains("title TextView \"第1局\" [selected]"));
    }

    @Test
    public void commentsUnderTheAnalysisAndPostingOne() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000015");
        AppDriver app = AppDriver.startAt(open(1009, 0, "烈焰战队", "101", "寒冰战队", "102"));
        fling(app);
        app.findText("上次交手烈焰赢了，这次也看好");
        // the comment box comes up with the keyboard
        app.step("tap layout_comment");
        String s = app.step("tap mTvSubmit");
        assertTrue(s, s.contains("[toast] 评论内容不能为空"));
        app.step("type mEtConent 期待一场好比赛");
        app.step("tap mTvSubmit");
        // the page reloads its comments: the new one on top
        RecyclerView list = (RecyclerView) app.find("mRecycler");
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 2; i++) app.step("wait 0.5");
        assertEquals(2, ((RecyclerView) app.find("mRecycler")).getAdapter().getItemCount());
        app.findText("期待一场好比赛");
        JsonObject kept = app.server.state.seed("match_comments").get(3);
        assertEquals("期待一场好比赛", kept.get("content").getAsString());
        assertEquals("3", kept.get("relationType").getAsString());
        assertEquals("1009", kept.get("infoId").getAsString());
        // with the server out of reach the comment comes back to the box
        StandInServer.stop();
        app.step("tap layout_comment");
        app.step("type mEtConent 再来一条");
        app.step("tap mTvSubmit");
        app.step("wait 1");
        app.step("tap layout_comment");
        assertEquals("再来一条", ((android.widget.TextView) app.find("mEtConent")).getText().toString());
    }
}
