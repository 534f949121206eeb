// Part of the stand-in server: splash, feed ads, the reward-task screens, update, lottery.
package standin;

import java.nio.charset.StandardCharsets;

final class AdEndpoints {
    private AdEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        // the page the splash image of seed/ad_splash.json leads to
        state.files.put("files/ad/season.html", ("<html><body><h1>新赛季开幕</h1><img src=\""
                + server.url("img/splash1.png") + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
        // the daily lottery page the main screen's prize icon opens (h5/...?Token=)
        state.files.put("h5/cat_active_grid/index.html", ("<html><body><h1>每日抽奖</h1><div id=\"grid\"></div>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
