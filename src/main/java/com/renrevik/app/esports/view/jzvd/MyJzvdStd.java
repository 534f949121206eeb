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
import cn.jzvd.v;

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

/**
 * Player view that enters fullscreen through Navigator.openLandVideo and leaves it by posting
 * QuitFullEvent. It accepts either a URL or a value that is resolved to one before playback.
 */
public class MyJzvdStd extends JzvdStd {

    public String videoId;
    TextView browseNumView;
    public String videoUrl;
    private String videoTitle;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back and fullscreen never reach the parent. When b is 1 the fullscreen button leaves
        // through i(), otherwise it enters through h().
        if (i == R.id.back) {
            i();
        } else if (i == R.id.fullscreen) {
            if (b == 1) {
                i();
            } else h();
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
                    float deltaX = x - B;
                    float deltaY = y - C;

                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // The move is inspected here only when b is 1 and E, D and F are all false.
                    // Otherwise the parent handles it.
                    if (b != 1) return super.onTouch(v, event);
                    if (E || D || F) return super.onTouch(v, event);
                    // Only a vertical drag reaches the inner branch: absDeltaY over 80 and
                    // absDeltaX under 80, for example 30 and 120. A drag of 100 and 120 falls
                    // through to the parent.
                    if (absDeltaX > 80.0F || absDeltaY > 80.0F) {
                        if (!(absDeltaX >= 80.0F)) {
                            //纵向滑动：按按下位置所在的半屏清除对应标志，不交给父类处理
                            if (B < w_2 * 0.5f) {
                                F = false;
                            } else {
                                D = false;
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
        // Empty text is ignored. Until a non-empty value arrives, browseNumView stays null and S()
        // and O() leave it alone.
        if (TextUtils.isEmpty(browseNum))
            return;
        browseNumView = (TextView) findViewById(R.id.tv_browse_count);
        browseNumView.setText(browseNum);
    }

    public void setTitle(String title){
        d0.setText(title);
    }

    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);
        // Kept so that fetchVideoUrl can call setUp again with the resolved URL and the same
        // title.
        videoTitle = title;
        videoUrl = url;
    }

    @Override
    public void y() {
        // A value without "http" is resolved through fetchVideoUrl first, and onData then calls
        // setUp and y() again with the returned URL.
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.contains("http")){
            fetchVideoUrl(videoUrl);
        }else{
            super.y();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public void h() {
        Navigator.openLandVideo();
        Log.i("JZVD", "goto Fullscreen");
    }

    @Override
    public void i() {
        EventBus.getDefault().post(new QuitFullEvent());
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void S() {
        super.S();
        Log.i("JZVD", "click blank");
        if (browseNumView != null){
            // Shows the count while t is not visible and hides it while t is visible.
            browseNumView.setVisibility(t.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void O() {
        super.O();
        // Posted so that the visibility check runs on a later pass of the UI thread, not directly
        // after super.O().
        post(()->{
            if (browseNumView != null){
                browseNumView.setVisibility(t.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void o() {
        super.o();
    }

    @Override
    public void r() {
        super.r();
    }

    @Override
    public void q() {
        super.q();
    }

    @Override
    public void p() {
        g.pause();
        super.p();
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void m() {
        super.m();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void N() {
        super.N();
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void L() {
        super.L();
    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void J() {
        super.J();
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void H() {
        super.H();
    }

    @Override
    public void b(int screen, int state) {
        super.b(screen, state);
    }

    @Override
    public void a(int state, int screen) {
        super.a(state, screen);
    }

    @Override
    public void w() {
        String message = getResources().getString(R.string.no_wifi);
        String leftMsg = getResources().getString(R.string.view_offline);
        String rightMsg = getResources().getString(R.string.continue_play);

        // onReset sets Jzvd.S before playback resumes, either by clicking m when a is 6 or by
        // calling y().
        new MessageDialog(getContext(), 2, message, new String[]{leftMsg, rightMsg}, true, new DefaultListener(){
            @Override
            public void onOpen() {
                super.onOpen();
                Jzvd.C();
                MyJzvdStd.this.c();
            }

            @Override
            public void onReset() {
                super.onReset();
                Jzvd.S = true;
                if (a == 6) {
                    m.performClick();
                } else {
                    y();
                }
            }
        });
    }


    @Override
    public void c() {
        // Detaches this view from the decor view of the window reached through v.f, then releases
        // g if present and clears Jzvd.M.
        ViewGroup vp = (ViewGroup) v.f(getContext()).getWindow().getDecorView();
        vp.removeView(this);
        if (g != null) g.release();
        Jzvd.M = null;
    }

    public static void releaseAllVideos() {
        Log.d("JZVD", "releaseAllVideos");
        // Nothing happens when Jzvd.M is null.
        if (Jzvd.M != null) {
            Jzvd.M.i();
        }
    }

    public void fetchVideoUrl(String vid){
        HashMap<String, String> datas = new HashMap<>();
        datas.put("vid",vid);
        // On failure nothing is done, so playback does not start.
        NetClient.Companion.getInstance().requestNoDialog(2131624184, datas, new BetterListener<String>(){

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                videoUrl = data;
                setUp(videoUrl,videoTitle);
                y();

            }

            @Override
            public void onFailure() {

            }
        });
    }


}
