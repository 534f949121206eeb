/*
 * Walks through the profile editor from the user centre. The nickname and summary are edited
 * through the shared text editor and saved, then WeChat is bound, and the user centre shows the
 * new name on return. Each change is checked both on screen and in the server's user record.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.State;

public class MineInfoTest extends AppTestCase {

    @Test
    public void editNicknameAndSummaryAndBindWeChat() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900008888");
        State.User me = server.state.userOfPhone("13900008888");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        String screen = app.step("tap mine_tv_info");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        // Before binding, the WeChat row reads unbound.
        assertTrue(screen, screen.contains("mTvWx TextView \"未绑定\""));

        app.step("wait 1");
        // This row opens the nickname editor, as the saved field checked below shows.
        app.step("tap mModifyPwd");
        // the most the screen allows, 16 characters
        app.step("type et_info 电竞老张最爱看英雄联盟全球总决赛");
        screen = app.step("tap action_button");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("mTvNickName TextView \"电竞老张最爱看英雄联盟全球总决赛\""));
        // The name reaches the server whole, not cut short.
        assertEquals("电竞老张最爱看英雄联盟全球总决赛", me.uname);

        app.step("wait 1");
        app.step("tap jianjie");
        app.step("type et_info 只看比赛");
        screen = app.step("tap action_button");
        assertTrue(screen, screen.contains("mTvSummary TextView \"只看比赛\""));
        assertEquals("只看比赛", me.summary);

        app.step("tap wxbing");
        screen = app.step("wechat wx-bind-1");
        assertEquals(MineInfoActivity.class, app.top().getClass());
        // After the wechat step, the profile shows WeChat as bound and the server holds an openid
        // for the user.
        assertTrue(screen, screen.contains("mTvWx TextView \"已绑定\""));
        assertNotNull(me.openid);

        app.step("back");
        screen = app.step("wait 1");
        // After back and a wait, the user centre shows the saved nickname.
        assertTrue(screen, screen.contains("mine_tv_name TextView \"电竞老张最爱看英雄联盟全球总决赛\""));
    }
}
