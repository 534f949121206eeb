/*
 * Tests the invite code of the reward section against the server started here: copying and sharing
 * one's own code, and entering a friend's code from the task list or straight on
 * WriteCodeActivity. A code is "Y" followed by the user id. Each test keeps the server-side
 * State.User records returned at sign-in and reads their points and reward fields right after the
 * taps that change them. Sharing is observed through a proxy IWXAPI put into ShareHelper's static
 * field.
 */
package com.renrevik.app.esports.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.util.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.RewardEndpoints;
import standin.StandInServer;
import standin.State;

public class InviteTest extends AppTestCase {

    /**
     * Signs the phone in and returns that user's server record. When a test calls it several
     * times, the app acts as the last user signed in, which the invitedBy checks rely on.
     */
    private static State.User signIn(StandInServer server, String phone) throws Exception {
        AppDriver.signIn(server, phone);
        return RewardEndpoints.user(server, phone);
    }

    private static AppDriver startAt(Class<?> screen) throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** WeChat, which is not in this process: it is installed and keeps the requests the app sends it. */
    private static List<Object> weChat() throws Exception {
        List<Object> sent = new ArrayList<>();
        // The proxy answers every IWXAPI call: sendReq's request is recorded, a method returning
        // boolean gets true, and any other method gets null.
        Object api = Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add(args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Field wxApi = ShareHelper.class.getDeclaredField("wxApi");
        wxApi.setAccessible(true);
        // The field is static, so ShareHelper's later sends reach the proxy; it must be set before
        // the share tap.
        wxApi.set(null, api);
        return sent;
    }

    @Test
    public void myCodeIsCopiedAndItsCardSharedToWeChat() throws Exception {
        StandInServer server = StandInServer.start();
        State.User user = signIn(server, "13900000031");
        AppDriver app = startAt(InviteActivity.class);
        InviteActivity invite = (InviteActivity) app.top();
        // the card's background comes from the server; the card is snapshot when it is in
        app.until(() -> invite.cardBitmap != null, 5);
        assertNotNull(invite.cardBitmap);
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_code TextView \"Y" + user.id + "\""));

        screen = app.step("tap btn_copy");
        assertTrue(screen, screen.contains("[toast] 已经复制成功"));
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Y" + user.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Installed right before the share tap, so sent holds only what that tap sends: one
        // request, an image for a chat session.
        List<Object> sent = weChat();
        app.step("tap btn_share");
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void enteringAFriendsCodeFromTheTasksGivesTheFriendPointsAndOpensTheClaim() throws Exception {
        StandInServer server = StandInServer.start();
        State.User friend = signIn(server, "13900000032");
        State.User user = signIn(server, "13900000033");
        AppDriver app = startAt(RewardActivity.class);
        if (app.screen().contains("点击今天的金币签到")) app.step("tap tv_score");
        // Scrolls the task list to position 4 so the row with the "去填写" button is laid out for the
        // tap.
        app.step("scroll recycler_view 4");
        app.step("tap \"去填写\"");
        assertEquals(WriteCodeActivity.class, app.top().getClass());

        app.step("type et_account Y" + friend.id);
        String screen = app.step("tap btn_ok");
        assertTrue(screen, screen.contains("[toast] 恭喜您，填写成功"));
        assertEquals(RewardActivity.class, app.top().getClass());
        assertEquals(friend.id, user.reward.invitedBy);
        // The friend is credited 100 points as soon as the code is accepted; the user's 50 come
        // only with the "去领取" claim.
        assertEquals(100, friend.points);
        screen = app.step("tap \"去领取\"");
        assertTrue(screen, screen.contains("恭喜获得50积分"));
        assertEquals(50, user.points);
    }

    @Test
    public void codesTheAppOrTheServerRefuse() throws Exception {
        StandInServer server = StandInServer.start();
        State.User friend = signIn(server, "13900000034");
        State.User other = signIn(server, "13900000035");
        State.User user = signIn(server, "13900000036");
        AppDriver app = startAt(WriteCodeActivity.class);

        // Whitespace-only input gets the empty-code toast.
        app.type("et_account", "  ");
        assertTrue(app.step("tap btn_ok").contains("[toast] 邀请码不能为空"));
        // Y99 matches no signed-up user.
        app.step("type et_account Y99");
        assertTrue(app.step("tap btn_ok").contains("[toast] 邀请码不存在"));
        app.step("type et_account Y" + user.id);
        assertTrue(app.step("tap btn_ok").contains("[toast] 不能填写自己的邀请码"));

        app.step("type et_account Y" + friend.id);
        // The first accepted code is tapped and settled without a screen dump. Accepting a code
        // leaves WriteCodeActivity, so a second driver reopens the screen for the next try.
        app.tap("btn_ok");
        app.settle();
        AppDriver again = startAt(WriteCodeActivity.class);
        again.step("type et_account Y" + other.id);
        String screen = again.step("tap btn_ok");
        assertTrue(screen, screen.contains("[toast] 您已填写过邀请码"));
        assertEquals(WriteCodeActivity.class, again.top().getClass());
        assertEquals(friend.id, user.reward.invitedBy);
        // The refused second code changes neither the inviter nor the other user's points.
        assertEquals(0, other.points);
    }
}
