// Part of the stand-in server: what the app's start reaches (update check with the splash info,
// the home tab's game types and feed, the new-hand tasks, the red dots).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class StartEndpoints {
    /** The version the server offers; the app (versionCode 1) prompts only for a higher one. */
    public static String latestVersion = "1";
    /** 1: the offered version must be installed (the app's dialog cannot be closed). */
    public static int forceUpdate = 0;
    /** 1 while the app is under store review: no third-party splash ad, no cached splash image. */
    public static int examineStatus = 0;

    private StartEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        state.files.put("files/app-release.apk", apk());
        server.on("api/app/version/check", call -> {
            // the splash of the next start: the first live record of seed/ad_splash.json
            JsonObject live = null;
            for (JsonObject splash : state.seed("ad_splash")) {
                if (splash.get("status").getAsInt() == 1) {
                    live = splash;
                    break;
                }
            }
            JsonObject advert = live == null ? null : StandInServer.obj("imageurl", live.get("imageurl").getAsString(),
                    "skiptype", live.get("skiptype").getAsInt(), "skipcontent", live.get("skipcontent").getAsString());
            return StandInServer.obj("version", latestVersion, "downloadUrl", server.url("files/app-release.apk"),
                    "isForceUpdate", forceUpdate, "advertResp", advert,
                    "advertType", live == null ? 0 : live.get("advertType").getAsInt(),
                    "advertScreenShowType", live == null ? 0 : live.get("advertScreenShowType").getAsInt(),
                    "examineStatus", examineStatus, "touristMessage", "登录后可领取每日积分");
        });
        StandInServer.Endpoint gameTypes = call -> {
            List<JsonObject> games = state.seed("games");
            JsonObject info = new JsonObject();
            info.addProperty("title", "电竞头条");
            info.add("qddInfoGameList", StandInServer.array(games.subList(0, Math.min(7, games.size()))));
            // the grid's games, 8 a page ("换一换" sends the next pageNo)
            info.add("qddInfoGameList8", StandInServer.page(games, call.intParam("pageNo", 1), 8).get("list"));
            info.add("qddInfoAdvertDetailsList", StandInServer.array(state.seed("home_ads")));
            // the feed's page 1, as the list request serves it
            info.add("infoList", StandInServer.page(feed(state), 1, 10).get("list"));
            return info;
        };
        server.on("api/home/game/types", gameTypes);
        server.on("api/home/info/list", call -> StandInServer.page(feed(state), call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
        server.on("api/task/newbie/list", call -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject t : state.seed("newbie_tasks")) {
                JsonObject task = RewardEndpoints.newbie(state, call.user, t);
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

    /** The news with the live feed ad rows of seed/ad_feed.json at their places. */
    static List<JsonObject> feed(State state) {
        List<JsonObject> feed = new ArrayList<>(state.seed("news"));
        for (JsonObject ad : state.seed("ad_feed")) {
            if (ad.get("status").getAsInt() == 1) feed.add(Math.min(ad.get("position").getAsInt(), feed.size()), ad);
        }
        return feed;
    }

    /** The installer offered by the update: a zip with a manifest entry, as an APK is. */
    private static byte[] apk() {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
                byte[] filler = new byte[64 * 1024];
                new java.util.Random(7).nextBytes(filler);
                zip.write(filler);
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
