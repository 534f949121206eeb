/*
 * Checks what happens once the server has expired a signed-in user's token. A save from the
 * nickname editor sends the user to the login screen with a toast and leaves the server's name
 * unchanged. Opening the user centre alone also clears the stored token, after which a
 * signed-in-only entry leads to login.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

public class LoginExpiryTest extends AppTestCase {

    @Test
    public void tokenExpireClearsTheLoginAndOpensLogin() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900005555");
        server.state.expire("13900005555");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeInfoActivity.class);
        // The editor is opened as the profile would open it for a nickname, with the current name
        // passed as data.
        intent.putExtra("type", "nickname");
        intent.putExtra("data", "用户10001");
        AppDriver app = AppDriver.startAt(intent);
        app.step("type et_info 新名字");
        String screen = app.step("tap action_button");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("[toast] 请先登录"));
        // The refused save also empties the token the app holds.
        assertTrue(TextUtils.isEmpty(BaseApplication.getToken()));
        // The server still has the old name, so the refused save changed nothing.
        assertEquals("用户10001", server.state.user(10001).uname);
    }

    @Test
    public void isLoginZeroClearsTheLogin() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900005555");
        server.state.expire("13900005555");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        // The user centre's own load clears the token, before any tap.
        assertTrue(TextUtils.isEmpty(BaseApplication.getToken()));
        app.step("tap mine_ll_score");
        assertEquals(LoginActivity.class, app.top().getClass());
        app.step("back");
        String screen = app.step("wait 1");
        // After returning from login, the user centre shows its signed-out prompt in place of a
        // name.
        assertTrue(screen, screen.contains("mine_tv_name TextView \"点击登录\""));
    }
}
