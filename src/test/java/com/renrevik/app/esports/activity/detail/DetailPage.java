package com.renrevik.app.esports.activity.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Opens a detail screen as the Navigator does; the driver plays its H5 body page's script. */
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
}
