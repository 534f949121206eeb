/*
 * Moves the shared Jzvd.CURRENT_JZVD player out of its previous parent into this screen's
 * landscape layout, switches it to fullscreen, locks landscape and resumes playback. Window
 * fullscreen flags are reapplied on focus changes, configuration changes and resume, but only
 * while the device reports landscape. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so a QuitFullEvent posted in between takes the same exit path as the
 * back key.
 */
package com.renrevik.app.esports.activity.detail;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.event.DetailVideoExitEvent;
import com.renrevik.app.esports.event.QuitFullEvent;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen landscape host for the view held in Jzvd.CURRENT_JZVD; leaving the screen restores
 * portrait and reports the exit.
 */
public class LandVideoActivity extends AppBaseActivity {

    MyJzvdStd fullscreenVideo;
    @BindView(R.id.ll_landscape_layout) LinearLayout landLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landscape);
        // Must run before attachFullscreenVideo, which adds the player to landLayout bound here.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        attachFullscreenVideo();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void attachFullscreenVideo() {
        if (Jzvd.CURRENT_JZVD != null) {
            // A view can have only one parent, so addView would throw if it were still attached;
            // this removes every child of the old parent, not just the player.
            if (Jzvd.CURRENT_JZVD.getParent() != null) {
                ((ViewGroup) Jzvd.CURRENT_JZVD.getParent()).removeAllViews();
            }
            // Stays null when Jzvd.CURRENT_JZVD is null. In that case onBackPressed only finishes.
            fullscreenVideo = (MyJzvdStd) Jzvd.CURRENT_JZVD;
            landLayout.addView(fullscreenVideo);
            fullscreenVideo.setScreenFullscreen();
            JZUtils.scanForActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
            Jzvd.goOnPlayOnResume();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        applyFullscreenFlags();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyFullscreenFlags();
    }

    private void applyFullscreenFlags() {
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE: //处于横屏
                setTitleBarVisible(false);
                setDividerVisible(false);
                final Window attrs = getWindow();
                // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared before the
                // fullscreen flag is added.
                attrs.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                attrs.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyFullscreenFlags();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // Skipped when no player was attached; the activity still finishes.
        if (fullscreenVideo != null) {
            fullscreenVideo.setScreenNormal();
            JZUtils.scanForActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            EventBus.getDefault().post(new DetailVideoExitEvent(fullscreenVideo.videoId));
        }
        finish();
        // Zero resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuitFullEvent quitFullEvent) {
        onBackPressed();
    }
}
