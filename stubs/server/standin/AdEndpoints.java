// Part of the stand-in server: splash, feed ads, the reward-task screens, update, lottery.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AdEndpoints {
    /** The path of a placeholder app's installer or landing page: its package, its number, the kind of file. */
    private static final Pattern PLACEHOLDER_FILE = Pattern.compile("files/ad/(com\\.example\\.placeholder\\.app(\\d+))\\.(apk|html)");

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
        // the video of the TMSDK stand-in's placeholder app ads (their installers and pages: placeholderFile)
        state.files.put("files/ad/video.mp4", new byte[4096]);
    }

    /** What the TMSDK stand-in's placeholder app N leads to: files/ad/com.example.placeholder.appN.apk, its
     *  installer, or .html, its landing page (for the page ad); null for any other path. */
    static byte[] placeholderFile(String path) {
        Matcher m = PLACEHOLDER_FILE.matcher(path);
        if (!m.matches()) return null;
        if (m.group(3).equals("apk")) return HomeEndpoints.apk(m.group(1));
        return ("<html><head><title>占位应用" + m.group(2) + "</title></head><body><h1>占位应用" + m.group(2)
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
