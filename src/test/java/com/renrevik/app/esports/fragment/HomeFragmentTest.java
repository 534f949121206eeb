package com.renrevik.app.esports.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends AppTestCase {

    private static AppDriver home() throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A finger's drag over the view from one height to another (a pull up or down). */
    public static void drag(AppDriver app, View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        app.settle();
        app.waitSeconds(1);
    }

    @Test
    public void homeTabShowsTitleTasksBannerGridAndFeed() throws Exception {
        String screen = home().screen();
        assertTrue(screen, screen.contains("mTvSearchTitle TextView \"电竞头条\""));
        assertTrue(screen, screen.contains("tv_content TextView \"完善个人资料\""));
        assertTrue(screen, screen.contains("view_pager ViewPager"));
        assertTrue(screen, screen.contains("tvTitle TextView \"英雄联盟\""));
        assertTrue(screen, screen.contains("tv_title TextView \"全球总决赛八强出炉，黑马战队爆冷晋级\""));
    }

    }
