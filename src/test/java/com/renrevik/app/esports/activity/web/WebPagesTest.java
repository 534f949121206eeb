/*
 * Tests the screens that show web content: the agreement and privacy links, the lottery page with
 * its JavaScript bridge, the web dialog and the image screen. URLs are built from the app's host
 * string and read back from the Robolectric WebView shadow's last loaded URL. They are then
 * fetched with the app's own HTTP client to confirm the server answers with the expected page.
 */
package com.renrevik.app.esports.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.activity.mine.PrizeRecordActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.util.Navigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.Request;
import standin.RewardEndpoints;
import standin.StandInServer;

public class WebPagesTest extends AppTestCase {

    private static String host() {
        return RuntimeEnvironment.getApplication().getString(R.string.host);
    }

    /**
     * Reads the URL that the top screen's webview last loaded, through its Robolectric shadow.
     */
    private static String loadedUrl(AppDriver app) {
        return shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The page at that URL, as the web view gets it from the server. */
    private static String page(String url) throws IOException {
        // Reads the whole body as a string; a failed call reaches the test as the IOException that
        // execute throws.
        return BaseApplication.getInstance().getHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /**
     * Taps a link and expects WebActivity with the given title, loading host plus path, whose page
     * has that title as its h1. It then goes back and waits so the caller's screen is on top for
     * the next link.
     */
    private static void opens(AppDriver app, String link, String title, String path) throws IOException {
        String screen = app.step("tap " + link);
        assertEquals(WebActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("title_text TextView \"" + title + "\""));
        assertEquals(host() + path, loadedUrl(app));
        assertTrue(page(loadedUrl(app)).contains("<h1>" + title + "</h1>"));
        app.step("back");
        app.step("wait 1");
    }

    @Test
    public void agreementAndPrivacyLinksOfTheLoginAndAboutScreensOpenTheirPages() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        opens(app, "tv_xieyi", "用户协议", "html/user-agreement.html");
        // Back from the web page returns to the login screen.
        assertEquals(LoginActivity.class, app.top().getClass());
        opens(app, "tv_yinsi", "隐私政策", "html/privacy-clause.html");

        app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        opens(app, "tv_user_agreement", "用户协议", "html/user-agreement.html");
        opens(app, "tv_privacy", "隐私政策", "html/privacy-clause.html");
    }

    @Test
    public void lotteryPageAndWhatItsScriptAsksOfTheApp() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13800000311");
        // as the main screen's prize icon opens it
        String url = host() + "h5/cat_active_grid/index.html?Token=" + BaseApplication.getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerWebActivity.class);
        intent.putExtra("title", "每日抽奖").putExtra("url", url);
        AppDriver app = AppDriver.startAt(intent);
        assertTrue(app.screen(), app.screen().contains("title_text TextView \"每日抽奖\""));
        assertEquals(url, loadedUrl(app));
        assertTrue(page(url).contains("每日抽奖"));
        Activity lottery = app.top();
        // This is the object the activity registered as "android" on its WebView; calling its
        // methods runs what the page's script would call.
        CustomerWebActivity.JsBridge bridge = (CustomerWebActivity.JsBridge)
                shadowOf((WebView) lottery.findViewById(R.id.webview)).getJavascriptInterface("android");

        bridge.connectQQ("800012345"); // QQ is not on the phone
        assertTrue(app.screen().contains("[toast] 未安装QQ客户端，请先安装"));

        bridge.connectTel("4008001234");
        // The dialer is started with startActivityForResult, so the shadow's next
        // started-for-result intent holds it.
        Intent dial = shadowOf(lottery).getNextStartedActivityForResult().intent; // the phone's dialer
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // a prize won on the page, then its link to the prize records
        RewardEndpoints.winPrize(server, server.state.userOfPhone("13800000311"), "p3", System.currentTimeMillis());
        bridge.turnPrizeRecord();
        String screen = app.step("wait 1");
        assertEquals(PrizeRecordActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("tv_title TextView \"5元代金券\""));
        app.step("back");

        bridge.investSuccess();
        app.settle();
        // investSuccess closes the lottery screen.
        assertTrue(lottery.isFinishing());
    }

    @Test
    public void webDialogAndWebImageShowTheirTitleAndContent() throws Exception {
        // no screen opens either: the dialog through the Navigator's own opener, the image
        // screen with the extras it reads
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        Navigator.openWebDialog(app.top(), "用户协议", host() + "html/user-agreement.html");
        String screen = app.step("show");
        assertEquals(WebDialogActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("title TextView \"用户协议\""));
        assertEquals(host() + "html/user-agreement.html", loadedUrl(app));
        // The dialog's back view closes it and leaves AboutActivity on top.
        app.step("tap back");
        assertEquals(AboutActivity.class, app.top().getClass());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebImageActivity.class);
        // The picture comes from the server's img/poster.png.
        intent.putExtra("title", "活动海报").putExtra("url", app.server.url("img/poster.png"));
        app = AppDriver.startAt(intent);
        ImageView image = app.top().findViewById(R.id.iv_content);
        app.until(() -> image.getDrawable() != null, 5); // the picture loads on the image loader's threads
        assertNotNull(image.getDrawable());
        screen = app.screen();
        assertTrue(screen, screen.contains("title_text TextView \"活动海报\""));
        // With the picture in, the empty_loading view is no longer in the dump.
        assertTrue(screen, !screen.contains("empty_loading"));
    }
}
