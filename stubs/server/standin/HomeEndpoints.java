// Part of the stand-in server: home tab, feeds, reviews, videos, hot apps, game news, search.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        // a game's news page: its banner and its articles ("0": all games)
        server.on("api/info/game/all", call -> {
            String gameId = call.param("gameId");
            JsonObject page = StandInServer.page(out(server, byGame(articles(state), gameId)),
                    call.intParam("pageNo", 1), call.intParam("pageSize", 10));
            return StandInServer.obj("imageUrl", server.url("img/game" + gameId + "_banner.png"), "infos", page);
        });
        server.on("api/info/list", call -> StandInServer.page(out(server, byGame(articles(state), call.param("gameId"))),
                call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
        server.on("api/info/header", call -> {
            List<JsonObject> game = byGame(articles(state), call.param("gameId"));
            return StandInServer.obj("imageUrl", server.url("img/game" + call.param("gameId") + "_banner.png"),
                    "infoList", StandInServer.array(out(server, game.subList(0, Math.min(2, game.size())))));
        });
        server.on("api/info/page/list", call -> {
            List<JsonObject> list = call.param("gameId").isEmpty() ? articles(state) : byGame(articles(state), call.param("gameId"));
            if (call.param("isHot").equals("1")) list = hot(list, "isHot");
            return StandInServer.page(out(server, list), call.intParam("pageNo", 1), call.intParam("pageSize", 5));
        });
        // reviews
        server.on("api/evaluate/game/types", call -> {
            List<JsonObject> games = new ArrayList<>();
            JsonObject all = new JsonObject();
            all.addProperty("id", "0");
            all.addProperty("gid", "0");
            all.addProperty("gamename", "全部");
            all.addProperty("circleimage", server.url("img/game_all.png"));
            games.add(all);
            List<JsonObject> reviewed = reviewGames(server, state);
            games.addAll(reviewed.subList(0, Math.min(7, reviewed.size())));
            JsonObject info = new JsonObject();
            info.add("qddInfoGameList", StandInServer.array(games));
            info.add("qddInfoGameEvaluationList", StandInServer.array(out(server, hot(state.seed("home_reviews"), "ishotevaluation").subList(0, 4))));
            return info;
        });
        server.on("api/evaluate/list", call -> {
            List<JsonObject> list = state.seed("home_reviews");
            if (call.param("ishotevaluation").equals("true")) list = hot(list, "ishotevaluation");
            return StandInServer.page(out(server, list), call.intParam("pageNo", 1), call.intParam("pageSize", 4));
        });
        server.on("api/evaluate/home/list", call -> {
            JsonObject page = StandInServer.page(out(server, state.seed("home_reviews")), call.intParam("pageNo", 1), call.intParam("pageSize", 10));
            page.add("hotInfoList", StandInServer.array(new ArrayList<JsonObject>()));
            return page;
        });
        // the "all games" grid of the reviews tab
        server.on("api/game/pc", call -> StandInServer.array(reviewGames(server, state)));
        // videos: the recommended feed, or a game's (isHot "1": the hot ones only); videoId is the play URL
        for (JsonObject v : state.seed("home_videos")) {
            state.files.put("files/video/" + v.get("id").getAsString() + ".mp4", new byte[2048]);
        }
        server.on("api/video/list", call -> {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject v : byGame(state.seed("home_videos"), call.param("gameId"))) {
                if (call.param("isVideoRecommend").equals("1") && v.get("isVideoRecommend").getAsInt() != 1) continue;
                if (call.param("isHot").equals("1") && v.get("isHot").getAsInt() != 1) continue;
                JsonObject copy = v.deepCopy();
                copy.addProperty("videoId", server.url("files/video/" + v.get("id").getAsString() + ".mp4"));
                kept.add(copy);
            }
            return StandInServer.page(out(server, kept), call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        // hot apps: the hot strip and daily cards, the paged list; each app's installer is a file here
        for (JsonObject a : state.seed("home_apps")) {
            state.files.put(a.get("downloadAddress").getAsString(), apk(a.get("packageName").getAsString()));
        }
        server.on("api/app/hot/list", call -> {
            JsonObject lists = new JsonObject();
            lists.add("hotList", StandInServer.array(apps(server, hot(state.seed("home_apps"), "hot"))));
            lists.add("dailyPlayList", StandInServer.array(apps(server, hot(state.seed("home_apps"), "daily"))));
            return lists;
        });
        server.on("api/app/list", call -> StandInServer.page(apps(server, state.seed("home_apps")),
                call.intParam("pageNo", 1), call.intParam("pageSize", 20)));
        // a step of an app's download (1 downloaded, 2 installed, 3 registered, 4 launched); the
        // registration earns the app's points once
        server.on("api/app/status/report", call -> {
            JsonObject app = null;
            for (JsonObject a : state.seed("home_apps")) {
                if (a.get("id").getAsString().equals(call.param("appId"))) app = a;
            }
            int type = call.intParam("type", 0);
            if (app == null || type < 1 || type > 4) throw new StandInServer.ApiError("PARAM_ERROR", "参数错误");
            String step = (call.user == null ? "" : call.user.id) + ":" + call.param("appId") + ":" + type;
            boolean first = !state.appReports.contains(step);
            state.appReports.add(step);
            int integral = 0;
            if (type == 3 && first && call.user != null) {
                integral = app.get("integral").getAsInt();
                call.user.points += integral;
                app.addProperty("registerStatus", 1);
            }
            return StandInServer.obj("integral", integral);
        });
        // search
        server.on("api/search/hot/list", call -> StandInServer.array(state.seed("home_hot_keywords")));
        server.on("api/search/result", call -> {
            String keyword = call.param("keyword").trim();
            if (keyword.isEmpty()) {
                for (JsonObject k : state.seed("home_hot_keywords")) {
                    if (k.get("id").getAsString().equals(call.param("keywordId"))) keyword = k.get("keyname").getAsString();
                }
            }
            if (keyword.isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "请输入关键词");
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> all = articles(state);
            all.addAll(state.seed("home_reviews"));
            for (JsonObject a : all) {
                if (a.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())
                        || a.get("gamename").getAsString().equalsIgnoreCase(keyword)) found.add(a);
            }
            return StandInServer.page(out(server, found), call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
    }

    /** The games that have reviews, each leading to its first review (skipType 2, id of the review). */
    static List<JsonObject> reviewGames(StandInServer server, State state) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : state.seed("games")) {
            for (JsonObject review : state.seed("home_reviews")) {
                if (review.get("gid").getAsString().equals(game.get("gid").getAsString())) {
                    JsonObject copy = game.deepCopy();
                    copy.addProperty("id", review.get("id").getAsString());
                    copy.addProperty("skipType", 2);
                    games.add(copy);
                    break;
                }
            }
        }
        return games;
    }

    /** Apps with their image and download paths made URLs of this server. */
    static List<JsonObject> apps(StandInServer server, List<JsonObject> items) {
        List<JsonObject> copies = out(server, items);
        for (JsonObject copy : copies) copy.addProperty("downloadAddress", server.url(copy.get("downloadAddress").getAsString()));
        return copies;
    }

    /** An installer: a zip with a manifest entry naming the package, as an APK is. */
    static byte[] apk(String packageName) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.write(new byte[16 * 1024]);
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The news of the start's seed and the home area's own. */
    static List<JsonObject> articles(State state) {
        List<JsonObject> all = new ArrayList<>(state.seed("news"));
        all.addAll(state.seed("home_news"));
        return all;
    }

    static List<JsonObject> byGame(List<JsonObject> items, String gameId) {
        if (gameId.isEmpty() || gameId.equals("0")) return items;
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (gameId.equals(item.get("gid").getAsString())) kept.add(item);
        }
        return kept;
    }

    static List<JsonObject> hot(List<JsonObject> items, String flag) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.has(flag) && item.get(flag).getAsInt() == 1) kept.add(item);
        }
        return kept;
    }

    /** Copies with each seed image path ("img/...") made a URL of this server. */
    static List<JsonObject> out(StandInServer server, List<JsonObject> items) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("img/")) {
                    copy.addProperty(e.getKey(), server.url(e.getValue().getAsString()));
                }
            }
            copies.add(copy);
        }
        return copies;
    }
}
