package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EsportsScheduleTest extends AppTestCase {

    static AppDriver openSchedule() throws Exception {
        BaseApplication.getInstance().setGuideFirst(false);
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.step("tap home_rl_mine");
        // the tab asks to sign in for the daily points first
        app.step("tap tv_left_msg");
        return app;
    }

    static EsportsFragment schedule(AppDriver app) {
        for (Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof EsportsFragment) return (EsportsFragment) f;
        }
        throw new AssertionError("no schedule tab");
    }

    /** Lets the app run until the page holds that many rows (or 10 s pass). */
    static void waitRows(AppDriver app, int page, int count) throws Exception {
        for (int i = 0; i < 20 && rows(app, page) != count; i++) app.step("wait 0.5");
        assertEquals(count, rows(app, page));
    }

    static int rows(AppDriver app, int page) {
        return ((LOLListFragment) schedule(app).fragments.get(page)).mRecycler.getAdapter().getItemCount();
    }

    @Test
    public void schedulePagesFilterByStatusAndPullsLoadEarlierAndLaterDates() throws Exception {
        AppDriver app = openSchedule();
        String all = app.screen();
        // today's live matches of both leagues and tomorrow's upcoming ones, under league headers
        assertTrue(all, all.contains("league_tv_title TextView \"2026春季职业联赛\""));
        assertTrue(all, all.contains("tv_center TextView \"0:1\""));
        assertTrue(all, all.contains("tv_state TextView \"未开始   17:00\""));
        assertEquals(8, rows(app, 0));
        // pulling up loads the next two days with matches after the last row's date
        app.step("pull refresh_layout up");
        waitRows(app, 0, 12);
        String later = app.step("scroll recyclerView 11");
        assertTrue(later, later.contains("tv_team_name_1 TextView \"TGR\""));
        assertTrue(later, later.contains("tv_state TextView \"未开始   18:00\""));

        // the finished page: the last two days with finished matches up to today
        String finished = app.step("scroll viewpager 3");
        assertTrue(finished, finished.contains("tv_center TextView \"2:0\""));
        assertTrue(finished, finished.contains("tv_state TextView \"已结束   18:00\""));
        assertFalse(finished, finished.contains("tv_state TextView \"进行中"));
        assertEquals(8, rows(app, 3));
        // pulling down puts the day before them on top
        app.step("pull refresh_layout down");
        waitRows(app, 3, 11);
        String earlier = app.screen();
        assertTrue(earlier, earlier.contains("tv_state TextView \"已结束   17:00\""));
        assertTrue(earlier, earlier.contains("tv_center TextView \"0:2\""));
        // nothing finished after yesterday: pulling up adds no rows
        app.step("pull refresh_layout up");
        assertEquals(11, rows(app, 3));
    }

    /** The lunar slot of each day of the shown month: the seed's match count where it has matches. */
    static void assertCounts(AppDriver app, int mode) {
        int[] seed = {2, 2, 2, 2, 2, 1, 1, 1}; // matches on the days -3 .. 4 from today
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (Calendar c : ((CalendarView) app.find("calendar")).getCurrentMonthCalendars()) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.clear();
            day.set(c.getYear(), c.getMonth() - 1, c.getDay(), today.get(java.util.Calendar.HOUR_OF_DAY), 0);
            int offset = Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000f);
            boolean has = offset >= -3 && offset <= 4;
            // the finished page writes 0 for the days after today
            String want = !has ? null : mode == 3 && offset > 0 ? "0场" : seed[offset + 3] + "场";
            if (want != null) assertEquals(c.toString(), want, c.getLunar());
            else assertFalse(c.toString(), c.getLunar().endsWith("场"));
        }
    }

    /** Lets the app run until the shown month carries its counts (or 10 s pass). */
    static void waitCounts(AppDriver app, int mode) throws Exception {
        for (int i = 0; ; i++) {
            try {
                assertCounts(app, mode);
                return;
            } catch (AssertionError e) {
                if (i == 20) throw e;
                app.step("wait 0.5");
            }
        }
    }

    /** A finger's tap on the day that is offset days from today, in the calendar's grid. */
    static void tapDay(AppDriver app, int offset) {
        CalendarView view = (CalendarView) app.find("calendar");
        java.util.Calendar grid = java.util.Calendar.getInstance(), target = java.util.Calendar.getInstance();
        grid.clear();
        grid.set(view.getCurYear(), view.getCurMonth() - 1, 1);
        grid.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - grid.get(java.util.Calendar.DAY_OF_WEEK));
        target.clear();
        target.set(view.getCurYear(), view.getCurMonth() - 1, view.getCurDay() + offset);
        int cell = Math.round((target.getTimeInMillis() - grid.getTimeInMillis()) / 86400000f);
        float bar = 40 * view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 7f * (cell % 7 + 0.5f), y = bar + (view.getHeight() - bar) / 6f * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarCountsMatchesPerDayMovesMonthsAndAPickedDayReloadsTheList() throws Exception {
        AppDriver app = openSchedule();
        app.step("tap tv_right");
        app.step("wait 1");
        waitCounts(app, 0);
        String month = ((TextView) app.find("tv_year_month")).getText().toString();
        String next = app.step("tap iv_next_month");
        assertFalse(next, next.contains(month));
        waitCounts(app, 0);
        app.step("tap iv_prev_month");
        waitCounts(app, 0);
        // the day after tomorrow: the list starts at that day
        tapDay(app, 2);
        String picked = app.step("tap tv_ok");
        assertTrue(picked, picked.contains("tv_state TextView \"未开始   20:00\""));
        assertFalse(picked, picked.contains("tv_state TextView \"进行中"));
        waitRows(app, 0, 4);

        // on the finished page the days after today count no matches
        app.step("scroll viewpager 3");
        app.step("tap tv_right");
        app.step("wait 1");
        waitCounts(app, 3);
        // 今天: the last two days with finished matches up to today
        app.step("tap tv_clear");
        app.step("tap tv_ok");
        waitRows(app, 3, 8);
        // a day of last month has none up to it; a pull down then looks back from today
        app.step("tap tv_right");
        app.step("wait 1");
        app.step("tap iv_prev_month");
        app.step("tap calendar");
        app.step("tap tv_ok");
        waitRows(app, 3, 0);
        app.step("pull refresh_layout down");
        waitRows(app, 3, 8);
    }
}
