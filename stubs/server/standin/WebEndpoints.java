// Part of the stand-in server: the web pages the app opens in its web screens (agreement and
// privacy pages of the login and about screens), served at GET <host>/html/...
package standin;

import java.nio.charset.StandardCharsets;

final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(final StandInServer server) {
        page(server.state, "html/user-agreement.html", "用户协议", "使用本应用即表示您同意以下条款。");
        page(server.state, "html/privacy-clause.html", "隐私政策", "我们仅收集提供服务所需的信息。");
    }

    private static void page(State state, String path, String title, String text) {
        state.files.put(path, ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
