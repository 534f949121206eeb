/*
 * Opens review 1001 signed in and goes through the share dialog's four options: WeChat chat,
 * WeChat moments, QQ and copy link. The driver catches the intent the app sends to WeChat in
 * app.weChatRequest; sent() polls for it, clears it and rebuilds the SDK request from its extras.
 * Deleting the WeChat package at the end covers the not-installed path.
 */
package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Real PNG encoding (the share's thumbnail must stay under the SDK's 64 KB). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTestCase {

    /** Opens the share dialog and taps an option. */
    private static String share(AppDriver app, String option) throws Exception {
        app.step("tap iv_share");
        // Each share call must open the dialog first; the option tap then runs inside it.
        assertTrue(app.screen(), app.screen().contains("[window] dialog"));
        return app.step("tap " + option);
    }

    /** The request the app sent WeChat, once Glide (its own threads) has loaded the thumbnail. */
    private static SendMessageToWX.Req sent(AppDriver app) throws Exception {
        // until gives up after 4 s, and a null intent then means nothing was sent, which the last
        // assert relies on. Clearing the field keeps this request from being read again by the
        // next share.
        app.until(() -> app.weChatRequest != null, 4);
        Intent intent = app.weChatRequest;
        app.weChatRequest = null;
        return intent == null ? null : new SendMessageToWX.Req(intent.getExtras());
    }

    @Test
    public void shareToWeChatChatAndMomentsQqSaysItIsMissingAndCopyPutsTheLink() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000021");
        AppDriver app = DetailPage.open(EvaluateDetailActivity.class, "1001");
        app.step("wait 1");
        String link = app.server.url("share/1001");

        share(app, "tv_wx");
        SendMessageToWX.Req req = sent(app);
        // Chat goes out as the session scene, moments as the timeline scene; both carry the same
        // share link.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(DetailTest.news(app.server, "1001").get("title").getAsString(), req.message.title);
        // A non-empty thumbnail shows that Glide finished loading before the request went out.
        assertTrue(req.message.thumbData.length > 0);

        share(app, "tv_wx_friend");
        req = sent(app);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        String screen = share(app, "tv_qq");
        // QQ is not installed on the test phone, so the app shows a toast and closes the dialog.
        assertEquals("未安装QQ客户端，请先安装", ShadowToast.getTextOfLatestToast());
        assertTrue(screen, !screen.contains("[window] dialog"));

        share(app, "tv_copy");
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the same share link on the clipboard.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());

        // without WeChat on the phone the SDK says so and nothing is sent
        shadowOf(app.app.getPackageManager()).deletePackage("com.tencent.mm");
        share(app, "tv_wx");
        assertEquals("未安装微信客户端，请先安装", ShadowToast.getTextOfLatestToast());
        // The request stays null after the 4 s poll.
        assertNull(sent(app));
    }
}
