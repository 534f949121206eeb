/*
 * Video player view on top of JzvdStd that adds a browse count label, replaces in-place fullscreen
 * with a separate landscape screen plus an EventBus event, and replaces the parent's Wi-Fi prompt
 * with a MessageDialog. Playback runs from setUp, which stores the URL and title, to startVideo.
 * startVideo plays directly when the URL contains "http" and otherwise treats the value as a video
 * id. In that case fetchVideoUrl asks the server for the address, and onData calls setUp and
 * startVideo again with it. The browse count label is looked up only once setBrowseNum receives
 * text, and its visibility is kept opposite to the bottom control bar.
 */
package com.renrevik.app.esports.view.jzvd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.event.QuitFullEvent;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.Navigator;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyJzvdStd extends JzvdStd {

    public String videoId;
    TextView browseNumView;
    /**
     * Holds either a playable URL or an id without "http" that still needs resolving. setUp
     * overwrites it, and onData replaces the id with the server's reply.
     */
    public String videoUrl;
    /**
     * Kept from setUp so the second setUp after fetchVideoUrl reuses the same title.
     */
    private String videoTitle;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back and fullscreen never reach the parent. When screen is 1 the fullscreen button leaves
        // through gotoScreenNormal(), otherwise it enters through gotoScreenFullscreen().
        if (i == R.id.back) {
            gotoScreenNormal();
        } else if (i == R.id.fullscreen) {
            if (screen == 1) {
                gotoScreenNormal();
            } else gotoScreenFullscreen();
        }else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (v.getId() == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;

                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // The move is inspected here only when screen is 1 and mChangePosition, mChangeVolume and
                    // mChangeBrightness are all false.
                    // Otherwise the parent handles it.
                    if (screen != 1) return super.onTouch(v, event);
                    if (mChangePosition || mChangeVolume || mChangeBrightness) return super.onTouch(v, event);
                    // Example with screen 1 and no flags set: a move of 30 horizontally and 120
                    // vertically passes this test but not the next one, so one flag is cleared and
                    // false is returned without calling the parent. A horizontal move of 100
                    // breaks out and goes to the parent.
                    if (absDeltaX > 80.0F || absDeltaY > 80.0F) {
                        if (!(absDeltaX >= 80.0F)) {
                            //纵向滑动：按按下位置所在的半屏清除对应标志，不交给父类处理
                            if (mDownX < mScreenWidth * 0.5f) {
                                mChangeBrightness = false;
                            } else {
                                mChangeVolume = false;
                            }
                            return false;
                        }
                    }
                    break;

            }
        }

        return super.onTouch(v, event);
    }

    public void setVideoId(String video_id){
        videoId = video_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_view;
    }

    public void setBrowseNum(String browseNum){
        // Empty text is ignored. Until a non-empty value arrives, browseNumView stays null and
        // onClickUiToggle() and dissmissControlView() leave it alone.
        if (TextUtils.isEmpty(browseNum))
            return;
        // The label is looked up on every call, so the layout from getLayoutId must contain
        // tv_browse_count or findViewById gives null.
        browseNumView = findViewById(R.id.tv_browse_count);
        browseNumView.setText(browseNum);
    }

    public void setTitle(String title){
        // titleTextView belongs to JzvdStd. This only changes the shown text and does not update
        // videoTitle, which setUp sets.
        titleTextView.setText(title);
    }

    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);
        videoTitle = title;
        videoUrl = url;
    }

    @Override
    public void startVideo() {
        // A value without "http" is resolved through fetchVideoUrl first, and onData then calls
        // setUp and startVideo() again with the returned URL.
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.contains("http")){
            fetchVideoUrl(videoUrl);
        }else{
            super.startVideo();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public void gotoScreenFullscreen() {
        // No view is moved and screen is not changed here. Navigator.openLandVideo opens another
        // screen instead.
        Navigator.openLandVideo();
        Log.i("JZVD", "goto Fullscreen");
    }

    @Override
    public void gotoScreenNormal() {
        // Only posts QuitFullEvent on the default EventBus. Nothing in this view changes, so
        // whatever handles the event decides the outcome.
        EventBus.getDefault().post(new QuitFullEvent());
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
        if (browseNumView != null){
            // Shows the count while bottomContainer is not visible and hides it while it is visible.
            browseNumView.setVisibility(bottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Posted so that the visibility check runs on a later pass of the UI thread, not directly
        // after super.dissmissControlView().
        post(()->{
            if (browseNumView != null){
                browseNumView.setVisibility(bottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The overrides from here to onError pass straight to JzvdStd. The exceptions are
     * onStatePause, which pauses mediaInterface first, and onStateAutoComplete, which adds a log
     * line.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        // Pauses the media engine itself before the parent updates the pause state and UI.
        mediaInterface.pause();
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void showWifiDialog() {
        // In the order passed to MessageDialog, the three strings become the message and its two
        // button labels.
        String message = getResources().getString(R.string.no_wifi);
        String leftMsg = getResources().getString(R.string.view_offline);
        String rightMsg = getResources().getString(R.string.continue_play);

        // onReset sets Jzvd.WIFI_TIP_DIALOG_SHOWED before playback resumes, either by clicking
        // startButton when state is 6 (STATE_PAUSE) or by calling startVideo().
        new MessageDialog(getContext(), 2, message, new String[]{leftMsg, rightMsg}, true, new DefaultListener(){
            @Override
            public void onOpen() {
                super.onOpen();
                // Stops every player, then detaches this one from the window and clears
                // CURRENT_JZVD through clearFloatScreen.
                Jzvd.releaseAllVideos();
                MyJzvdStd.this.clearFloatScreen();
            }

            @Override
            public void onReset() {
                super.onReset();
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                if (state == 6) {
                    startButton.performClick();
                } else {
                    startVideo();
                }
            }
        });
    }


    @Override
    public void clearFloatScreen() {
        // Detaches this view from the decor view of the window reached through
        // JZUtils.scanForActivity, then releases mediaInterface if present and clears CURRENT_JZVD.
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vp.removeView(this);
        if (mediaInterface != null) mediaInterface.release();
        Jzvd.CURRENT_JZVD = null;
    }

    /**
     * Static entry for callers outside the view. When CURRENT_JZVD is a MyJzvdStd, this ends in
     * posting QuitFullEvent.
     */
    public static void quitFullscreen() {
        Log.d("JZVD", "quitFullscreen");
        // Nothing happens when Jzvd.CURRENT_JZVD is null.
        if (Jzvd.CURRENT_JZVD != null) {
            Jzvd.CURRENT_JZVD.gotoScreenNormal();
        }
    }

    /**
     * Sends the id as "vid" with the request named api_video_play_url, without a progress dialog.
     * getDataType has the reply parsed as NetGsonBean<String>, and onData receives its string.
     */
    public void fetchVideoUrl(String vid){
        HashMap<String, String> datas = new HashMap<>();
        datas.put("vid",vid);
        NetClient.Companion.getInstance().requestNoDialog(R.string.api_video_play_url, datas, new BetterListener<String>(){

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                videoUrl = data;
                // setUp records the URL and title again before startVideo. startVideo then goes
                // straight to the parent when the URL contains "http".
                setUp(videoUrl,videoTitle);
                startVideo();

            }

            // Nothing is shown or retried on failure. The parent's startVideo was never called, so
            // playback does not begin.
            @Override
            public void onFailure() {

            }
        });
    }


}
