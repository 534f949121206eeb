/*
 * Drives the app's review and article detail screens against the test server, opened through
 * DetailPage, and checks each result both on screen and in the server's own state. The helpers
 * read a seeded item straight from the server's feeds, re-fetch an item's detail through the app's
 * signed client, count the comment list's rows, and post through the keyboard comment box. Tests
 * that need a user sign in before opening the screen, because the body page URL and the signed
 * requests take the token at open time; guests come from clearing the login info.
 */
package com.renrevik.app.esports.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrevik.app.esports.AppDriver;
import com.renrevik.app.esports.AppTestCase;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

import standin.RewardEndpoints;
import standin.StandInServer;

public class DetailTest extends AppTestCase {

    /**
     * Searches the news feed first, then the home reviews feed, so articles and reviews share one
     * lookup; the first id match wins. It returns null when neither feed has the id, and the
     * caller's next get then throws a NullPointerException. ShareTest uses it too.
     */
    static JsonObject news(StandInServer server, String id) {
        for (String feed : new String[]{"news", "home_reviews"}) {
            for (JsonObject n : server.state.seed(feed)) if (n.get("id").getAsString().equals(id)) return n;
        }
        return null;
    }

    /**
     * Asks the server for its current view of the item (like, collection, likeNum) through the
     * same API and signed client the screen uses, and unwraps the response's "data" object.
     */
    private static JsonObject detail(AppDriver app, String id) throws Exception {
        return new JsonParser().parse(DetailPage.fetch(app, "api/evaluate/detail", id)).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Counts the adapter's items rather than the visible rows, so rows scrolled off screen still
     * count.
     */
    private static int comments(AppDriver app) {
        return ((RecyclerView) app.top().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount();
    }

    /** The comment box (up with the keyboard): the text, then its send button. */
    private static String send(AppDriver app, String text) throws Exception {
        app.step("type detail_et_content " + text);
        app.step("tap detail_tv_submit");
        // The returned screen dump is taken half a second after the tap, which is the time given
        // to the post request and the list refresh.
        return app.step("wait 0.5");
    }

    /** A click (the reading ring may float over the bottom bar), then the time its request takes. */
    private static String tap(AppDriver app, int id) throws Exception {
        // performClick on the view itself, not a tap step, so the click reaches the bottom bar's
        // button even where the ring lies over it.
        app.top().findViewById(id).performClick();
        return app.step("wait 0.5");
    }

    private static AppDriver openSignedIn(String phone, String id) throws Exception {
        AppDriver.signIn(StandInServer.start(), phone);
        AppDriver app = DetailPage.open(EvaluateDetailActivity.class, id);
        // One second lets the body URL load and the first comment page arrive before the caller
        // looks.
        app.step("wait 1");
        return app;
    }

    @Test
    public void reviewDetailShowsTheItemItsCommentsTheRelatedArticleAndTheAd() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000001");
        AppDriver app = DetailPage.open(EvaluateDetailActivity.class, "3001");
        String url = DetailPage.loadedUrl(app);
        // The body page URL carries the item id, then the signed-in user's token and uid, so
        // signIn has to run before open.
        assertTrue(url, url.startsWith("https://h5host.example/h5/game_cat_evaluat4.html?id=3001&Token="
                + BaseApplication.getToken() + "&userId=" + BaseApplication.getLoginInfo().uid));

        app.step("wait 1");
        String screen = app.screen();
        assertTrue(screen, screen.contains("tv_game_name TextView \"英雄联盟\""));
        // the header's own browse count (the player in the video header has a view of the same id)
        assertTrue(screen, screen.contains("tv_browse_count TextView \"" + news(app.server, "3001").get("browseNum").getAsString() + "\""));
        // relationType 2: the review's own comments
        assertTrue(screen, screen.contains("排位匹配还要再优化"));
        // Review 3001's seed has two comments of its own, and the list holds exactly those.
        assertEquals(2, comments(app));
        // the related article (same game) and the app ad under the body
        assertTrue(screen, screen.contains(news(app.server, "1001").get("title").getAsString()));
        assertTrue(screen, screen.contains("tv_name TextView \"电竞助手\""));
    }

    @Test
    public void articleDetailLoadsItsBodyPageAndShowsItsOwnComments() throws Exception {
        // Clearing the login info makes a guest, which leaves the Token parameter empty, as the
        // "Token=&" prefix checks.
        BaseApplication.updateLoginInfo(null);
        AppDriver app = DetailPage.open(MationDetailActivity.class, "1002");
        assertTrue(DetailPage.loadedUrl(app), DetailPage.loadedUrl(app).startsWith("https://h5host.example/h5/game_cat_detail4.html?id=1002&Token=&"));
        app.step("wait 1");
        String screen = app.screen();
        assertTrue(screen, screen.contains("title_text TextView \"资讯详情\""));
        // relationType 0: only the article's comment, none of the comments on other items
        assertTrue(screen, screen.contains("文章写得很清楚"));
        assertEquals(1, comments(app));
    }

    @Test
    public void commentsPageByTwentyAndTheNextPageIsAppended() throws Exception {
        AppDriver.signIn(StandInServer.start(), "13800000003");
        AppDriver app = DetailPage.open(MationDetailActivity.class, "1001");
        app.step("wait 1");
        // The first page stops at 20 rows although item 1001 has more.
        assertEquals(20, comments(app));
        View refresh = app.top().findViewById(R.id.refreshLayout);
        // The refresh layout keeps its load-more listener in a private field, so reflection
        // fetches it and calls onLoadMore directly in place of a pull-up gesture; settle then runs
        // the request, and 20 + 2 = 22 rows means the second page was appended, not swapped in.
        Field f = refresh.getClass().getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(refresh)).onLoadMore(null);
        app.settle();
        assertEquals(22, comments(app));
    }

