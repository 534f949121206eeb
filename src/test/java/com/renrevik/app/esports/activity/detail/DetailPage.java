package com.renrevik.app.esports.activity.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.base.BaseDetailActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Opens a detail screen as the Navigator does, and plays its H5 body page (no JS runs here). */
public final class DetailPage {
    private DetailPage() {
    }

    public static AppDriver open(Class<?> screen, String id) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("detail_id", id);
        return AppDriver.startAt(intent);
    }

    static String loadedUrl(AppDriver app) {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The API's answer for one item, as the signed-in user (the app's own signed client). */
    public static String fetch(AppDriver app, String api, String id) throws IOException {
        return post(app, api, "{\"id\":\"" + id + "\"}");
    }

    static String post(AppDriver app, String api, String json) throws IOException {
        Request request = new Request.Builder().url(app.server.url(api))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return BaseApplication.getInstance().getHttpClient().newCall(request).execute().body().string();
    }

    /** What the page does: fetches the item named in its URL from the API, hands the answer to android.initWebData. */
    public static void play(AppDriver app, String api) throws IOException {
        WebView web = app.top().findViewById(R.id.webview);
        String answer = fetch(app, api, Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("id"));
        ((BaseDetailActivity.JsBridge) shadowOf(web).getJavascriptInterface("android")).initWebData(answer);
        app.waitSeconds(1);
        for (int i = 0; i < 2; i++) {
            frame(app.top().getWindow().getDecorView());
            app.settle();
        }
    }

    /**
     * A frame's scroll step: Robolectric draws no frames, so the review's sliding panel would stay
     * settling (and keep every touch) without the computeScroll a frame runs.
     */
    static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }
}
