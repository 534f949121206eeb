/*
 * Exercises the comment replies screen and the report menu reached from the article detail screen,
 * checking both the screen dump and what the server's state recorded. openArticle signs a phone
 * number in, opens article 1001 and waits 1 s for it to load; each test signs in with its own
 * number. comment finds a seeded "detail_comments" record by its id, and reply types into the open
 * reply box, taps send and returns the screen half a second later. The tests then read likeNum,
 * replyNum, targetCommentId and the commentReports list straight from the server state.
 */
package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

public class CommentDetailTest extends AppTestCase {

    /**
     * A linear scan comparing ids as strings; it returns null when no record matches, and callers
     * call get on the result directly.
     */
    private static JsonObject comment(StandInServer server, String id) {
        for (JsonObject c : server.state.seed("detail_comments")) if (c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    private static AppDriver openArticle(String phone) throws Exception {
        AppDriver.signIn(StandInServer.start(), phone);
        AppDriver app = DetailPage.open(MationDetailActivity.class, "1001");
        app.step("wait 1");
        return app;
    }

    /** The reply box is up with the keyboard: the text, then its send button. */
    private static String reply(AppDriver app, String text) throws Exception {
        app.step("type et_comm_input_reply " + text);
        app.step("tap tv_comm_send_button");
        return app.step("wait 0.5");
    }

    @Test
    public void aCommentsRepliesThenReplyToItAndToAReplyLikeItAndReportIt() throws Exception {
        AppDriver app = openArticle("13800000011");
        // Tapping the comment's text opens CommentDetailActivity for that comment, here id 5001.
        String screen = app.step("tap \"这波分析很到位（1楼）\"");
        assertEquals(CommentDetailActivity.class, app.top().getClass());
        assertTrue(screen, screen.contains("tv_item_primary_answer TextView \"2回复\""));
        assertTrue(screen, screen.contains("同意楼主") && screen.contains("我也这么觉得"));

        screen = app.step("tap ll_item_primary_like");
        assertTrue(screen, screen.contains("tv_comm_list_like_num TextView \"1\""));
        // The like is checked twice: the count on screen and likeNum in the server's record.
        assertEquals(1, comment(app.server, "5001").get("likeNum").getAsInt());

        app.step("tap ll_comm_detail_bottom_writer");
        screen = reply(app, "楼主说得对");
        // The reply count rises from the 2 seeded replies to 3.
        assertTrue(screen, screen.contains("tv_item_primary_answer TextView \"3回复\""));
        assertTrue(screen, screen.contains("tv_content TextView \"楼主说得对\""));
        // an answer to the comment itself names no reply target
        assertFalse(app.server.state.seed("detail_comments").get(0).has("targetCommentId"));
        // a reply row names its reply target; the answer goes to that reply
        app.step("tap \"同意楼主\"");
        screen = reply(app, "加一");
        assertTrue(screen, screen.contains("tv_content TextView \"加一//@中单小李：同意楼主\""));
        // 4 is the 2 seeded replies plus the answer to the comment and the answer to a reply.
        assertEquals(4, comment(app.server, "5001").get("replyNum").getAsInt());

        app.step("tap iv_item_comm_report");
        app.step("tap tv_report3");
        // the screen closes and the detail list drops the reported comment
        assertEquals(MationDetailActivity.class, app.top().getClass());
        assertFalse(app.screen().contains("这波分析很到位（1楼）"));
        // The third report choice sends "abuse", matching the third entry of the list checked in
        // the next test.
        assertEquals("abuse", app.server.state.commentReports.get(0).get("sensitiveLevel").getAsString());
    }

    @Test
    public void theArticlesCommentRowShowsTheLikeAndReplyMadeOnTheRepliesScreen() throws Exception {
        AppDriver app = openArticle("13800000013");
        app.step("tap \"这波分析很到位（1楼）\"");
        app.step("tap ll_item_primary_like");
        app.step("tap ll_comm_detail_bottom_writer");
        reply(app, "楼主说得对");
        String screen = app.step("back");
        assertEquals(MationDetailActivity.class, app.top().getClass());
        // In the dump the like count sits on the line right above the comment's content, so the
        // newline and two-space indent tie that "1" to this row.
        assertTrue(screen, screen.contains("tv_likeNum TextView \"1\"\n  tv_content TextView \"这波分析很到位（1楼）\""));
        assertTrue(screen, screen.contains("tv_answer TextView \"3回复\""));
    }

    @Test
    public void eachReportChoiceSendsItsOwnTypeAndNotInterestedHidesTheComment() throws Exception {
        AppDriver app = openArticle("13800000012");
        RecyclerView list = app.top().findViewById(R.id.xrecyclerview);
        // Each round opens the report menu and picks choice i, from 1 to 6.
        for (int i = 1; i <= 6; i++) {
            app.step("tap iv_delete");
            app.step("tap tv_report" + i);
        }
        List<String> sent = new ArrayList<>();
        for (JsonObject r : app.server.state.commentReports) sent.add(r.get("sensitiveLevel").getAsString());
        // Only five reports arrive: choices 1 to 5 send one level each, in this order, and choice
        // 6 sends none.
        assertEquals(Arrays.asList("porn", "ad", "abuse", "politics", "rumour"), sent);
        // After the six choices the screen's adapter holds 14 rows.
        assertEquals(14, list.getAdapter().getItemCount());
        // the sixth (not interested) is hidden from this user's list; reported ones stay
        String page = app.post("api/comment/list", "{\"infoId\":\"1001\",\"relationType\":\"0\",\"type\":\"1\",\"pageNo\":\"1\",\"pageSize\":\"30\"}");
        assertFalse(page, page.contains("（6楼）"));
        assertTrue(page, page.contains("（1楼）") && page.contains("（7楼）"));
    }
}
