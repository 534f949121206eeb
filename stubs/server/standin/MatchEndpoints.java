// Part of the stand-in server: match schedule, match, league and team detail.
package standin;

final class MatchEndpoints {
    private MatchEndpoints() {
    }

    static void register(final StandInServer server) {
    }
}
