/*
 * Tests a user's page both as a visitor and as its owner, and provides the picture helpers that
 * PostsTest also uses. A visitor can follow and unfollow, with the fan count and server state
 * moving in step. A visitor can also report the user and open the follow and fan lists. The owner
 * changes the page background through the app's photo picker. Each result is read from the screen
 * and from the server state.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prironor.photopicker.PhotoPickerActivity;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import standin.StandInServer;

/** A user's page, following, reporting, the follow and fan lists, one's own background. */
public class UserDetailTest extends AppTestCase {

    /** A real picture file, as a gallery would hold it. */
    static File writePicture(String name) throws Exception {
        // Writes a small decoded image into the app's files directory and returns it, so that the
        // picker and the uploads read real image data.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAFklEQVR4nGP8z8DAwMDAxMDAwMDAAAANHQEDasKb6QAAAABJRU5ErkJggg=="));
        return file;
    }

    /** In the app's photo picker the user taps the gallery's pictures (places from 1), then 完成 where it waits. */
    static String pick(AppDriver app, int... places) throws Exception {
        // Must be called while the photo picker is on top.
        assertEquals(PhotoPickerActivity.class, app.top().getClass());
        // the picker reads the gallery off the main thread
        app.until(() -> ((android.widget.GridView) app.top().findViewById(R.id.photo_gridview)).getChildCount() > 0, 2);
        String screen = "";
        for (int place : places) {
            app.step("tap imageview_photo " + place);
            screen = app.step("wait 0.2"); // the grid clicks after the pressed state's time
        }
        // A single pick may close the picker by itself; only if it is still on top is 完成 tapped,
        // and the screen after it returned.
        return app.top() instanceof PhotoPickerActivity ? app.step("tap tv_head_right") : screen;
    }

    static AppDriver openUser(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        // The page loads the user named by the `user_id` extra.
        return AppDriver.startAt(intent.putExtra("user_id", id));
    }

    @Test
    public void anotherUsersPageFollowsReportsAndOpensTheLists() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800001111");
        AppDriver app = openUser("20001");
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_big_name TextView \"电竞小王\""));
        assertTrue(screen, screen.contains("tv_summary TextView \"简介：爱打野的小王，周末开黑\""));
        assertTrue(screen, screen.contains("tv_follow_num TextView \"2\""));
        assertTrue(screen, screen.contains("tv_fans_num TextView \"3\""));
        assertTrue(screen, screen.contains("tv_title TextView \"全部动态（12）\""));
        assertTrue(screen, screen.contains("萌新问题合集"));
        assertTrue(screen, screen.contains("峡谷老李：学到了"));

        screen = app.step("tap btn_top_right");
        assertTrue(screen, screen.contains("btn_top_right Button \"已关注\""));
        // Following adds one fan (3 to 4) and records the followed user against the signed-in
        // user, 10001; following again undoes both.
        assertTrue(screen, screen.contains("tv_fans_num TextView \"4\""));
        assertEquals(Collections.singletonList(20001), app.server.state.followed(10001));
        screen = app.step("tap btn_top_right");
        assertTrue(screen, screen.contains("btn_top_right Button \"关注\""));
        assertTrue(screen, screen.contains("tv_fans_num TextView \"3\""));
        assertTrue(app.server.state.followed(10001).isEmpty());

        app.step("tap iv_right");
        assertTrue(app.step("tap tv_report2").contains("[toast] 举报成功"));
        // The report option is saved on the user as the code "ad".
        assertEquals(Collections.singletonList("ad"), app.server.state.user(20001).reports);

        screen = app.step("tap mine_ll_follow");
        assertEquals(FollowOrFanActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("TA的关注"));
        // The follow list holds two users; the fan list holds those two and one more.
        assertTrue(screen, screen.contains("峡谷老李") && screen.contains("刀塔阿杰") && !screen.contains("枪神小美"));
        app.step("back");
        // Gives the user page time to come back before the fans row is tapped.
        app.step("wait 1");
        screen = app.step("tap mine_ll_fans");
        assertTrue(screen, screen.contains("TA的粉丝"));
        assertTrue(screen, screen.contains("峡谷老李") && screen.contains("刀塔阿杰") && screen.contains("枪神小美"));
    }

    @Test
    public void ownPageFromTheUserCentreChangesItsBackground() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        String screen = app.step("tap mine_rl_user");
        assertEquals(UserDetailActivity.class, app.top().getClass());
        // On one's own page the top button edits the profile instead of following.
        assertTrue(screen, screen.contains("btn_top_right Button \"修改资料\""));
        assertTrue(screen, screen.contains("tv_title TextView \"全部动态（12）\""));

        File file = writePicture("bg.png");
        // Queues the picture that the photo picker's gallery then lists first.
        app.step("pick " + file); // the phone's gallery has the picture
        app.step("tap tv_photo");
        app.step("tap tv_dialog_xiangce");
        screen = pick(app, 1);
        assertTrue(screen, screen.contains("[toast] 背景上传成功"));
        String url = app.server.state.user(20001).bgImage;
        assertTrue(url, url.contains("img/upload/bg-20001"));
        // The stored background is named after the user's id, and its uploaded bytes equal the
        // picked file's.
        assertArrayEquals(Files.readAllBytes(file.toPath()), app.server.state.uploaded(url));
    }
}
