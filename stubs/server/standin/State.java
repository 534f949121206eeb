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

    /** Detail area: who liked, collected, read, hid what ("like:information:1001" to user ids). */
    final Map<String, java.util.Set<Integer>> detailMarks = new HashMap<>();
    /** Detail area: the comment reports received. */
    public final List<JsonObject> commentReports = new ArrayList<>();
}
