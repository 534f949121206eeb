/*
 * Tests the phone-code login. One test runs the UI flow from the user centre through the slider
 * check, the sent code, a wrong code and then the right one. The other calls
 * FormValidator.checkLogin directly; it returns the first failing message, or null when both
 * fields pass.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.util.FormValidator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTestCase {

    @Test
    public void phoneLoginFromTheUserCentre() throws Exception {
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        app.step("tap mine_tv_login");
        assertEquals(LoginActivity.class, app.top().getClass());

        app.step("type et_account 1380000");
        // A seven-digit number fails the format check, so no slider or code request follows.
        assertTrue(app.step("tap tv_get_vercode").contains("[toast] 手机号格式不正确"));
        app.step("type et_account 13800001111");
        String screen = app.step("tap tv_get_vercode");
        assertTrue(screen, screen.contains("shumei_hint TextView \"向右拖动滑块完成验证\""));
        // The code is sent only after the slider check is passed; then the resend button counts
        // down and login shows as disabled.
        screen = app.step("drag shumei_seek");
        assertTrue(screen, screen.contains("[toast] 验证码已经发送"));
        assertTrue(screen, screen.matches("(?s).*tv_get_vercode TextView \"\\d+秒后重新发送\".*"));
        assertTrue(screen, screen.contains("btn_register Button \"登录\" [disabled]"));

        app.step("type et_vercode 000000x");
        // A wrong code is refused with a toast and no token is stored.
        assertTrue(app.step("tap btn_register").contains("[toast] 验证码错误"));
        assertTrue(android.text.TextUtils.isEmpty(BaseApplication.getToken()));

        app.step("type et_vercode {sms}");
        app.step("tap btn_register");
        screen = app.screen();
        assertEquals(MineActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("mine_tv_name TextView \"用户10001\""));
        assertFalse(screen, screen.contains("mine_tv_login"));
        // The stored token is the one the server issued for this phone, and the phone is
        // remembered as a login mobile.
        assertEquals(app.server.state.tokenOf("13800001111"), BaseApplication.getToken());
        assertTrue(BaseApplication.getInstance().hasLoginMobile("13800001111"));
    }

    @Test
    public void loginFormChecksRunInOrder() {
        // The order is phone empty, then code empty, then phone format; so "1380000" with an empty
        // code gets the code message, and its format error only appears once a code is given.
        assertEquals("手机号不能为空", FormValidator.checkLogin("", ""));
        assertEquals("验证码不能为空", FormValidator.checkLogin("1380000", ""));
        assertEquals("手机号格式不正确", FormValidator.checkLogin("1380000", "123456"));
        // An 11-digit phone with any non-empty code passes, giving null.
        assertNull(FormValidator.checkLogin("13800001111", "123456"));
    }
}
