/*
 * Exercises the settings screen and the screens it opens: cache size, update check, youth mode,
 * night mode, feedback, about and logout. Night mode is read from the shared `SkinManager`
 * instance and checked through the background colour of one settings row. Youth mode is read from
 * `BaseApplication.young`. Feedback is checked on the screen and in `server.state.feedback`, and
 * logout against the stored token on both sides.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;
import theme.skin.core.SkinManager;

public class SettingTest extends AppTestCase {

    private static AppDriver openSettings() throws Exception {
        return AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    /**
     * The row's background must be a `ColorDrawable`; its colour shows which theme is applied.
     */
    private static int rowColour(AppDriver app) {
        return ((ColorDrawable) app.find("click_clear_cache").getBackground()).getColor();
    }

    @Test
    public void cacheUpdateYouthAndNightMode() throws Exception {
        // A 2 × 1024 × 1024-byte file in the cache directory is shown as 2MB; after clearing and
        // confirming, it shows 0K.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.bin").toPath(), new byte[2 * 1024 * 1024]);
        AppDriver app = openSettings();
        assertTrue(app.screen().contains("tv_cache TextView \"2MB\""));
        app.step("tap click_clear_cache");
        String screen = app.step("tap tv_right_msg");
        assertTrue(screen, screen.contains("tv_cache TextView \"0K\""));

        app.step("tap click_check_update");
        // The update check answers asynchronously, so the toast is polled every 0.5 s, giving up
        // after 20 tries.
        for (int i = 0; i < 20 && !"当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()); i++) app.step("wait 0.5");
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

        // youth mode starts on
        screen = app.step("tap young_mode");
        assertTrue(screen, screen.contains("cancel_button TextView \"关闭青少年模式\""));
        screen = app.step("tap cancel_button");
        assertTrue(screen, screen.contains("[toast] 已关青少年模式"));
        assertFalse(BaseApplication.young);
        app.step("tap young_mode");
        screen = app.step("tap cancel_button");
        assertTrue(screen, screen.contains("[toast] 已开启青少年模式"));
        assertTrue(BaseApplication.young);

        // Captures the day colour first, so that the return from night mode is compared with the
        // same value.
        int day = ContextCompat.getColor(app.app, R.color.mine_card_bg);
        assertEquals(day, rowColour(app));
        app.step("tap night_mode");
        assertTrue(SkinManager.getInstance().isNightMode());
        assertEquals(ContextCompat.getColor(app.app, R.color.mine_card_bg_night), rowColour(app));
        // the night colours leave the youth switch as it is: on
        assertEquals(R.drawable.button_open, shadowOf(((ImageView) app.find("iv_young")).getDrawable()).getCreatedFromResId());
        app.step("tap night_mode");
        assertFalse(SkinManager.getInstance().isNightMode());
        assertEquals(day, rowColour(app));
    }

    @Test
    public void feedbackIsCheckedThenSentAndAboutShowsTheVersion() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900006666");
        AppDriver app = openSettings();
        app.step("tap contact_us");
        assertEquals(FeedbackActivity.class, app.top().getClass());
        app.step("type et_content 希望增加字体调节");
        // With text in the content field and no phone number, submit stays disabled.
        assertTrue(app.screen().contains("btn_submit Button \"提交\" [disabled]"));
        ((EditText) app.find("et_content")).setText("   ");
        app.step("type et_moblile 123");
        assertTrue(app.step("tap btn_submit").contains("[toast] 意见反馈不能为空"));
        app.step("type et_content 希望增加字体调节");
        assertTrue(app.step("tap btn_submit").contains("[toast] 手机号格式不正确"));
        // Neither refused tap stored anything on the server.
        assertTrue(server.state.feedback.isEmpty());
        app.step("type et_moblile 13900006666");
        String screen = app.step("tap btn_submit");
        assertTrue(screen, screen.contains("[toast] 您的意见已经提交"));
        assertEquals(SettingActivity.class, app.top().getClass());
        // Each feedback entry is an array of the content and then the phone number.
        assertEquals("希望增加字体调节", server.state.feedback.get(0)[0]);
        assertEquals("13900006666", server.state.feedback.get(0)[1]);

        app.step("wait 1");
        screen = app.step("tap about_us");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("v版本") && screen.contains("用户协议") && screen.contains("隐私政策"));
    }

    @Test
    public void logoutShowsTheUserCentreLoggedOut() throws Exception {
        StandInServer server = StandInServer.start();
        AppDriver.signIn(server, "13900007777");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        app.step("wait 1");
        // The settings row must be scrolled into view before it can be tapped.
        MineFragmentTest.scrollTo(app, "mine_tv_setting");
        app.step("tap mine_tv_setting");
        app.step("tap btn_login");
        // Logging out asks for confirmation, then returns to the user centre, now showing 点击登录 and
        // 0 points.
        String screen = app.step("tap tv_right_msg");
        assertEquals(MineActivity.class, app.top().getClass());
        assertEquals("点击登录", ((TextView) app.find("mine_tv_name")).getText().toString());
        assertTrue(screen, screen.contains("mine_tv_score TextView \"0\""));
        assertTrue(TextUtils.isEmpty(BaseApplication.getToken()));
        // The token is cleared in the app and on the server.
        assertNull(server.state.tokenOf("13900007777"));
    }
}
