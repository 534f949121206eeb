// Part of the stand-in server: the community — seed users and their follows, posts (publish, edit,
// review state, delete), the user's collection, notices by category with unread counts, and the
// comments, @-mentions and likes a user received.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CommunityEndpoints {
    /** Review states of a post, as api/trends/mine/list's authStatus filter names them. */
    static final int IN_REVIEW = 0, PASSED = 1, REJECTED = 2;

    private CommunityEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        addSeedUsers(server);
        // posts
        server.on("api/trends/user/list", call -> {
            int userId = call.intParam("userId", 0);
            if (!state.users.containsKey(userId)) throw new StandInServer.ApiError("NO_USER", "用户不存在");
            return StandInServer.page(shown(server, postsOf(state, userId, PASSED)),
                    call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/trends/mine/list", call -> {
            State.User user = call.requireUser();
            int review = call.intParam("authStatus", -1);
            if (review != IN_REVIEW && review != PASSED && review != REJECTED) {
                throw new StandInServer.ApiError("PARAM_ERROR", "审核状态错误");
            }
            return StandInServer.page(shown(server, postsOf(state, user.id, review)),
                    call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/trends/detail", call -> {
            JsonObject post = ownPost(state, call.requireUser(), call.param("id"));
            JsonObject info = new JsonObject();
            info.addProperty("id", post.get("id").getAsString());
            info.addProperty("title", post.get("title").getAsString());
            info.addProperty("contentItemsStr", server.gson.toJson(items(server, post)));
            info.addProperty("gameid", post.get("gameid").getAsString());
            return info;
        });
        server.on("api/trends/publish", call -> {
            State.User user = call.requireUser();
            String title = call.param("title").trim();
            if (title.isEmpty() || title.length() > 23) throw new StandInServer.ApiError("PARAM_ERROR", "标题须为1到23个字");
            if (!knownGame(state, call.param("gameid"))) throw new StandInServer.ApiError("PARAM_ERROR", "请选择游戏名称");
            JsonArray items;
            try {
                items = new JsonParser().parse(call.param("contentItemsStr")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StandInServer.ApiError("PARAM_ERROR", "内容格式错误");
            }
            if (items.size() == 0) throw new StandInServer.ApiError("PARAM_ERROR", "描述内容不能为空");
            JsonObject post;
            if (call.param("id").isEmpty()) {
                post = new JsonObject();
                post.addProperty("id", String.valueOf(nextPostId(state)));
                post.addProperty("userId", user.id);
                post.addProperty("likeNum", 0);
                post.addProperty("commentNum", 0);
                post.add("comments", new JsonArray());
                state.seed("community_posts").add(post);
            } else {
                post = ownPost(state, user, call.param("id"));
            }
            post.addProperty("title", title);
            post.addProperty("gameid", call.param("gameid"));
            post.add("items", local(server, items));
            post.addProperty("createTime", System.currentTimeMillis());
            // every new or edited post goes back to review
            post.addProperty("review", IN_REVIEW);
            post.addProperty("failReason", "");
            return "发布成功，等待审核";
        });
        server.on("api/trends/delete", call -> {
            JsonObject post = ownPost(state, call.requireUser(), call.param("id"));
            state.seed("community_posts").remove(post);
            return null;
        });
        server.on("api/upload/file", call -> {
            State.User user = call.requireUser();
            if (call.file == null || call.file.length == 0) throw new StandInServer.ApiError("UPLOAD_ERROR", "图片上传失败");
            return server.url(state.keepUpload("post-" + user.id, call.file));
        });
        // the games a post can be about (display=1: the ones shown to users)
        server.on("api/game/all", call -> HomeEndpoints.out(server, state.seed("games")));
        // collection
        server.on("api/collect/info/list", call -> collected(server, call, "information"));
        server.on("api/collect/evaluate/list", call -> collected(server, call, "evaluation"));
        // notices by category; reading a category clears its unread count
        server.on("api/message/kind/list", call -> {
            State.User user = call.requireUser();
            int type = call.intParam("type", 0);
            if (type != 1 && type != 2) throw new StandInServer.ApiError("PARAM_ERROR", "消息类型错误");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : state.seed("community_notices")) {
                int to = n.get("toUid").getAsInt();
                if (n.get("type").getAsInt() == type && (to == user.id || to == 0)) found.add(n.deepCopy());
            }
            newestFirst(found, "adddate");
            if (type == 1) user.unreadMessages = 0;
            else user.unreadActivity = 0;
            return StandInServer.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/message/comment/list", call -> received(server, call, "comment"));
        server.on("api/message/at/list", call -> received(server, call, "at"));
        server.on("api/message/like/list", call -> received(server, call, "like"));
    }

    /** The seed's users, with their follows, collections and unread counts. */
    private static void addSeedUsers(StandInServer server) {
        State state = server.state;
        for (JsonObject u : state.seed("community_users")) {
            State.User user = new State.User();
            user.id = u.get("id").getAsInt();
            user.phone = u.get("phone").getAsString();
            user.uname = u.get("uname").getAsString();
            user.headImage = server.url(u.get("headImage").getAsString());
            user.summary = u.get("summary").getAsString();
            user.authStatus = u.get("authStatus").getAsInt();
            user.unreadMessages = u.get("unreadMessages").getAsInt();
            user.unreadActivity = u.get("unreadActivity").getAsInt();
            state.users.put(user.id, user);
            for (JsonElement id : u.getAsJsonArray("follows")) state.followsOf(user.id).add(id.getAsInt());
            for (Map.Entry<String, JsonElement> kind : u.getAsJsonObject("collect").entrySet()) {
                for (JsonElement id : kind.getValue().getAsJsonArray()) {
                    DetailEndpoints.marks(state, "collection:" + kind.getKey() + ":" + id.getAsString()).add(user.id);
                }
            }
        }
    }

    /** A user's posts in one review state, newest first. */
    static List<JsonObject> postsOf(State state, int userId, int review) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : state.seed("community_posts")) {
            if (p.get("userId").getAsInt() == userId && p.get("review").getAsInt() == review) found.add(p);
        }
        newestFirst(found, "createTime");
        return found;
    }

    /** The likes a user's published posts received. */
    static int likesOf(State state, int userId) {
        int n = 0;
        for (JsonObject p : postsOf(state, userId, PASSED)) n += p.get("likeNum").getAsInt();
        return n;
    }

    private static void newestFirst(List<JsonObject> items, final String field) {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong());
            }
        });
    }

    private static JsonObject post(State state, String id) {
        for (JsonObject p : state.seed("community_posts")) {
            if (p.get("id").getAsString().equals(id)) return p;
        }
        return null;
    }

    private static JsonObject ownPost(State state, State.User user, String id) throws StandInServer.ApiError {
        JsonObject post = post(state, id);
        if (post == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "动态不存在");
        if (post.get("userId").getAsInt() != user.id) throw new StandInServer.ApiError("NO_RIGHT", "只能操作自己的动态");
        return post;
    }

    private static int nextPostId(State state) {
        int next = 7001;
        for (JsonObject p : state.seed("community_posts")) next = Math.max(next, p.get("id").getAsInt() + 1);
        return next;
    }

    private static boolean knownGame(State state, String gid) {
        for (JsonObject g : state.seed("games")) {
            if (g.get("gid").getAsString().equals(gid)) return true;
        }
        return false;
    }

    /** A post's content items with image paths as URLs of this server. */
    private static JsonArray items(StandInServer server, JsonObject post) {
        JsonArray out = new JsonArray();
        for (JsonElement e : post.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String content = item.get("content").getAsString();
            if (item.get("type").getAsInt() == 2 && content.startsWith("img/")) item.addProperty("content", server.url(content));
            out.add(item);
        }
        return out;
    }

    /** Content items as kept: image URLs of this server become paths again. */
    private static JsonArray local(StandInServer server, JsonArray items) {
        JsonArray kept = new JsonArray();
        String prefix = server.url("");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String content = item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "";
            if (item.get("type").getAsInt() == 2 && content.startsWith(prefix)) item.addProperty("content", content.substring(prefix.length()));
            kept.add(item);
        }
        return kept;
    }

    /** Posts as the app's MationInfo rows: author, first picture, first comments. */
    private static List<JsonObject> shown(StandInServer server, List<JsonObject> posts) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) {
            State.User author = server.state.users.get(p.get("userId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsString());
            row.addProperty("title", p.get("title").getAsString());
            row.addProperty("userId", String.valueOf(author.id));
            row.addProperty("userName", author.uname);
            row.addProperty("userPhoto", author.headImage);
            row.addProperty("authStatus", author.authStatus);
            row.addProperty("createTime", p.get("createTime").getAsLong());
            row.addProperty("likeNum", p.get("likeNum").getAsInt());
            row.addProperty("commentNum", p.get("commentNum").getAsInt());
            row.addProperty("isLike", 0);
            row.addProperty("failReason", p.get("failReason").getAsString());
            row.addProperty("gid", p.get("gameid").getAsString());
            for (JsonElement e : items(server, p)) {
                if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                    row.addProperty("imageUrl", e.getAsJsonObject().get("content").getAsString());
                    break;
                }
            }
            row.add("commentList", p.get("comments").deepCopy());
            rows.add(row);
        }
        return rows;
    }

    /** The news (information) or reviews (evaluation) the user collected, in the seeds' order. */
    private static Object collected(StandInServer server, StandInServer.Call call, String dataType) throws StandInServer.ApiError {
        State.User user = call.requireUser();
        State state = server.state;
        List<JsonObject> all = new ArrayList<>();
        if (dataType.equals("information")) {
            all.addAll(HomeEndpoints.articles(state));
        } else {
            all.addAll(state.seed("home_reviews"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : all) {
            if (DetailEndpoints.marks(state, "collection:" + dataType + ":" + item.get("id").getAsString()).contains(user.id)) {
                found.add(item);
            }
        }
        List<JsonObject> rows = HomeEndpoints.out(server, found);
        // a collected item opens in the detail screen of its kind (Navigator: 1 news, 2 review)
        for (JsonObject row : rows) row.addProperty("skipType", dataType.equals("information") ? 1 : 2);
        return StandInServer.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10)).get("list");
    }

    /** The comments, @-mentions or likes a user received, newest first, as MessageMeInfo. */
    private static Object received(StandInServer server, StandInServer.Call call, String kind) throws StandInServer.ApiError {
        State.User user = call.requireUser();
        State state = server.state;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : state.seed("community_messages")) {
            if (m.get("kind").getAsString().equals(kind) && m.get("toUid").getAsInt() == user.id) found.add(m);
        }
        newestFirst(found, "createTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : found) {
            State.User from = state.users.get(m.get("fromUid").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("commentId", m.get("commentId").getAsString());
            row.addProperty("parentCommentId", m.get("parentCommentId").getAsString());
            row.addProperty("messageType", kind.equals("like") ? "1" : "2");
            row.addProperty("commentContent", m.get("commentContent").getAsString());
            row.addProperty("createTime", m.get("createTime").getAsLong());
            row.addProperty("userId", String.valueOf(from.id));
            row.addProperty("userName", from.uname);
            row.addProperty("userPhoto", from.headImage);
            row.addProperty("infoType", m.get("infoType").getAsString());
            row.addProperty("isDel", 0);
            JsonObject post = post(state, m.get("postId").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("infoId", m.get("postId").getAsString());
            info.addProperty("isDel", post == null ? 1 : 0);
            if (post != null) {
                State.User author = state.users.get(post.get("userId").getAsInt());
                info.addProperty("userId", String.valueOf(author.id));
                info.addProperty("userName", author.uname);
                info.addProperty("title", post.get("title").getAsString());
                for (JsonElement e : items(server, post)) {
                    if (e.getAsJsonObject().get("type").getAsInt() == 2) {
                        info.addProperty("imageUrl", e.getAsJsonObject().get("content").getAsString());
                        break;
                    }
                }
            }
            row.add("info", info);
            rows.add(row);
        }
        return StandInServer.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
    }
}
