// Part of the stand-in server: splash, feed ads, the reward-task screens, update, lottery.
package standin;

final class AdEndpoints {
    private AdEndpoints() {
    }

    static void register(final StandInServer server) {
    }
}
