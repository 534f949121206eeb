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
            games.addAll(state.seed("games").subList(0, 7));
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
