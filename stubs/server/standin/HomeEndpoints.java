// Part of the stand-in server: home tab, feeds, reviews, videos, hot apps, game news, search.
package standin;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(final StandInServer server) {
    }
}
