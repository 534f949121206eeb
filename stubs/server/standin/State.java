// Part of the stand-in server: what it keeps in memory (users and their tokens, files).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class State {
    public static class User {
        public int id;
        public String phone;
        public String openid;
        public String uname;
        public String headImage = "";
        public String summary = "";
        public String token;
        public int points;
        public int authStatus;
        /** Unread counts behind the red dots. */
        public int unreadMessages;
        public int unreadActivity;
        public int unreadTickets;
        /** Reward area: every grant (+) and spend (-) of points, oldest first. */
        public final List<JsonObject> pointsLog = new ArrayList<>();
        /** Reward area: sign-in days, claimed tasks, reading time. */
        public final RewardEndpoints.Account reward = new RewardEndpoints.Account();
        public String bgImage = "";
        /** Reports about this user: reason texts. */
        public final List<String> reports = new ArrayList<>();
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Seed data by file name (seed/NAME.json), loaded once and then changed in memory. */
    private final Map<String, List<JsonObject>> seeds = new HashMap<>();
    /** Files served at GET /files/..., by path. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The SMS stand-in: the last code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    private String lastSms;
    private final Random random = new Random();
    private int nextUserId = 10001;

    /** Makes and "sends" a random code; the server logs it, as the SMS gateway would deliver it. */
    String sendSms(StandInServer server, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms = code;
        server.log("SMS to " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSms() {
        return lastSms;
    }

    /** The records of seed/NAME.json; changes to them are kept. */
    public List<JsonObject> seed(String name) {
        List<JsonObject> records = seeds.get(name);
        if (records == null) {
            records = new ArrayList<>();
            for (JsonElement e : StandInServer.seed(name + ".json").getAsJsonArray()) records.add(e.getAsJsonObject());
            seeds.put(name, records);
        }
        return records;
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    User addUser(String phone) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.uname = "用户" + user.id;
        users.put(user.id, user);
        return user;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) return user;
        }
        return null;
    }

    /** The app's LoginInfo for a user, with the user's token. */
    JsonObject loginInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", String.valueOf(user.id));
        info.addProperty("uname", user.uname);
        info.addProperty("headImage", user.headImage);
        info.addProperty("mobile", user.phone == null ? "" : user.phone);
        info.addProperty("hasPhoto", user.headImage.isEmpty() ? 0 : 1);
        info.addProperty("hasUserName", 1);
        info.addProperty("integral", String.valueOf(user.points));
        info.addProperty("authStatus", user.authStatus);
        info.addProperty("openid", user.openid);
        info.addProperty("inviteCode", "Y" + user.id);
        info.addProperty("token", user.token);
        info.addProperty("isBindPhone", user.phone == null ? 0 : 1);
        return info;
    }

    /** Signs the user in with a new token (the app folds its first 10 characters into the sign). */
    String signIn(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user.token;
    }

    /** The user of a phone, or null (tests set what other areas' events would leave, e.g. unread counts). */
    public synchronized User userOfPhone(String phone) {
        return userByPhone(phone);
    }

    /** Who follows whom: follower id to the ids it follows, in order. */
    final Map<Integer, java.util.LinkedHashSet<Integer>> follows = new HashMap<>();
    /** Feedback received: content and mobile. */
    public final List<String[]> feedback = new ArrayList<>();
    private int nextUpload = 1;

    java.util.LinkedHashSet<Integer> followsOf(int userId) {
        java.util.LinkedHashSet<Integer> set = follows.get(userId);
        if (set == null) follows.put(userId, set = new java.util.LinkedHashSet<>());
        return set;
    }

    int fansOf(int userId) {
        int n = 0;
        for (java.util.Set<Integer> set : follows.values()) if (set.contains(userId)) n++;
        return n;
    }

    /** Keeps an uploaded file and gives the image URL's path it is served under. */
    String keepUpload(String kind, byte[] file) {
        String path = "img/upload/" + kind + "-" + (nextUpload++) + ".png";
        files.put(path, file == null ? new byte[0] : file);
        return path;
    }

    /** For tests: the token the server holds for a phone's user, or null. */
    public synchronized String tokenOf(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : user.token;
    }

    /** For tests: a user the server knows, by id, or null. */
    public synchronized User user(int id) {
        return users.get(id);
    }

    /** For tests: the ids a user follows. */
    public synchronized List<Integer> followed(int userId) {
        return new ArrayList<>(followsOf(userId));
    }
    /** Detail area: who liked, collected, read, hid what ("like:information:1001" to user ids). */
    final Map<String, java.util.Set<Integer>> detailMarks = new HashMap<>();
    /** Detail area: the comment reports received. */
    public final List<JsonObject> commentReports = new ArrayList<>();
    /** For tests: the bytes of an uploaded file, by the URL the server handed out, or null. */
    public synchronized byte[] uploaded(String url) {
        return files.get(url.substring(url.indexOf("img/")));
    }
    /** For tests: one user follows another (what the follow button leaves). */
    public synchronized void follow(int follower, int followed) {
        followsOf(follower).add(followed);
    }
    /** For tests: the user's login runs out (the server forgets its token). */
    public synchronized void expire(String phone) {
        User user = userByPhone(phone);
        tokens.remove(user.token);
        user.token = null;
    }
    /** Home area: the app steps reported, "userId:appId:type", in order. */
    public final List<String> appReports = new ArrayList<>();
    /** Attestation area: what each user handed in for review, by user id. */
    public final Map<Integer, AttestationEndpoints.Submission> attestations = new HashMap<>();
}
