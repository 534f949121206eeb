// Part of the stand-in server: registers every area's endpoints.
package standin;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StandInServer server) {
        StartEndpoints.register(server);
        MineEndpoints.register(server);
        HomeEndpoints.register(server);
        DetailEndpoints.register(server);
        MatchEndpoints.register(server);
        RewardEndpoints.register(server);
        AdEndpoints.register(server);
        CommunityEndpoints.register(server);
        WebEndpoints.register(server);
        AttestationEndpoints.register(server);
    }
}
