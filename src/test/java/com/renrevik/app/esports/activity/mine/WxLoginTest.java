/*
 * Drives the Mine screen's WeChat sign-in through AppDriver steps and checks both the screens and
 * the server's state. A WeChat code not seen before leads to a bind-phone form and stores no
 * token. A wrong SMS code keeps the form open, and the right one binds the phone and signs in as
 * user 10001. After signing out, the same code signs straight in.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WxLoginTest extends AppTestCase {

    /**
     * Opens the login screen from Mine, picks WeChat and answers it with the given code, then
     * returns the screen dump of that last step.
     */
    private static String weChatLogin(AppDriver app, String code) throws Exception {
        app.step("tap mine_tv_login");
        app.step("tap iv_wx_login");
        return app.step("wechat " + code);
    }

    @Test
    public void newWeChatUserBindsAPhoneThenReturnsAtOnce() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        String screen = weChatLogin(app, "wx-code-1");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("tv_top_title TextView \"绑定手机号\""));
        assertTrue(screen, !screen.contains("iv_wx_login"));
        // The WeChat code alone does not sign in: no token is stored until a phone is bound.
        assertTrue(android.text.TextUtils.isEmpty(BaseApplication.getToken()));

        app.step("type et_account 13900002222");
        app.step("tap tv_get_vercode");
        app.step("drag shumei_seek");
        app.step("type et_vercode 000000x");
        screen = app.step("tap btn_register");
        assertTrue(screen, screen.contains("[toast] 验证码错误"));
        assertTrue(screen, screen.contains("tv_top_title TextView \"绑定手机号\""));
        app.step("type et_vercode {sms}");
        screen = app.step("tap btn_register");
        assertEquals(MineActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("mine_tv_name TextView \"用户10001\""));
        // Binding signs in with the token the server holds for that phone and writes the phone
        // onto the new user.
        assertEquals(app.server.state.tokenOf("13900002222"), BaseApplication.getToken());
        assertEquals("13900002222", app.server.state.user(10001).phone);

        // logged out, the same WeChat account again: logged in at once, no binding
        BaseApplication.updateLoginInfo("");
        app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        screen = weChatLogin(app, "wx-code-1");
        assertEquals(MineActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("mine_tv_name TextView \"用户10001\""));
        assertEquals(app.server.state.tokenOf("13900002222"), BaseApplication.getToken());
        // No user 10002 shows that the second login reused the bound account instead of
        // registering another.
        assertNull(app.server.state.user(10002));
    }
}
