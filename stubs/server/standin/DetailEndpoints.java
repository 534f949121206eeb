// Part of the stand-in server: article and review detail, comments, likes, collects, reading reward, sharing.
package standin;

final class DetailEndpoints {
    private DetailEndpoints() {
    }

    static void register(final StandInServer server) {
    }
}
