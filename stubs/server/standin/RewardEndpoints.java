// Part of the stand-in server: daily sign-in, tasks, points, tickets, coupons, prizes, invites.
package standin;

final class RewardEndpoints {
    private RewardEndpoints() {
    }

    static void register(final StandInServer server) {
    }
}
