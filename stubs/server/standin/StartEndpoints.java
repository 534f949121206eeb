// Part of the stand-in server: what the app's start reaches (update check with the splash info,
// the home tab's game types and feed, the new-hand tasks, the red dots).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StartEndpoints {
    /** The version the server offers; the app (versionCode 1) prompts only for a higher one. */
    static String latestVersion = "1";

    private StartEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/app/version/check", call -> {
            JsonObject splash = StandInServer.obj("imageurl", server.url("img/splash.png"), "skiptype", 1, "skipcontent", "");
            return StandInServer.obj("version", latestVersion, "downloadUrl", server.url("files/app-release.apk"),
                    "isForceUpdate", 0, "advertResp", splash, "advertType", 0, "advertScreenShowType", 1,
                    "examineStatus", 0, "touristMessage", "登录后可领取每日积分");
        });
        StandInServer.Endpoint gameTypes = call -> {
            List<JsonObject> games = state.seed("games");
            JsonObject info = new JsonObject();
            info.addProperty("title", "电竞头条");
            info.add("qddInfoGameList", StandInServer.array(games.subList(0, Math.min(7, games.size()))));
            // the grid's games, 8 a page ("换一换" sends the next pageNo)
            info.add("qddInfoGameList8", StandInServer.page(games, call.intParam("pageNo", 1), 8).get("list"));
            info.add("qddInfoAdvertDetailsList", StandInServer.array(state.seed("home_ads")));
            info.add("infoList", StandInServer.array(state.seed("news").subList(0, 3)));
            return info;
        };
        server.on("api/home/game/types", gameTypes);
        server.on("api/home/info/list", call ->
                StandInServer.page(state.seed("news"), call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
        server.on("api/task/newbie/list", call -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject task : state.seed("newbie_tasks")) {
                if (task.get("iscomplete").getAsInt() == 0) open.add(task);
            }
            return StandInServer.array(open);
        });
        server.on("api/message/unread/count", call -> {
            State.User user = call.user;
            return StandInServer.obj("myMessageNoReadNum", user == null ? 0 : user.unreadMessages,
                    "activityMessageNoReadNum", user == null ? 0 : user.unreadActivity,
                    "exchangeTicketNoReadNum", user == null ? 0 : user.unreadTickets);
        });
    }
}
