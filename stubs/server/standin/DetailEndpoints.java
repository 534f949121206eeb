// Part of the stand-in server: article and review detail, comments, likes, collects, reading reward, sharing.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DetailEndpoints {
    /** Seconds of reading before the reward (they count toward the day's reading time), and the points it grants. */
    static final int READ_SECONDS = 60;
    static final int READ_POINTS = 10;

    private DetailEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/info/detail", call -> detail(server, call, "information"));
        server.on("api/evaluate/detail", call -> detail(server, call, "evaluation"));
        server.on("api/content/operate", call -> {
            State.User user = call.requireUser();
            String dataType = call.param("dataType");
            String op = call.param("operationType");
            String id = call.param("contentId");
            JsonObject item = "comment".equals(dataType) ? comment(state, id) : news(state, id);
            if (item == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "内容不存在");
            Set<Integer> marked = marks(state, op + ":" + dataType + ":" + id);
            boolean cancel = "1".equals(call.param("isCancel"));
            if (cancel ? !marked.remove(user.id) : !marked.add(user.id)) {
                throw new StandInServer.ApiError("REPEAT_OPERATE", cancel ? "还未操作" : "已经操作过了");
            }
            if ("like".equals(op)) count(item, "likeNum", cancel ? -1 : 1);
            if ("collection".equals(op)) return cancel ? "取消收藏" : "收藏成功";
            return cancel ? "取消点赞" : "点赞成功";
        });
        server.on("api/info/read/gold", call -> {
            State.User user = call.requireUser();
            String id = call.param("infoId");
            if (news(state, id) == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "内容不存在");
            if (!marks(state, "read:" + call.param("type") + ":" + id).add(user.id)) {
                throw new StandInServer.ApiError("REPEAT_OPERATE", "已经领取过阅读奖励");
            }
            boolean review = "2".equals(call.param("type"));
            RewardEndpoints.addPoints(user, READ_POINTS, review ? "阅读评测" : "阅读资讯");
            RewardEndpoints.read(user.reward, READ_SECONDS);
            // the day's reading tasks count the items read: articles (阅读文章, 8), reviews (阅读攻略, 9)
            RewardEndpoints.progress(user.reward).merge(review ? 9 : 8, 1, Integer::sum);
            return String.valueOf(READ_POINTS);
        });
        server.on("api/comment/list", call -> {
            String infoId = call.param("infoId");
            boolean replies = "2".equals(call.param("type"));
            String fid = call.param("fid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : state.seed("detail_comments")) {
                String cFid = c.get("fid").getAsString();
                if (replies ? !cFid.equals(fid) : !cFid.isEmpty()) continue;
                if (!replies && !(c.get("infoId").getAsString().equals(infoId)
                        && c.get("infoType").getAsString().equals(call.param("relationType")))) continue;
                if (call.user != null && marks(state, "dislike:3:" + c.get("id").getAsString()).contains(call.user.id)) continue;
                found.add(shown(server, c, call.user));
            }
            return StandInServer.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 20));
        });
        server.on("api/comment/send", call -> {
            State.User user = call.requireUser();
            String content = call.param("content").trim();
            if (content.isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "评论内容不能为空");
            List<JsonObject> comments = state.seed("detail_comments");
            JsonObject parent = null;
            String fid = call.param("fid");
            if (!fid.isEmpty() && (parent = comment(state, fid)) == null) {
                throw new StandInServer.ApiError("INFO_NOT_EXIST", "评论不存在");
            }
            int next = 5001;
            for (JsonObject c : comments) next = Math.max(next, c.get("id").getAsInt() + 1);
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(next));
            c.addProperty("infoId", call.param("infoId"));
            c.addProperty("infoType", call.param("relationType"));
            c.addProperty("content", content);
            c.addProperty("uid", String.valueOf(user.id));
            c.addProperty("userName", user.uname);
            c.addProperty("createtime", System.currentTimeMillis());
            c.addProperty("likeNum", 0);
            c.addProperty("headPhoto", user.headImage.isEmpty() ? "img/head" + user.id + ".png" : user.headImage);
            c.addProperty("replyNum", 0);
            c.addProperty("fid", fid);
            c.addProperty("isLike", 0);
            c.addProperty("authStatus", user.authStatus);
            JsonObject target = comment(state, call.param("targetCommentId"));
            if (target != null) {
                c.addProperty("targetCommentId", target.get("id").getAsString());
                c.addProperty("targetUid", target.get("uid").getAsString());
                c.addProperty("targetUserName", target.get("userName").getAsString());
                c.addProperty("targetContent", target.get("content").getAsString());
            }
            comments.add(0, c);
            if (parent != null) {
                count(parent, "replyNum", 1);
            } else {
                JsonObject item = news(state, call.param("infoId"));
                if (item != null) count(item, "commentNum", 1);
            }
            boolean first = marks(state, "commentPoints:" + call.param("infoId")).add(user.id);
            if (first) user.points += 5;
            JsonObject answer = new JsonObject();
            answer.addProperty("isAddIntegral", first ? 1 : 0);
            answer.addProperty("integralNum", first ? 5 : 0);
            answer.addProperty("integralToast", first ? "评论成功，积分+5" : "");
            answer.addProperty("replyNum", parent == null ? 0 : parent.get("replyNum").getAsInt());
            return answer;
        });
        server.on("api/comment/detail", call -> {
            JsonObject c = comment(state, call.param("commentId"));
            if (c == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "评论不存在");
            return shown(server, c, call.user);
        });
        server.on("api/comment/report", call -> {
            State.User user = call.requireUser();
            if (comment(state, call.param("id")) == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "评论不存在");
            state.commentReports.add(StandInServer.obj("id", call.param("id"), "uid", user.id,
                    "sensitiveLevel", call.param("sensitiveLevel")));
            return "举报成功";
        });
        server.on("api/info/dislike", call -> {
            State.User user = call.requireUser();
            marks(state, "dislike:" + call.param("type") + ":" + call.param("infoid")).add(user.id);
            return null;
        });
        server.on("api/detail/advert", call -> {
            JsonObject item = news(state, call.param("dataId"));
            if (item == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "内容不存在");
            String gid = item.get("gid").getAsString();
            JsonObject related = null;
            for (JsonObject n : state.seed("news")) {
                if (n.get("gid").getAsString().equals(gid) && n != item) {
                    related = n;
                    break;
                }
            }
            JsonObject app = null;
            for (JsonObject a : state.seed("detail_apps")) {
                if (a.get("gid").getAsString().equals(gid)) {
                    app = a.deepCopy();
                    for (String key : new String[]{"appLogo", "bigImgUrl", "downloadAddress"}) {
                        app.addProperty(key, server.url(a.get(key).getAsString()));
                    }
                }
            }
            JsonObject advert = new JsonObject();
            advert.add("advertInfo", related);
            advert.add("appInfo", app);
            return advert;
        });
    }

    private static JsonObject detail(StandInServer server, StandInServer.Call call, String dataType) throws StandInServer.ApiError {
        State state = server.state;
        String id = call.param("id");
        JsonObject item = news(state, id);
        if (item == null) throw new StandInServer.ApiError("INFO_NOT_EXIST", "这条资讯已离家出走");
        count(item, "browseNum", 1);
        State.User user = call.user;
        String type = "information".equals(dataType) ? "1" : "2";
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", item.get("title").getAsString());
        d.addProperty("source", item.get("userName").getAsString());
        d.addProperty("createTime", item.get("createTime").getAsLong() * 1000);
        d.addProperty("countDownSecond", READ_SECONDS);
        boolean read = user != null && marks(state, "read:" + type + ":" + id).contains(user.id);
        d.addProperty("getIntegral", read);
        d.addProperty("finishedWatchTask", read);
        d.addProperty("browseNum", item.get("browseNum").getAsString());
        d.addProperty("isLogin", user == null ? 0 : 1);
        d.addProperty("shareLink", server.url("share/" + id));
        d.addProperty("isvideo", item.has("videoUrl") || item.get("resourceType").getAsInt() == 3);
        d.addProperty("shareTitle", item.get("title").getAsString());
        d.addProperty("shareDesc", item.get("summary").getAsString());
        String image = item.get("imageUrl").getAsString();
        d.addProperty("shareImg", image.startsWith("img/") ? server.url(image) : image);
        d.addProperty("isOriginal", 1);
        d.addProperty("gameName", item.get("gamename").getAsString());
        d.addProperty("gameImg", server.url("img/game" + item.get("gid").getAsString() + ".png"));
        d.addProperty("collection", user != null && marks(state, "collection:" + dataType + ":" + id).contains(user.id));
        d.addProperty("like", user != null && marks(state, "like:" + dataType + ":" + id).contains(user.id));
        d.addProperty("likeNum", item.get("likeNum").getAsInt());
        d.addProperty("commentNum", item.get("commentNum").getAsInt());
        return d;
    }

    /** A comment as the user sees it: image URLs on this server, the user's own like. */
    private static JsonObject shown(StandInServer server, JsonObject c, State.User user) {
        JsonObject s = c.deepCopy();
        s.addProperty("headPhoto", server.url(c.get("headPhoto").getAsString()));
        s.addProperty("isLike", user != null
                && marks(server.state, "like:comment:" + c.get("id").getAsString()).contains(user.id) ? 1 : 0);
        return s;
    }

    /** An item of any feed: the news, the home area's game news, reviews and videos. */
    static JsonObject news(State state, String id) {
        for (String feed : new String[]{"news", "home_news", "home_reviews", "home_videos"}) {
            for (JsonObject n : state.seed(feed)) {
                if (n.get("id").getAsString().equals(id)) return n;
            }
        }
        return null;
    }

    static JsonObject comment(State state, String id) {
        for (JsonObject c : state.seed("detail_comments")) {
            if (c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    /** The users who did one thing to one item, e.g. "like:information:1001". */
    static Set<Integer> marks(State state, String key) {
        Set<Integer> users = state.detailMarks.get(key);
        if (users == null) state.detailMarks.put(key, users = new HashSet<>());
        return users;
    }

    private static void count(JsonObject item, String field, int delta) {
        int value = Math.max(0, item.get(field).getAsInt() + delta);
        if (item.get(field).getAsJsonPrimitive().isString()) {
            item.addProperty(field, String.valueOf(value));
        } else {
            item.addProperty(field, value);
        }
    }
}