    @Test
    public void postingACommentNeedsTheLoginThenAContentAndShowsTheNewRow() throws Exception {
        BaseApplication.updateLoginInfo(null);
        AppDriver app = DetailPage.open(MationDetailActivity.class, "1003");
        app.step("wait 1");
        assertTrue(app.screen().contains("还没有人评论"));
        app.step("tap layout_comment");
        app.step("tap cancel_button");
        // As a guest, the comment bar brings up a prompt whose cancel_button is the one that ends
        // on LoginActivity.
        assertEquals(LoginActivity.class, app.top().getClass());

        // Read before any post, so the later checks compare against it.
        int commentNum = news(app.server, "1003").get("commentNum").getAsInt();
        // Signing in on app.server keeps the same server state, so commentNum still refers to the
        // seed read above.
        AppDriver.signIn(app.server, "13800000002");
        app = DetailPage.open(MationDetailActivity.class, "1003");
        app.step("wait 1");
        // the comment bar brings up the keyboard with the comment box
        app.step("tap layout_comment");
        // (ToastUtil reuses one Toast, whose later texts Robolectric's ShadowToast does not see: the server tells)
        send(app, "");
        // An empty send must not reach the server: the count is unchanged.
        assertEquals(commentNum, news(app.server, "1003").get("commentNum").getAsInt());
        String screen = send(app, "第一条评论");
        assertTrue(screen, screen.contains("tv_content TextView \"第一条评论\""));
        // The new comment is the list's only row, replacing the empty message.
        assertEquals(1, comments(app));
        assertEquals(commentNum + 1, news(app.server, "1003").get("commentNum").getAsInt());
    }

    @Test
    public void likeAndCollectThenUndoBoth() throws Exception {
        AppDriver app = openSignedIn("13800000004", "1004");
        // Baseline like count, read from the seed before any tap.
        int likes = news(app.server, "1004").get("likeNum").getAsInt();
        tap(app, R.id.bottom_rl_like);
        tap(app, R.id.bottom_rl_collect);
        JsonObject kept = detail(app, "1004");
        // Checked through the server rather than the bottom bar, so the taps must have been sent
        // and stored.
        assertTrue(kept.get("like").getAsBoolean() && kept.get("collection").getAsBoolean());
        assertEquals(likes + 1, kept.get("likeNum").getAsInt());

        app.waitSeconds(1);
        tap(app, R.id.bottom_rl_like);
        tap(app, R.id.bottom_rl_collect);
        kept = detail(app, "1004");
        // The second taps toggle both flags back, and likeNum returns to the baseline.
        assertFalse(kept.get("like").getAsBoolean() || kept.get("collection").getAsBoolean());
        assertEquals(likes, kept.get("likeNum").getAsInt());
    }

    @Test
    public void readingRewardIsGrantedOncePerItemAfterTheRing() throws Exception {
        // the ring takes its minute: frames come only as the app's clock runs
        ShadowChoreographer.setPaused(true);
        AppDriver app = openSignedIn("13800000005", "1005");
        assertTrue(app.screen().contains("top_time_rl"));
        // At 30 s of the ring's minute no reward shows and the server has granted no points.
        String screen = app.step("wait 30");
        assertFalse(screen, screen.contains("detail_tv_time"));
        assertEquals(0, RewardEndpoints.user(app.server, "13800000005").points);
        // 30 + 31 = 61 s passes the minute, and the +10 reward shows.
        screen = app.step("wait 31");
        assertTrue(screen, screen.contains("detail_tv_time TextView \"+10\""));

        // The same item opened again shows no ring, and the server rejects a second grant for
        // infoId 1005 (type 2) with REPEAT_OPERATE.
        app = DetailPage.open(EvaluateDetailActivity.class, "1005");
        app.step("wait 1");
        assertFalse(app.screen().contains("top_time_rl"));
        assertTrue(app.post("api/info/read/gold", "{\"infoId\":\"1005\",\"type\":\"2\"}").contains("REPEAT_OPERATE"));
    }
}
