// Part of the stand-in server: daily sign-in, tasks, points, tickets, coupons, prizes, invites.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class RewardEndpoints {
    /** What the server keeps per user for the reward area. */
    public static final class Account {
        /** The days the user signed in. */
        public final TreeSet<LocalDate> signDays = new TreeSet<>();
        /** Progress of the tasks, by task code (articles read today...); see progress(Account). */
        public final Map<Integer, Integer> progress = new HashMap<>();
        /** The day the daily tasks' counts in progress count. */
        public LocalDate progressDay = today();
        /** The day each task's reward was last claimed, by task code. */
        public final Map<Integer, LocalDate> claimed = new HashMap<>();
        /** Seconds read today, for the reading rewards. */
        public int readSeconds;
        /** The day readSeconds counts. */
        public LocalDate readDay;
        /** Ticket exchanges, newest first: {ticketId, gameId, gameName, imgUrl, status (1 done, 2 failed, 3 in review), ramark, createTime...}. */
        public final List<JsonObject> tickets = new ArrayList<>();
        /** Coupons exchanged, newest first (CouponInfo). */
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Prizes won (PrizeRecordInfo, useStatus "1" in use). */
        public final List<JsonObject> prizes = new ArrayList<>();
        /** The user whose invite code this user entered, or 0. */
        public int invitedBy;
    }

    private RewardEndpoints() {
    }

    /** The user with that phone (for tests that look at what the server kept), or null. */
    public static State.User user(StandInServer server, String phone) {
        synchronized (server.state) {
            return server.state.userByPhone(phone);
        }
    }

    public static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** Adds (or with a negative amount spends) points and records it in the user's points log. */
    public static void addPoints(State.User user, int amount, String name) {
        user.points += amount;
        user.pointsLog.add(StandInServer.obj("name", name, "type", amount >= 0 ? 1 : 2,
                "integral", Math.abs(amount), "createTime", System.currentTimeMillis()));
    }

    /** Consecutive sign-in days ending today, or yesterday when today is not signed yet. */
    static int streak(Account account) {
        LocalDate day = account.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (account.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static JsonObject signInfo(State.User user, List<JsonObject> days) {
        Account account = user.reward;
        boolean signedToday = account.signDays.contains(today());
        int streak = streak(account);
        // today's place in the seven-day cycle
        int todayIndex = signedToday ? (streak - 1) % days.size() : streak % days.size();
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i);
            boolean signed = i < todayIndex || (i == todayIndex && signedToday);
            list.add(StandInServer.obj("dayNum", day.get("dayNum").getAsInt(),
                    "awardIntegral", day.get("awardIntegral").getAsString(),
                    "status", signed ? 1 : 0, "today", i == todayIndex));
        }
        JsonObject info = StandInServer.obj("userIntegral", String.valueOf(user.points), "continueSignInDays", streak);
        info.add("dailySignData", list);
        return info;
    }

    /** A daily task's progress for the user: its count today and whether today's reward is claimed. */
    static int userNum(State.User user, JsonObject task) {
        Integer n = progress(user.reward).get(task.get("taskcode").getAsInt());
        return n == null ? 0 : n;
    }

    /** The user's task progress; the daily tasks' counts (8, 9, 21, 6) start again each day. */
    static Map<Integer, Integer> progress(Account account) {
        if (!today().equals(account.progressDay)) {
            account.progressDay = today();
            account.progress.keySet().removeAll(Arrays.asList(8, 9, 21, 6));
        }
        return account.progress;
    }

    /** What the user has done toward a new-hand task: 1 avatar and nickname set, 2 comments posted, 3 articles read. */
    static int newbieDone(State state, State.User user, int taskcode) {
        if (taskcode == 1) return !user.headImage.isEmpty() && !user.uname.equals("用户" + user.id) ? 1 : 0;
        int n = 0;
        if (taskcode == 2) {
            for (JsonObject c : state.seed("detail_comments")) if (c.get("uid").getAsString().equals(String.valueOf(user.id))) n++;
        } else {
            for (Map.Entry<String, Set<Integer>> e : state.detailMarks.entrySet()) {
                if (e.getKey().startsWith("read:") && !e.getKey().startsWith("read:2:") && e.getValue().contains(user.id)) n++;
            }
        }
        return n;
    }

    /** A new-hand task for the user (none signed in: nothing done), complete once its reward is claimed. */
    static JsonObject newbie(State state, State.User user, JsonObject t) {
        JsonObject task = t.deepCopy();
        task.addProperty("userNum", user == null ? 0 : newbieDone(state, user, t.get("taskcode").getAsInt()));
        task.addProperty("iscomplete", user != null && user.reward.claimed.containsKey(t.get("taskcode").getAsInt()) ? 1 : 0);
        return task;
    }

    /** A seed game's platform as the app codes its gametype (1 mobile, 2 PC); the seed's platform is 1 PC, 2 mobile. */
    static int gametype(JsonObject game) {
        return game.get("platform").getAsInt() == 1 ? 2 : 1;
    }

    static boolean isClaimed(State.User user, JsonObject task) {
        LocalDate day = user.reward.claimed.get(task.get("taskcode").getAsInt());
        if (day == null) return false;
        return task.has("once") || day.equals(today());
    }

    static JsonObject task(StandInServer server, State.User user, JsonObject t) {
        int userNum = user == null ? 0 : userNum(user, t);
        int finishNum = t.get("finishNum").getAsInt();
        boolean complete = user != null && (isClaimed(user, t) || (t.get("taskcode").getAsInt() == 21 && userNum >= finishNum));
        return StandInServer.obj("taskcode", t.get("taskcode").getAsInt(), "name", t.get("name").getAsString(),
                "summary", t.get("summary").getAsString(), "imgUrl", server.url(t.get("img").getAsString()),
                "statusInfo", t.get("statusInfo").getAsString(), "integral", t.get("integral").getAsInt(),
                "watchIntegral", t.get("watchIntegral").getAsInt(), "finishNum", finishNum,
                "userNum", userNum, "iscomplete", complete ? 1 : 0);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/sign/info", call -> {
            List<JsonObject> days = state.seed("reward_sign");
            if (call.user == null) {
                // logged out: an empty cycle starting today
                State.User nobody = new State.User();
                return signInfo(nobody, days);
            }
            return signInfo(call.user, days);
        });
        server.on("api/sign/in", call -> {
            State.User user = call.requireUser();
            Account account = user.reward;
            if (account.signDays.contains(today())) throw new StandInServer.ApiError("SIGNED", "今日已签到");
            List<JsonObject> days = state.seed("reward_sign");
            account.signDays.add(today());
            int streak = streak(account);
            JsonObject day = days.get((streak - 1) % days.size());
            int award = day.get("awardIntegral").getAsInt();
            addPoints(user, award, "每日签到");
            int seven = 0, thirty = 0;
            if (streak % days.size() == 0 && day.has("sevenDaysBonus")) {
                seven = day.get("sevenDaysBonus").getAsInt();
                addPoints(user, seven, "连续签到7天奖励");
            }
            if (streak % 30 == 0 && day.has("thirtyDaysBonus")) {
                thirty = day.get("thirtyDaysBonus").getAsInt();
                addPoints(user, thirty, "连续签到30天奖励");
            }
            return StandInServer.obj("integral", award, "userTotalIntegral", String.valueOf(user.points),
                    "sevenDaysAwardIntegral", seven, "thirtyDaysAwardIntegral", thirty);
        });
        server.on("api/task/daily/list", call -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : state.seed("reward_tasks")) tasks.add(task(server, call.user, t));
            return StandInServer.array(tasks);
        });
        server.on("api/task/reward/claim", call -> {
            State.User user = call.requireUser();
            JsonObject t = find(state.seed("reward_tasks"), "taskcode", call.param("taskid"));
            if (t == null) throw new StandInServer.ApiError("NO_TASK", "任务不存在");
            int finishNum = t.get("finishNum").getAsInt();
            if (finishNum == 0 || userNum(user, t) < finishNum) throw new StandInServer.ApiError("NOT_DONE", "任务未完成");
            if (isClaimed(user, t)) throw new StandInServer.ApiError("CLAIMED", "奖励已领取");
            user.reward.claimed.put(t.get("taskcode").getAsInt(), today());
            addPoints(user, t.get("integral").getAsInt(), t.get("name").getAsString());
            return String.valueOf(user.points);
        });
        server.on("api/reward/banner", call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : state.seed("reward_banners")) {
                if (!b.get("position").getAsString().equals(call.param("position"))) continue;
                banners.add(StandInServer.obj("id", b.get("id").getAsString(), "imageUrl", server.url(b.get("img").getAsString()),
                        "advertImgUrls", "", "skipType", b.get("skipType").getAsInt(), "skipContent", b.get("skipContent").getAsString(),
                        "thirdAdIdForAndroid", b.get("thirdAdIdForAndroid").getAsString(), "watchIntegral", b.get("watchIntegral").getAsInt()));
            }
            return StandInServer.array(banners);
        });
        server.on("api/task/read/list", call -> {
            State.User user = call.requireUser();
            Account account = user.reward;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : state.seed("reward_read_tasks")) {
                LocalDate day = account.claimed.get(t.get("taskcode").getAsInt());
                list.add(StandInServer.obj("taskcode", t.get("taskcode").getAsInt(), "name", t.get("name").getAsString(),
                        "summary", "", "imgUrl", "", "statusInfo", "", "integral", t.get("integral").getAsInt(),
                        "watchIntegral", 0, "finishNum", t.get("finishNum").getAsInt(), "userNum", readSeconds(account),
                        "iscomplete", today().equals(day) ? 1 : 0));
            }
            return StandInServer.array(list);
        });
        server.on("api/task/claim", call -> {
            State.User user = call.requireUser();
            Account account = user.reward;
            JsonObject t = find(state.seed("reward_read_tasks"), "taskcode", call.param("taskid"));
            JsonObject newbie = find(state.seed("newbie_tasks"), "taskcode", call.param("taskid"));
            if (t == null && newbie != null) {
                // a new-hand task, paid once
                int code = newbie.get("taskcode").getAsInt();
                if (newbieDone(state, user, code) < newbie.get("finishNum").getAsInt()) throw new StandInServer.ApiError("NOT_DONE", "任务未完成");
                if (account.claimed.containsKey(code)) throw new StandInServer.ApiError("CLAIMED", "奖励已领取");
                account.claimed.put(code, today());
                addPoints(user, newbie.get("integral").getAsInt(), newbie.get("name").getAsString());
                return String.valueOf(user.points);
            }
            if (t == null) throw new StandInServer.ApiError("NO_TASK", "任务不存在");
            if (readSeconds(account) < t.get("finishNum").getAsInt()) throw new StandInServer.ApiError("NOT_DONE", "阅读时长不足");
            if (today().equals(account.claimed.get(t.get("taskcode").getAsInt()))) {
                throw new StandInServer.ApiError("CLAIMED", "奖励已领取");
            }
            account.claimed.put(t.get("taskcode").getAsInt(), today());
            addPoints(user, t.get("integral").getAsInt(), t.get("name").getAsString());
            return String.valueOf(user.points);
        });
        server.on("api/reward/integral", call -> {
            State.User user = call.requireUser();
            JsonObject t = find(state.seed("reward_tasks"), "taskcode", "21");
            int done = userNum(user, t);
            int integral = 0;
            if ("2".equals(call.param("type")) && done < t.get("finishNum").getAsInt()) {
                user.reward.progress.put(21, done + 1);
                integral = t.get("watchIntegral").getAsInt();
                addPoints(user, integral, t.get("name").getAsString());
            }
            return StandInServer.obj("integral", integral);
        });
        server.on("api/user/score", call -> {
            State.User user = call.requireUser();
            long dayStart = today().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int today = 0, income = 0;
            for (JsonObject e : user.pointsLog) {
                if (e.get("type").getAsInt() != 1) continue;
                income += e.get("integral").getAsInt();
                if (e.get("createTime").getAsLong() >= dayStart) today += e.get("integral").getAsInt();
            }
            return StandInServer.obj("userIntegral", String.valueOf(user.points), "todayIntegral", today,
                    "totalIncome", String.valueOf(income));
        });
        server.on("api/user/score/history", call -> {
            List<JsonObject> log = new ArrayList<>(call.requireUser().pointsLog);
            Collections.reverse(log);
            return StandInServer.page(log, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/game/mobile/pc", call -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : state.seed("games")) {
                // display 0: every game; otherwise only the games that have tickets to exchange
                if (!"0".equals(call.param("display")) && find(state.seed("reward_tickets"), "gameId", g.get("gid").getAsString()) == null) continue;
                JsonObject game = g.deepCopy();
                game.addProperty("gametype", gametype(g));
                games.add(game);
            }
            return StandInServer.array(games);
        });
        StandInServer.Endpoint ticketsOfGame = call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : state.seed("reward_tickets")) {
                if (t.get("gameId").getAsString().equals(call.param("gameId"))) list.add(ticket(server, t));
            }
            return StandInServer.array(list);
        };
        server.on("api/ticket/exchange/list", ticketsOfGame);
        server.on("api/ticket/list", ticketsOfGame);
        server.on("api/ticket/add", call -> {
            State.User user = call.requireUser();
            JsonObject t = find(state.seed("reward_tickets"), "id", call.param("ticketId"));
            if (t == null || !t.get("gameId").getAsString().equals(call.param("gameId"))) {
                throw new StandInServer.ApiError("NO_TICKET", "点券不存在");
            }
            for (String key : new String[]{"qqAccount", "gameAccount", "gameArea", "phone"}) {
                if (call.param(key).trim().isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "请填写完整的兑换信息");
            }
            int cost = t.get("integral").getAsInt();
            if (user.points < cost) throw new StandInServer.ApiError("NOT_ENOUGH", "积分不足");
            JsonObject record = addTicket(server, user, t.get("id").getAsString(), 3, "");
            addPoints(user, -cost, "兑换" + record.get("gameName").getAsString() + t.get("name").getAsString());
            for (String key : new String[]{"qqAccount", "gameAccount", "gameArea", "phone", "alipayAccount"}) {
                record.addProperty(key, call.param(key));
            }
            countExchange(user);
            return state.loginInfo(user);
        });
        server.on("api/ticket/record/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : call.requireUser().reward.tickets) {
                if (r.get("status").getAsString().equals(call.param("status"))) list.add(r);
            }
            return StandInServer.page(list, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/ticket/game/filters", call -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject r : call.requireUser().reward.tickets) {
                if (r.get("status").getAsInt() != 1 || find(games, "gid", r.get("gameId").getAsString()) != null) continue;
                JsonObject g = find(state.seed("games"), "gid", r.get("gameId").getAsString());
                games.add(StandInServer.obj("gid", g.get("gid").getAsString(), "gamename", g.get("gamename").getAsString(),
                        "gametype", gametype(g)));
            }
            return StandInServer.array(games);
        });
        server.on("api/ticket/game/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : call.requireUser().reward.tickets) {
                if (r.get("status").getAsInt() == 1 && r.get("gameId").getAsString().equals(call.param("gameId"))) {
                    list.add(StandInServer.obj("id", r.get("ticketId").getAsString(), "gameId", r.get("gameId").getAsString(),
                            "imgUrl", r.get("imgUrl").getAsString()));
                }
            }
            return StandInServer.page(list, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/coupon/exchange/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.seed("reward_coupons")) list.add(coupon(server, c, 0));
            return StandInServer.page(list, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/coupon/exchange", call -> {
            State.User user = call.requireUser();
            JsonObject c = find(state.seed("reward_coupons"), "id", call.param("couponId"));
            if (c == null) throw new StandInServer.ApiError("NO_COUPON", "代金券不存在");
            int cost = c.get("integral").getAsInt();
            if (user.points < cost) throw new StandInServer.ApiError("NOT_ENOUGH", "积分不足");
            addPoints(user, -cost, "兑换" + c.get("name").getAsString());
            user.reward.coupons.add(0, coupon(server, c, System.currentTimeMillis()));
            countExchange(user);
            return "兑换成功";
        });
        server.on("api/coupon/record/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            boolean valid = "1".equals(call.param("status"));
            for (JsonObject c : call.requireUser().reward.coupons) {
                if ((c.get("endTime").getAsLong() > System.currentTimeMillis()) == valid) list.add(c);
            }
            return StandInServer.page(list, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        server.on("api/prize/my/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject p : call.requireUser().reward.prizes) {
                boolean expired = p.get("expires").getAsLong() < now;
                String type = expired ? "3" : "1".equals(p.get("useStatus").getAsString()) ? "2" : "1";
                if (type.equals(call.param("type"))) list.add(p);
            }
            return StandInServer.page(list, call.intParam("pageNo", 1), call.intParam("pageSize", 10)).get("list");
        });
        server.on("api/prize/skin/status", call -> {
            State.User user = call.requireUser();
            JsonObject p = find(user.reward.prizes, "couponId", call.param("skinId"));
            if (p == null) throw new StandInServer.ApiError("NO_PRIZE", "奖品不存在");
            if (p.get("expires").getAsLong() < System.currentTimeMillis()) throw new StandInServer.ApiError("EXPIRED", "奖品已过期");
            boolean use = "1".equals(call.param("status"));
            if (use == "1".equals(p.get("useStatus").getAsString())) {
                throw new StandInServer.ApiError("SAME_STATUS", use ? "奖品已在使用中" : "奖品未在使用");
            }
            p.addProperty("useStatus", use ? "1" : "0");
            p.addProperty("useTime", use ? String.valueOf(System.currentTimeMillis()) : "");
            return use ? "使用成功" : "已恢复";
        });
        server.on("api/invite/code/submit", call -> {
            State.User user = call.requireUser();
            if (user.reward.invitedBy != 0) throw new StandInServer.ApiError("INVITED", "您已填写过邀请码");
            String code = call.param("code").trim();
            State.User inviter = null;
            for (State.User u : state.users.values()) {
                if (code.equalsIgnoreCase("Y" + u.id)) inviter = u;
            }
            if (inviter == null) throw new StandInServer.ApiError("NO_CODE", "邀请码不存在");
            if (inviter == user) throw new StandInServer.ApiError("OWN_CODE", "不能填写自己的邀请码");
            user.reward.invitedBy = inviter.id;
            user.reward.progress.put(4, 1);
            JsonObject invite = find(state.seed("reward_tasks"), "taskcode", "5");
            inviter.reward.progress.put(5, userNum(inviter, invite) + 1);
            addPoints(inviter, invite.get("integral").getAsInt(), invite.get("name").getAsString());
            return "填写成功";
        });
    }

    /** Records a ticket exchange of the user (status 1 done, 2 failed, 3 in review; the back office reviews it). */
    public static JsonObject addTicket(StandInServer server, State.User user, String ticketId, int status, String remark) {
        JsonObject t = find(server.state.seed("reward_tickets"), "id", ticketId);
        JsonObject game = find(server.state.seed("games"), "gid", t.get("gameId").getAsString());
        JsonObject record = StandInServer.obj("ticketId", ticketId, "gameId", t.get("gameId").getAsString(),
                "gameName", game.get("gamename").getAsString(), "imgUrl", server.url(t.get("img").getAsString()),
                "status", status, "ramark", remark, "createTime", System.currentTimeMillis());
        user.reward.tickets.add(0, record);
        return record;
    }

    /** Gives the user a coupon of seed/reward_coupons.json exchanged at that time (no points spent: a grant). */
    public static void addCoupon(StandInServer server, State.User user, String couponId, long exchanged) {
        user.reward.coupons.add(0, coupon(server, find(server.state.seed("reward_coupons"), "id", couponId), exchanged));
    }

    /** A lottery win: the prize of seed/reward_prizes.json, won at that time, unused. */
    public static JsonObject winPrize(StandInServer server, State.User user, String prizeId, long won) {
        JsonObject p = find(server.state.seed("reward_prizes"), "id", prizeId);
        int days = p.get("days").getAsInt();
        JsonObject prize = StandInServer.obj("id", "w" + (user.reward.prizes.size() + 1), "name", p.get("name").getAsString(),
                "couponId", p.get("couponId").getAsString(), "couponName", p.get("couponName").getAsString(),
                "image", server.url(p.get("img").getAsString()), "addDate", won, "expires", won + days * 86400000L,
                "useNum", "0", "useStatus", "0", "useTime", "", "link", p.get("link").getAsString(), "content", "",
                "code", p.get("code").getAsString(), "type", p.get("type").getAsString(), "validity", String.valueOf(days));
        user.reward.prizes.add(0, prize);
        return prize;
    }

    static JsonObject ticket(StandInServer server, JsonObject t) {
        return StandInServer.obj("id", t.get("id").getAsString(), "gameId", t.get("gameId").getAsString(),
                "imgUrl", server.url(t.get("img").getAsString()));
    }

    /** A coupon to exchange, or (with the time it was exchanged) one the user holds. */
    static JsonObject coupon(StandInServer server, JsonObject c, long exchanged) {
        int days = c.get("validDays").getAsInt();
        return StandInServer.obj("id", c.get("id").getAsString(), "name", c.get("name").getAsString(),
                "integral", c.get("integral").getAsString(), "imageUrl", server.url(c.get("img").getAsString()),
                "skipUrl", c.get("skipUrl").getAsString(), "usedValidDays", String.valueOf(days),
                "createTime", exchanged, "endTime", exchanged == 0 ? 0 : exchanged + days * 86400000L,
                "ecode", c.get("ecode").getAsString());
    }

    /** The points-exchange task counts today's exchanges. */
    static void countExchange(State.User user) {
        JsonObject t = StandInServer.obj("taskcode", 6);
        user.reward.progress.put(6, userNum(user, t) + 1);
    }

    /** Today's reading time (it starts again each day). */
    static int readSeconds(Account account) {
        if (!today().equals(account.readDay)) {
            account.readDay = today();
            account.readSeconds = 0;
        }
        return account.readSeconds;
    }

    /** Counts reading the app reported (an item's reading ring) toward today's reading time. */
    static void read(Account account, int seconds) {
        account.readSeconds = readSeconds(account) + seconds;
    }
}
