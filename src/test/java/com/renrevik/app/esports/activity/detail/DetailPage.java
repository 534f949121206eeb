package com.renrevik.app.esports.activity.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.R;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;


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
        return app.post(api, "{\"id\":\"" + id + "\"}");
    }
}
