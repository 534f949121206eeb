// Part of the stand-in server: match schedule, match, league and team detail.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class MatchEndpoints {
    /** Days with matches that one schedule answer holds. */
    static final int DAYS_PER_LOAD = 2;
    static final long DAY = 24L * 3600 * 1000;

    private MatchEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/match/schedule/list", call -> schedule(server, call));
        server.on("api/match/calendar/count", call -> {
            long from = dayStart(Long.parseLong(nz(call.param("startTime"), "0")));
            long to = dayStart(Long.parseLong(nz(call.param("endTime"), "0"))) + DAY;
            TreeMap<String, String> counts = new TreeMap<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject m : state.seed("match_matches")) {
                long t = startTime(m);
                if (t < from || t >= to) continue;
                String key = f.format(new Date(t));
                counts.put(key, String.valueOf(Integer.parseInt(counts.getOrDefault(key, "0")) + 1));
            }
            return counts;
        });
        server.on("api/match/detail", call -> {
            JsonObject m = match(state, call.param("matchId"));
            JsonObject info = new JsonObject();
            info.add("baseInfo", matchInfo(server, m));
            JsonArray videos = new JsonArray();
            if (m.get("status").getAsInt() == 1) {
                for (String name : new String[]{"官方直播", "备用直播"}) {
                    videos.add(StandInServer.obj("name", name, "match_id", m.get("match_id").getAsString(),
                            "url", server.url("live/" + m.get("match_id").getAsString() + "/" + videos.size() + ".html")));
                }
            }
            info.add("liveVideos", videos);
            info.addProperty("imgUrl", server.url("img/match_bg.png"));
            return info;
        });
        server.on("api/match/battle/list", call -> {
            JsonArray out = new JsonArray();
            for (String id : call.param("battleId").split(",")) {
                if (id.trim().isEmpty()) continue;
                out.add(battle(server, id.trim()));
            }
            return out;
        });
        server.on("api/match/before", call -> before(server, match(state, call.param("matchId"))));
        server.on("api/match/whole/index", call -> {
            JsonObject m = match(state, call.param("matchId"));
            JsonArray out = new JsonArray();
            for (JsonObject row : state.seed("match_index")) {
                if (row.get("match_id").getAsLong() != m.get("match_id").getAsLong()) continue;
                JsonObject r = row.deepCopy();
                r.remove("match_id");
                for (JsonElement o : r.getAsJsonArray("options")) {
                    JsonObject opt = o.getAsJsonObject();
                    JsonObject team = team(state, m.get(opt.remove("side").getAsString().equals("a") ? "team_a_id" : "team_b_id").getAsString());
                    opt.addProperty("team_id", team.get("team_id").getAsString());
                    opt.addProperty("name", team.get("short_name").getAsString());
                }
                out.add(r);
            }
            return out;
        });
        server.on("api/match/advert", call -> new JsonArray());
        server.on("api/league/matches", call -> {
            JsonObject league = league(state, call.param("leagueId"));
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject m : state.seed("match_matches")) {
                if (m.get("league_id").getAsLong() == league.get("league_id").getAsLong()) matches.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("league", leagueInfo(server, league));
            JsonArray strip = new JsonArray();
            for (JsonObject m : matches) strip.add(matchInfo(server, m));
            out.add("matchSchedule", strip);
            out.add("groupMatch", grouped(server, matches));
            return out;
        });
        server.on("api/team/matches", call -> {
            String teamId = call.param("id");
            team(state, teamId);
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject m : state.seed("match_matches")) {
                if ((call.param("leagueId").isEmpty() || m.get("league_id").getAsString().equals(call.param("leagueId")))
                        && (m.get("team_a_id").getAsString().equals(teamId) || m.get("team_b_id").getAsString().equals(teamId))) {
                    matches.add(m);
                }
            }
            return grouped(server, matches);
        });
        server.on("api/league/rank", call -> {
            JsonObject league = league(state, call.param("leagueId"));
            JsonObject out = new JsonObject();
            JsonObject groups = league.getAsJsonObject("groups");
            for (String stage : groups.keySet()) {
                JsonObject subs = new JsonObject();
                for (String sub : groups.getAsJsonObject(stage).keySet()) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement id : groups.getAsJsonObject(stage).getAsJsonArray(sub)) {
                        int[] wl = record(state, id.getAsString(), league.get("league_id").getAsLong());
                        JsonObject row = StandInServer.obj("team_id", Long.parseLong(id.getAsString()), "win_count", wl[0],
                                "lost_count", wl[1], "score", wl[0] * 3, "stage", stage, "type_name", sub,
                                "league_id", league.get("league_id").getAsLong());
                        row.add("team", teamInfo(server, team(state, id.getAsString()), false));
                        rows.add(row);
                    }
                    rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("score").getAsInt()));
                    subs.add(sub, StandInServer.array(rows));
                }
                out.add(stage, subs);
            }
            return out;
        });
        server.on("api/league/team/data", call -> teamData(server, league(state, call.param("leagueId"))));
        server.on("api/league/player/data", call -> playerData(server, league(state, call.param("leagueId"))));
        server.on("api/league/hero/data", call -> heroData(server, league(state, call.param("leagueId"))));
        server.on("api/team/detail", call -> {
            JsonObject team = team(state, call.param("id"));
            JsonObject league = league(state, nz(call.param("leagueId"), team.get("league_id").getAsString()));
            int[] wl = record(state, team.get("team_id").getAsString(), league.get("league_id").getAsLong());
            JsonObject out = new JsonObject();
            out.add("league", leagueInfo(server, league));
            out.add("team", teamInfo(server, team, true));
            out.addProperty("gameCount", String.valueOf(wl[0] + wl[1]));
            out.addProperty("winCount", String.valueOf(wl[0]));
            out.addProperty("failCount", String.valueOf(wl[1]));
            out.addProperty("winRate", wl[0] + wl[1] == 0 ? 0 : (double) wl[0] / (wl[0] + wl[1]));
            return out;
        });
        // Comments under a match: relationType 3 (pre-game page) and 4 (live page).
        // a match's comments (relationType 3 and 4) are kept here; the others by DetailEndpoints
        final StandInServer.Endpoint itemList = server.endpoint("api/comment/list");
        final StandInServer.Endpoint itemSend = server.endpoint("api/comment/send");
        server.on("api/comment/list", call -> isMatch(call) ? commentList(server, call) : itemList.handle(call));
        server.on("api/comment/send", call -> isMatch(call) ? commentSend(server, call) : itemSend.handle(call));
    }

    // ---- schedule ----

    /**
     * Matches of the type (-1 all, 0 upcoming, 1 live, 2 finished) by day, DAYS_PER_LOAD days
     * with matches at a time: from the date (or today) on a first load or a date pick (the last
     * days up to it for finished), after it for pullType 1, before it for pullType 2.
     * Live matches come all at once.
     */
    static Object schedule(StandInServer server, StandInServer.Call call) throws StandInServer.ApiError {
        int type = call.intParam("type", -1);
        int pull = call.intParam("pullType", 0);
        long date = Long.parseLong(nz(call.param("date"), String.valueOf(System.currentTimeMillis())));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject m : server.state.seed("match_matches")) {
            if (type < 0 || m.get("status").getAsInt() == type) matches.add(m);
        }
        matches.sort(Comparator.comparingLong(MatchEndpoints::startTime));
        if (type == 1) return groupedByDayAndLeague(server, matches);
        TreeMap<Long, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject m : matches) days.computeIfAbsent(dayStart(startTime(m)), d -> new ArrayList<>()).add(m);
        List<Long> picked = new ArrayList<>();
        if (pull == 1) {
            for (Long d : days.keySet()) if (d > dayStart(date) && picked.size() < DAYS_PER_LOAD) picked.add(d);
        } else if (pull == 2) {
            for (Long d : days.descendingKeySet()) if (d < dayStart(date) && picked.size() < DAYS_PER_LOAD) picked.add(0, d);
        } else if (type == 2) {
            for (Long d : days.descendingKeySet()) if (d <= dayStart(date) && picked.size() < DAYS_PER_LOAD) picked.add(0, d);
        } else {
            for (Long d : days.keySet()) if (d >= dayStart(date) && picked.size() < DAYS_PER_LOAD) picked.add(d);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Long d : picked) out.addAll(days.get(d));
        return groupedByDayAndLeague(server, out);
    }

    /** [{league, matchList}] for each day and league in turn. */
    static JsonArray groupedByDayAndLeague(StandInServer server, List<JsonObject> matches) throws StandInServer.ApiError {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            groups.computeIfAbsent(dayStart(startTime(m)) + "/" + m.get("league_id").getAsString(), k -> new ArrayList<>()).add(m);
        }
        JsonArray out = new JsonArray();
        for (List<JsonObject> group : groups.values()) {
            JsonObject g = new JsonObject();
            g.add("league", leagueInfo(server, league(server.state, group.get(0).get("league_id").getAsString())));
            JsonArray list = new JsonArray();
            for (JsonObject m : group) list.add(matchInfo(server, m));
            g.add("matchList", list);
            out.add(g);
        }
        return out;
    }

    /** {stage: {group: [matches]}} */
    static JsonObject grouped(StandInServer server, List<JsonObject> matches) {
        JsonObject out = new JsonObject();
        for (JsonObject m : matches) {
            String stage = m.get("stage").getAsString(), group = nz(m.get("group").getAsString(), stage);
            if (!out.has(stage)) out.add(stage, new JsonObject());
            if (!out.getAsJsonObject(stage).has(group)) out.getAsJsonObject(stage).add(group, new JsonArray());
            out.getAsJsonObject(stage).getAsJsonArray(group).add(matchInfo(server, m));
        }
        return out;
    }

    // ---- the records ----

    static JsonObject match(State state, String id) throws StandInServer.ApiError {
        for (JsonObject m : state.seed("match_matches")) if (m.get("match_id").getAsString().equals(id)) return m;
        throw new StandInServer.ApiError("NOT_FOUND", "比赛不存在");
    }

    static JsonObject league(State state, String id) throws StandInServer.ApiError {
        for (JsonObject l : state.seed("match_leagues")) if (l.get("league_id").getAsString().equals(id)) return l;
        throw new StandInServer.ApiError("NOT_FOUND", "赛事不存在");
    }

    static JsonObject team(State state, String id) throws StandInServer.ApiError {
        for (JsonObject t : state.seed("match_teams")) if (t.get("team_id").getAsString().equals(id)) return t;
        throw new StandInServer.ApiError("NOT_FOUND", "战队不存在");
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The seed keeps days relative to today, so the schedule is current whenever it runs. */
    static long startTime(JsonObject m) {
        String[] hm = m.get("time").getAsString().split(":");
        return dayStart(System.currentTimeMillis()) + m.get("day").getAsInt() * DAY
                + (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) * 60000L;
    }

    static JsonObject leagueInfo(StandInServer server, JsonObject l) {
        long today = dayStart(System.currentTimeMillis());
        JsonObject o = StandInServer.obj("league_id", l.get("league_id").getAsLong(), "name", l.get("name").getAsString(),
                "short_name", l.get("short_name").getAsString(), "name_en", l.get("name_en").getAsString(),
                "logo", server.url(l.get("logo").getAsString()), "status", l.get("status").getAsInt(),
                "start_time", today + l.get("dayStart").getAsInt() * DAY, "end_time", today + l.get("dayEnd").getAsInt() * DAY,
                "organizer", l.get("organizer").getAsString(), "address", l.get("address").getAsString());
        return o;
    }

    static JsonObject teamInfo(StandInServer server, JsonObject t, boolean players) {
        JsonObject o = StandInServer.obj("team_id", t.get("team_id").getAsString(), "name", t.get("name").getAsString(),
                "short_name", t.get("short_name").getAsString(), "name_en", t.get("name_en").getAsString(),
                "logo", server.url(t.get("logo").getAsString()));
        if (players) {
            JsonArray list = new JsonArray();
            for (JsonElement p : t.getAsJsonArray("player")) {
                JsonObject player = p.getAsJsonObject().deepCopy();
                player.addProperty("avatar", server.url("img/player_" + player.get("player_id").getAsString() + ".png"));
                list.add(player);
            }
            o.add("player", list);
        }
        return o;
    }

    static JsonObject matchInfo(StandInServer server, JsonObject m) {
        State state = server.state;
        JsonObject o = StandInServer.obj("match_id", m.get("match_id").getAsLong(), "league_id", m.get("league_id").getAsLong(),
                "team_a_id", m.get("team_a_id").getAsLong(), "team_b_id", m.get("team_b_id").getAsLong(),
                "start_time", startTime(m), "round_name", m.get("round_name").getAsString(),
                "round_son_name", m.get("group").getAsString(), "bo", m.get("bo").getAsInt(), "status", m.get("status").getAsInt(),
                "team_a_score", m.get("team_a_score").getAsInt(), "team_b_score", m.get("team_b_score").getAsInt());
        try {
            o.add("team_a", teamInfo(server, team(state, m.get("team_a_id").getAsString()), false));
            o.add("team_b", teamInfo(server, team(state, m.get("team_b_id").getAsString()), false));
            o.add("league", leagueInfo(server, league(state, m.get("league_id").getAsString())));
        } catch (StandInServer.ApiError e) {
            throw new IllegalStateException(e);
        }
        JsonArray battles = new JsonArray();
        int games = m.get("team_a_score").getAsInt() + m.get("team_b_score").getAsInt() + (m.get("status").getAsInt() == 1 ? 1 : 0);
        for (int i = 1; m.get("status").getAsInt() > 0 && i <= games; i++) {
            battles.add(StandInServer.obj("battle_id", m.get("match_id").getAsString() + i, "index", String.valueOf(i),
                    "match_id", m.get("match_id").getAsString(), "status", m.get("status").getAsInt() == 1 && i == games ? "1" : "2",
                    "duration", String.valueOf(1500 + i * 120)));
        }
        o.add("battle_list", battles);
        return o;
    }

    /** Wins and losses of a team in the league's finished matches. */
    static int[] record(State state, String teamId, long leagueId) {
        int[] wl = new int[2];
        for (JsonObject m : state.seed("match_matches")) {
            if (m.get("status").getAsInt() != 2 || m.get("league_id").getAsLong() != leagueId) continue;
            String winner = winner(m);
            if (m.get("team_a_id").getAsString().equals(teamId) || m.get("team_b_id").getAsString().equals(teamId)) {
                wl[winner.equals(teamId) ? 0 : 1]++;
            }
        }
        return wl;
    }

    static String winner(JsonObject m) {
        return m.get(m.get("team_a_score").getAsInt() > m.get("team_b_score").getAsInt() ? "team_a_id" : "team_b_id").getAsString();
    }

    static String nz(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    // ---- battles: the data of each game, made from the battle id so it is the same each time ----

    static JsonObject battle(StandInServer server, String battleId) throws StandInServer.ApiError {
        State state = server.state;
        String matchId = battleId.substring(0, battleId.length() - 1);
        int index = Integer.parseInt(battleId.substring(battleId.length() - 1));
        JsonObject m = match(state, matchId);
        Random r = new Random(Long.parseLong(battleId));
        List<JsonObject> heroes = state.seed("match_heroes");
        String[] teamIds = {m.get("team_a_id").getAsString(), m.get("team_b_id").getAsString()};
        // game i is won by team a while it has wins to give, as the final score says
        boolean aWins = index <= m.get("team_a_score").getAsInt();
        JsonObject out = StandInServer.obj("match_id", matchId, "battle_id", battleId, "index", index,
                "duration", 1500 + index * 120, "status", "2");
        JsonArray teamStats = new JsonArray(), players = new JsonArray(), eco = new JsonArray(), xp = new JsonArray();
        int[] money = new int[2];
        int[] damage = new int[10], taken = new int[10], gold = new int[10];
        for (int p = 0; p < 10; p++) {
            damage[p] = 8000 + r.nextInt(20000);
            taken[p] = 8000 + r.nextInt(20000);
            gold[p] = 7000 + r.nextInt(7000);
            money[p / 5] += gold[p];
        }
        for (int t = 0; t < 2; t++) {
            boolean win = (t == 0) == aWins;
            JsonObject ts = StandInServer.obj("team_id", teamIds[t], "team_name", team(state, teamIds[t]).get("name").getAsString(),
                    "side", t == 0 ? "blue" : "red", "kill_count", String.valueOf(win ? 15 + r.nextInt(10) : 5 + r.nextInt(8)),
                    "money", String.valueOf(money[t]), "tower_success_count", String.valueOf(win ? 9 : 3),
                    "big_dragon_count", String.valueOf(win ? 1 : 0), "small_dragon_count", String.valueOf(win ? 3 : 1),
                    "inhibitor_success_count", String.valueOf(win ? 2 : 0), "is_win", win ? "1" : "0",
                    "is_first_blood", win, "is_first_big_dragon", win, "is_first_small_dragon", !win, "is_first_tower", win,
                    "is_ten_kills", win, "is_five_kills", !win, "battle_id", battleId);
            JsonArray picks = new JsonArray();
            for (int p = 0; p < 5; p++) {
                JsonObject hero = heroes.get((index + t * 5 + p) % heroes.size());
                picks.add(StandInServer.obj("name", hero.get("name").getAsString(), "avatar", server.url("img/hero_" + hero.get("hero_id").getAsString() + ".png")));
            }
            ts.add("pick_list", picks);
            teamStats.add(ts);
            JsonArray teamPlayers = team(state, teamIds[t]).getAsJsonArray("player");
            int teamDamage = 0, teamTaken = 0;
            for (int p = 0; p < 5; p++) {
                teamDamage += damage[t * 5 + p];
                teamTaken += taken[t * 5 + p];
            }
            for (int p = 0; p < 5; p++) {
                int k = t * 5 + p;
                JsonObject player = teamPlayers.get(p).getAsJsonObject();
                JsonObject hero = heroes.get((index + k) % heroes.size());
                int kills = r.nextInt(8), deaths = r.nextInt(6), assists = r.nextInt(12);
                JsonObject ps = StandInServer.obj("team_id", teamIds[t], "player_id", player.get("player_id").getAsString(),
                        "player_name", player.get("nick_name").getAsString(), "hero_id", hero.get("hero_id").getAsString(),
                        "hero_name", hero.get("name").getAsString(), "hero_avatar", server.url("img/hero_" + hero.get("hero_id").getAsString() + ".png"),
                        "hero_level", String.valueOf(13 + r.nextInt(6)), "kill_count", String.valueOf(kills),
                        "death_count", String.valueOf(deaths), "assist_count", String.valueOf(assists),
                        "kda", String.format("%.1f", (kills + assists) / (float) Math.max(1, deaths)),
                        "damage_count", damage[k], "damage_percent", damage[k] * 100f / teamDamage,
                        "damage_taken_count", taken[k], "damage_taken_percent", taken[k] * 100f / teamTaken,
                        "money_count", gold[k], "money_percent", gold[k] * 100f / money[t], "battle_id", battleId);
                JsonArray equips = new JsonArray();
                for (int e = 0; e < 6; e++) equips.add(StandInServer.obj("image", server.url("img/equip_" + ((k + e) % 12) + ".png")));
                ps.add("equipList", equips);
                players.add(ps);
            }
        }
        int diff = 0, xd = 0, end = money[0] - money[1];
        for (int minute = 0; minute <= 25; minute += 5) {
            eco.add(StandInServer.obj("time", String.valueOf(minute * 60), "diff", String.valueOf(diff)));
            xp.add(StandInServer.obj("time", String.valueOf(minute * 60), "diff", String.valueOf(xd)));
            // the gold lead wanders toward the teams' money difference and ends at it
            diff = minute == 20 ? end : end * (minute + 5) / 25 + r.nextInt(1201) - 600;
            xd += (aWins ? 1 : -1) * (200 + r.nextInt(600));
        }
        out.add("team_stats", teamStats);
        out.add("player_stats", players);
        out.add("economic_diff", eco);
        out.add("xp_diff", xp);
        return out;
    }

    // ---- pre-match analysis, from the finished matches ----

    static JsonArray before(StandInServer server, JsonObject m) throws StandInServer.ApiError {
        State state = server.state;
        String a = m.get("team_a_id").getAsString(), b = m.get("team_b_id").getAsString();
        JsonObject out = new JsonObject();
        for (String side : new String[]{"a", "b"}) {
            JsonObject t = team(state, side.equals("a") ? a : b);
            out.addProperty("team_" + side + "_id", t.get("team_id").getAsString());
            out.addProperty("team_" + side + "_name", t.get("name").getAsString());
            out.addProperty("team_" + side + "_short_name", t.get("short_name").getAsString());
            out.addProperty("team_" + side + "_name_en", t.get("name_en").getAsString());
        }
        int[] wins = new int[2];
        JsonArray records = new JsonArray();
        List<JsonObject> recentA = new ArrayList<>(), recentB = new ArrayList<>();
        for (JsonObject x : state.seed("match_matches")) {
            if (x.get("status").getAsInt() != 2) continue;
            String xa = x.get("team_a_id").getAsString(), xb = x.get("team_b_id").getAsString();
            if ((xa.equals(a) && xb.equals(b)) || (xa.equals(b) && xb.equals(a))) {
                wins[winner(x).equals(a) ? 0 : 1]++;
                records.add(gameRecord(server, x, false));
            }
            if (xa.equals(a) || xb.equals(a)) recentA.add(x);
            if (xa.equals(b) || xb.equals(b)) recentB.add(x);
        }
        out.add("battle_stats", StandInServer.obj("team_a_win_count", wins[0], "team_a_lose_count", wins[1],
                "team_b_win_count", wins[1], "team_b_lose_count", wins[0]));
        out.getAsJsonObject("battle_stats").add("records", records);
        for (String side : new String[]{"a", "b"}) {
            JsonArray recent = new JsonArray();
            for (JsonObject x : side.equals("a") ? recentA : recentB) recent.add(gameRecord(server, x, true));
            JsonObject stats = new JsonObject();
            stats.add("matches", recent);
            out.add("team_" + side + "_recent_stats", stats);
            out.add("team_" + side + "_hero_stats", heroStats(server, side.equals("a") ? a : b));
        }
        JsonArray list = new JsonArray();
        list.add(out);
        return list;
    }

    static JsonObject gameRecord(StandInServer server, JsonObject x, boolean teams) throws StandInServer.ApiError {
        String winner = winner(x);
        boolean aWon = winner.equals(x.get("team_a_id").getAsString());
        JsonObject r = StandInServer.obj("match_time", startTime(x), "duration", 1800 + (int) (x.get("match_id").getAsLong() % 7) * 60,
                "win_team_id", winner, "first_blood_team_id", winner, "ten_kill_team_id", winner,
                "team_a_kill_count", aWon ? 18 : 9, "team_b_kill_count", aWon ? 9 : 18,
                "league_name", league(server.state, x.get("league_id").getAsString()).get("name").getAsString());
        if (teams) {
            for (String side : new String[]{"a", "b"}) {
                JsonObject t = team(server.state, x.get("team_" + side + "_id").getAsString());
                r.addProperty("team_" + side + "_id", t.get("team_id").getAsString());
                r.addProperty("team_" + side + "_name", t.get("name").getAsString());
                r.addProperty("team_" + side + "_short_name", t.get("short_name").getAsString());
                r.addProperty("team_" + side + "_logo", server.url(t.get("logo").getAsString()));
            }
        }
        return r;
    }

    /** Picks, bans and win rates of heroes over the team's finished games, sorted as each list says. */
    static JsonObject heroStats(StandInServer server, String teamId) throws StandInServer.ApiError {
        Map<String, int[]> picks = new TreeMap<>(), bans = new TreeMap<>();
        for (JsonObject x : server.state.seed("match_matches")) {
            if (x.get("status").getAsInt() != 2) continue;
            boolean mine = x.get("team_a_id").getAsString().equals(teamId) || x.get("team_b_id").getAsString().equals(teamId);
            if (!mine) continue;
            for (JsonElement be : matchInfo(server, x).getAsJsonArray("battle_list")) {
                JsonObject battle = battle(server, be.getAsJsonObject().get("battle_id").getAsString());
                for (JsonElement te : battle.getAsJsonArray("team_stats")) {
                    JsonObject ts = te.getAsJsonObject();
                    boolean own = ts.get("team_id").getAsString().equals(teamId);
                    for (JsonElement p : ts.getAsJsonArray("pick_list")) {
                        String name = p.getAsJsonObject().get("name").getAsString();
                        // the other side's picks stand for this team's bans
                        int[] c = (own ? picks : bans).computeIfAbsent(name, k -> new int[2]);
                        c[0]++;
                        if (own && ts.get("is_win").getAsString().equals("1")) c[1]++;
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("pick_list", heroRows(server, picks, false));
        out.add("ban_list", heroRows(server, bans, false));
        out.add("win_list", heroRows(server, picks, true));
        return out;
    }

    static JsonArray heroRows(StandInServer server, Map<String, int[]> counts, boolean byWinRate) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            String id = "0";
            for (JsonObject h : server.state.seed("match_heroes")) if (h.get("name").getAsString().equals(e.getKey())) id = h.get("hero_id").getAsString();
            rows.add(StandInServer.obj("name", e.getKey(), "logo", server.url("img/hero_" + id + ".png"),
                    "use_count", e.getValue()[0], "win_rate", e.getValue()[1] / (double) e.getValue()[0]));
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get(byWinRate ? "win_rate" : "use_count").getAsDouble()));
        return StandInServer.array(rows);
    }

    // ---- league statistics, from the battles of its finished and live matches ----

    static List<JsonObject> leagueBattles(StandInServer server, JsonObject league) throws StandInServer.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : server.state.seed("match_matches")) {
            if (x.get("league_id").getAsLong() != league.get("league_id").getAsLong() || x.get("status").getAsInt() == 0) continue;
            for (JsonElement be : matchInfo(server, x).getAsJsonArray("battle_list")) {
                out.add(battle(server, be.getAsJsonObject().get("battle_id").getAsString()));
            }
        }
        return out;
    }

    static JsonArray teamData(StandInServer server, JsonObject league) throws StandInServer.ApiError {
        Map<String, float[]> sums = new LinkedHashMap<>(); // games, wins, kills, money, towers, dragons, barons, first blood, ten kills, duration
        for (JsonObject battle : leagueBattles(server, league)) {
            for (JsonElement te : battle.getAsJsonArray("team_stats")) {
                JsonObject ts = te.getAsJsonObject();
                float[] s = sums.computeIfAbsent(ts.get("team_id").getAsString(), k -> new float[10]);
                s[0]++;
                s[1] += ts.get("is_win").getAsString().equals("1") ? 1 : 0;
                s[2] += ts.get("kill_count").getAsInt();
                s[3] += ts.get("money").getAsInt();
                s[4] += ts.get("tower_success_count").getAsInt();
                s[5] += ts.get("small_dragon_count").getAsInt();
                s[6] += ts.get("big_dragon_count").getAsInt();
                s[7] += ts.get("is_first_blood").getAsBoolean() ? 1 : 0;
                s[8] += ts.get("is_ten_kills").getAsBoolean() ? 1 : 0;
                s[9] += battle.get("duration").getAsInt();
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, float[]> e : sums.entrySet()) {
            JsonObject t = team(server.state, e.getKey());
            float[] s = e.getValue();
            float g = s[0], minutes = s[9] / 60f;
            rows.add(StandInServer.obj("team_id", e.getKey(), "team_name", t.get("name").getAsString(),
                    "team_short_name", t.get("short_name").getAsString(), "team_logo", server.url(t.get("logo").getAsString()),
                    "league_id", league.get("league_id").getAsString(), "game_count", String.valueOf((int) g), "win_rate", s[1] / g,
                    "game_duration", String.format("%.1f", minutes / g), "kda", String.format("%.1f", s[2] / g / 3),
                    "kd", String.format("%.1f", s[2] / g / 10), "kills_per_game", String.format("%.1f", s[2] / g),
                    "deaths_per_game", "-", "damage_per_game", "-", "damage_per_minute", "-",
                    "golds_per_game", String.format("%.0f", s[3] / g), "golds_per_minute", String.format("%.0f", s[3] / minutes),
                    "gdm", "-", "last_hit_per_minute", "-", "first_blood_rate", String.format("%.0f%%", s[7] * 100 / g),
                    "first_tower_rate", String.format("%.0f%%", s[1] * 100 / g), "ten_kills_rate", String.format("%.0f%%", s[8] * 100 / g),
                    "tower_killed", String.format("%.1f", s[4] / g), "dragon_killed_per_game", String.format("%.1f", s[5] / g),
                    "nash_killed_per_game", String.format("%.1f", s[6] / g)));
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("win_rate").getAsDouble()));
        return StandInServer.array(rows);
    }

    static JsonArray playerData(StandInServer server, JsonObject league) throws StandInServer.ApiError {
        Map<String, float[]> sums = new LinkedHashMap<>(); // games, kills, deaths, assists, damage share, money
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject battle : leagueBattles(server, league)) {
            for (JsonElement pe : battle.getAsJsonArray("player_stats")) {
                JsonObject p = pe.getAsJsonObject();
                float[] s = sums.computeIfAbsent(p.get("player_id").getAsString(), k -> new float[6]);
                s[0]++;
                s[1] += p.get("kill_count").getAsInt();
                s[2] += p.get("death_count").getAsInt();
                s[3] += p.get("assist_count").getAsInt();
                s[4] += p.get("damage_percent").getAsFloat();
                s[5] += p.get("money_count").getAsInt();
                last.put(p.get("player_id").getAsString(), p);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, float[]> e : sums.entrySet()) {
            JsonObject p = last.get(e.getKey());
            JsonObject t = team(server.state, p.get("team_id").getAsString());
            float[] s = e.getValue();
            float g = s[0];
            rows.add(StandInServer.obj("player_id", e.getKey(), "team_id", t.get("team_id").getAsString(),
                    "player_name", p.get("player_name").getAsString(), "player_avatar", server.url("img/player_" + e.getKey() + ".png"),
                    "team_name", t.get("name").getAsString(), "team_short_name", t.get("short_name").getAsString(),
                    "game_count", String.valueOf((int) g), "kda", String.format("%.1f", (s[1] + s[3]) / Math.max(1, s[2])),
                    "kill_average", String.format("%.1f", s[1] / g), "death_average", String.format("%.1f", s[2] / g),
                    "assist_average", String.format("%.1f", s[3] / g), "offered_rate", "-", "last_hit_per_minute", "-",
                    "damage_per_minute", "-", "gold_per_minute", String.format("%.0f", s[5] / g / 27),
                    "most_kill_per_games", "-", "most_death_per_games", "-", "most_assist_per_games", "-",
                    "damage_percent", String.format("%.0f%%", s[4] / g), "damage_taken_minute", "-", "damage_taken_percent", "-",
                    "league_id", league.get("league_id").getAsString(), "league_name", league.get("name").getAsString()));
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -Double.parseDouble(r.get("kda").getAsString())));
        return StandInServer.array(rows);
    }

    static JsonArray heroData(StandInServer server, JsonObject league) throws StandInServer.ApiError {
        Map<String, int[]> counts = new TreeMap<>(); // picks, wins
        List<JsonObject> battles = leagueBattles(server, league);
        for (JsonObject battle : battles) {
            for (JsonElement te : battle.getAsJsonArray("team_stats")) {
                JsonObject ts = te.getAsJsonObject();
                for (JsonElement p : ts.getAsJsonArray("pick_list")) {
                    int[] c = counts.computeIfAbsent(p.getAsJsonObject().get("name").getAsString(), k -> new int[2]);
                    c[0]++;
                    if (ts.get("is_win").getAsString().equals("1")) c[1]++;
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : server.state.seed("match_heroes")) {
            int[] c = counts.get(h.get("name").getAsString());
            if (c == null) continue;
            rows.add(StandInServer.obj("hero_id", h.get("hero_id").getAsString(), "hero_name", h.get("name").getAsString(),
                    "hero_avatar", server.url("img/hero_" + h.get("hero_id").getAsString() + ".png"),
                    "pick_count", String.valueOf(c[0]), "win_count", String.valueOf(c[1]), "ban_count", "0",
                    "pick_rate", String.format("%.0f%%", c[0] * 100f / battles.size()), "ban_rate", "0%",
                    "win_rate", c[1] / (float) c[0], "kda", "-", "league_id", league.get("league_id").getAsString(),
                    "league_name", league.get("name").getAsString()));
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -Integer.parseInt(r.get("pick_count").getAsString())));
        return StandInServer.array(rows);
    }

    // ---- comments under a match (relationType 3 pre-game page, 4 live page) ----

    private static boolean isMatch(StandInServer.Call call) {
        String type = call.param("relationType");
        return type.equals("3") || type.equals("4");
    }

    static Object commentList(StandInServer server, StandInServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : server.state.seed("match_comments")) {
            if (c.get("infoId").getAsString().equals(call.param("infoId"))
                    && c.get("relationType").getAsString().equals(call.param("relationType"))) {
                JsonObject row = c.deepCopy();
                String head = row.get("headPhoto").getAsString();
                row.addProperty("headPhoto", head.startsWith("http") ? head : server.url(head));
                rows.add(0, row);
            }
        }
        return StandInServer.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 20));
    }

    static Object commentSend(StandInServer server, StandInServer.Call call) throws StandInServer.ApiError {
        State.User user = call.requireUser();
        if (call.param("content").trim().isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "评论内容不能为空");
        match(server.state, call.param("infoId"));
        List<JsonObject> comments = server.state.seed("match_comments");
        JsonObject c = StandInServer.obj("id", String.valueOf(comments.size() + 1), "infoId", call.param("infoId"),
                "relationType", call.param("relationType"), "type", call.intParam("type", 1), "content", call.param("content"),
                "uid", String.valueOf(user.id), "userName", user.uname, "headPhoto", user.headImage.isEmpty() ? "img/head" + user.id + ".png" : user.headImage,
                "createtime", System.currentTimeMillis(), "likeNum", 0, "replyNum", 0, "isLike", 0,
                "fid", call.param("fid"), "targetUid", call.param("targetUid"), "targetCommentId", call.param("targetCommentId"));
        comments.add(c);
        return StandInServer.obj("isAddIntegral", 0, "integralNum", 0, "integralToast", "", "replyNum", 0);
    }
}
