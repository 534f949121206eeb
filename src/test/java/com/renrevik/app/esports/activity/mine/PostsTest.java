/*
 * Covers the user's posts from publishing to deleting, checking each result against the
 * `community_posts` seed on the server. Publishing mixes text, a gallery picture and a camera
 * picture, gives each picture a description in a dialog, and needs a game. The my-posts screen
 * splits posts over pager pages by review state. Editing a rejected post moves it back to review.
 * The helper `describe` relies on the order in which picture rows appear in the editor's content
 * layout.
 */
package com.renrevik.app.esports.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

/** Publish a post with text, pictures with descriptions and a game; my posts by state; edit; delete. */
public class PostsTest extends AppTestCase {

    /**
     * Finds a post by exact title in the server's seeded posts, or returns null when none matches;
     * the delete test relies on that null.
     */
    private static JsonObject post(StandInServer server, String title) {
        for (JsonObject p : server.state.seed("community_posts")) if (p.get("title").getAsString().equals(title)) return p;
        return null;
    }

    /** Gives the picture at this index of the post's content its description, in the describe dialog. */
    private static void describe(AppDriver app, int index, String text) throws Exception {
        LinearLayout content = app.top().findViewById(R.id.publish_ll_cotent);
        // Only picture rows have a describe icon, so `seen` counts picture rows alone: with text,
        // picture, picture, index 1 opens the second picture's dialog.
        int seen = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            View icon = content.getChildAt(i).findViewById(R.id.tv_describe_icon);
            if (icon != null && seen++ == index) icon.performClick();
        }
        // Lets the dialog come up before its field is typed into.
        app.settle();
        app.step("type et_describe " + text);
        app.step("tap tv_ok");
    }

    @Test
    public void publishAPostWithPicturesAndAGame() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        // the phone's gallery has a picture; the second comes from the camera, allowed before
        app.step("pick " + UserDetailTest.writePicture("one.png"));
        // The permission is granted before the camera is tapped, so no prompt comes between the
        // tap and the capture intent.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
        app.step("tap mine_tv_publish");
        assertEquals(PublishActivity.class, app.top().getClass());
        app.step("type edit_title 周末开黑战报");
        app.step("type edit_content1 三连胜，开心");
        // The title and text alone are not enough: the post is refused until a game is picked.
        assertTrue(app.step("tap btn_submit").contains("[toast] 请选择游戏名称"));

        app.step("tap action_button");
        app.step("tap tv_gallery");
        UserDetailTest.pick(app, 1);
        app.step("tap action_button");
        app.step("tap tv_camera");
        // The camera tap sends the image-capture intent to another app; the picture queued next is
        // returned as its result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.otherApps.get(0).getAction());
        app.step("pick " + UserDetailTest.writePicture("two.png"));
        describe(app, 0, "开局");
        describe(app, 1, "结算");
        app.step("tap publish_ll_game");
        app.step("tap \"DOTA2\"");
        String screen = app.step("tap btn_submit");
        // The success dialog must be confirmed before the screen closes back to the user centre.
        assertTrue(screen, screen.contains("发布成功，等待审核"));
        app.step("tap confirm_button");
        assertEquals(MineActivity.class, app.top().getClass());

        JsonObject kept = post(app.server, "周末开黑战报");
        // Review 0 is the in-review state; the edit test finds such posts on page 1. Game 102 is
        // the one picked as DOTA2.
        assertEquals(0, kept.get("review").getAsInt());
        assertEquals("102", kept.get("gameid").getAsString());
        JsonArray items = kept.getAsJsonArray("items");
        // The first item is the text block; the two pictures follow in the order they were added,
        // each with its description.
        assertEquals(3, items.size());
        assertEquals("三连胜，开心", items.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("开局", items.get(1).getAsJsonObject().get("imgDescribe").getAsString());
        assertEquals("结算", items.get(2).getAsJsonObject().get("imgDescribe").getAsString());
        // Uploaded pictures are stored under a path named after the author's id.
        assertTrue(items.get(2).getAsJsonObject().get("content").getAsString().startsWith("img/upload/post-20001"));
    }

    @Test
    public void myPostsByStateEditARejectedOneAndDeleteOne() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13900000001");
        AppDriver app = AppDriver.startAt(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        // Page 0 lists published posts only; the in-review post shows only after scrolling to page
        // 1.
        String screen = app.step("tap mine_ll_trends");
        assertEquals(TrendsRecordActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("萌新问题合集"));
        assertFalse(screen, screen.contains("还在审核的一条动态"));
        screen = app.step("scroll viewPager 1");
        assertTrue(screen, screen.contains("还在审核的一条动态") && screen.contains("审核中"));
        screen = app.step("scroll viewPager 2");
        // Page 2 lists rejected posts together with the reason they were rejected.
        assertTrue(screen, screen.contains("被驳回的一条动态") && screen.contains("含有广告内容"));

        // edit the rejected post: it goes back to review
        app.step("wait 1");
        // Tapping a rejected post opens it in the publish screen, loaded with its title and game.
        screen = app.step("tap \"被驳回的一条动态\"");
        assertEquals(PublishActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("edit_title EditText \"被驳回的一条动态\""));
        assertTrue(screen, screen.contains("DOTA2"));
        app.step("type edit_title 改好了的一条动态");
        app.step("tap btn_submit");
        screen = app.step("tap confirm_button");
        // Submitting the edit saves the new title with review 0, so the post moves to the
        // in-review page.
        assertEquals(0, post(app.server, "改好了的一条动态").get("review").getAsInt());
        // the rejected page reloads empty: the post has left it
        assertTrue(screen, screen.contains("这里会显示您未通过的动态"));
        assertFalse(screen, screen.contains("被驳回的一条动态"));
        screen = app.step("scroll viewPager 1");
        assertTrue(screen, screen.contains("改好了的一条动态"));

        // delete a published one
        app.step("scroll viewPager 0");
        // Deleting asks first, and the post leaves both the server seed and the page only after
        // 确定.
        app.step("tap iv_review_delete");
        app.step("tap \"确定\"");
        assertNull(post(app.server, "萌新问题合集"));
        screen = app.screen();
        assertFalse(screen, screen.contains("萌新问题合集"));
    }
}
