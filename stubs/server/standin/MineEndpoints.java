// Part of the stand-in server: accounts (the SMS code stand-in, phone and WeChat login, binding),
// profiles, follows, reports, feedback.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/user/captcha", call -> {
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError("PHONE_ERROR", "手机号格式不正确");
            // a number that never logged in must pass the slider check first
            if (state.userByPhone(phone) == null && call.param("rid").isEmpty()) {
                throw new StandInServer.ApiError("RID_ERROR", "请先完成安全验证");
            }
            state.sendSms(server, phone);
            return "验证码已经发送";
        });
        server.on("api/user/login", call -> {
            String phone = call.param("phone");
            checkCode(state, phone, call.param("verifyCode"));
            State.User user = state.userByPhone(phone);
            if (user == null) user = state.addUser(phone);
            state.signIn(user);
            return state.loginInfo(user);
        });
        // WeChat: the code becomes an openid (a stable hash of the code); a user without a phone
        // gets no token and is asked to bind one.
        server.on("api/user/wx/login", call -> {
            String openid = openid(call.param("code"));
            State.User user = userByOpenid(state, openid);
            if (user == null) {
                JsonObject info = new JsonObject();
                info.addProperty("openid", openid);
                info.addProperty("isBindPhone", 0);
                return info;
            }
            state.signIn(user);
            return state.loginInfo(user);
        });
        server.on("api/user/bind/phone", call -> {
            String phone = call.param("phone");
            String openid = call.param("openid");
            if (openid.isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "缺少openid");
            checkCode(state, phone, call.param("verifyCode"));
            State.User user = state.userByPhone(phone);
            if (user == null) user = state.addUser(phone);
            user.openid = openid;
            state.signIn(user);
            return state.loginInfo(user);
        });
        server.on("api/user/bind/wx", call -> {
            State.User user = call.requireUser();
            String openid = openid(call.param("code"));
            State.User other = userByOpenid(state, openid);
            if (other != null && other != user) throw new StandInServer.ApiError("WX_BOUND", "该微信已绑定其他账号");
            user.openid = openid;
            return "绑定成功";
        });
        server.on("api/user/info", call -> {
            State.User user = state.users.get(call.intParam("id", 0));
            if (user == null) throw new StandInServer.ApiError("NO_USER", "用户不存在");
            JsonObject info = state.loginInfo(user);
            info.remove("token");
            info.remove("mobile");
            JsonObject count = new JsonObject();
            count.addProperty("summary", user.summary);
            count.addProperty("bgImage", user.bgImage);
            count.addProperty("followerNum", state.followsOf(user.id).size());
            count.addProperty("fansNum", state.fansOf(user.id));
            count.addProperty("likeNum", CommunityEndpoints.likesOf(state, user.id));
            count.addProperty("publishNum", CommunityEndpoints.postsOf(state, user.id, CommunityEndpoints.PASSED).size());
            count.addProperty("followStatus", followStatus(state, call.user, user.id));
            info.add("countInfo", count);
            return info;
        });
        server.on("api/user/upload/head", call -> {
            State.User user = call.requireUser();
            user.headImage = server.url(state.keepUpload("head-" + user.id, call.file));
            return user.headImage;
        });
        server.on("api/user/upload/background", call -> {
            State.User user = call.requireUser();
            user.bgImage = server.url(state.keepUpload("bg-" + user.id, call.file));
            return user.bgImage;
        });
        server.on("api/user/modify", call -> {
            State.User user = call.requireUser();
            if (call.params.containsKey("uname")) {
                String uname = call.param("uname").trim();
                if (uname.isEmpty() || uname.length() > 16) throw new StandInServer.ApiError("NAME_ERROR", "昵称须为1到16个字");
                for (State.User other : state.users.values()) {
                    if (other != user && uname.equals(other.uname)) throw new StandInServer.ApiError("NAME_USED", "昵称已被使用");
                }
                user.uname = uname;
            }
            if (call.params.containsKey("summary")) user.summary = call.param("summary");
            return "修改成功";
        });
        server.on("api/user/logout", call -> {
            State.User user = call.requireUser();
            state.tokens.remove(user.token);
            user.token = null;
            return null;
        });
        server.on("api/suggest/submit", call -> {
            String content = call.param("content").trim();
            if (content.isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "意见反馈不能为空");
            state.feedback.add(new String[]{content, call.param("mobile")});
            return "提交成功";
        });
        server.on("api/fans/follow", call -> {
            State.User user = call.requireUser();
            int target = call.intParam("followUserId", 0);
            if (!state.users.containsKey(target) || target == user.id) {
                throw new StandInServer.ApiError("PARAM_ERROR", "不能关注该用户");
            }
            if (call.intParam("isCancel", 0) == 1) state.followsOf(user.id).remove(target);
            else state.followsOf(user.id).add(target);
            JsonObject count = new JsonObject();
            count.addProperty("followStatus", followStatus(state, user, target));
            count.addProperty("fansNum", state.fansOf(target));
            return count;
        });
        server.on("api/user/report", call -> {
            call.requireUser();
            State.User target = state.users.get(call.intParam("infoid", 0));
            if (target == null) throw new StandInServer.ApiError("NO_USER", "用户不存在");
            target.reports.add(call.param("sensitiveLevel"));
            return null;
        });
        server.on("api/user/follow/list", call -> {
            int userId = call.intParam("userId", 0);
            return StandInServer.page(rows(state, call.user, state.followsOf(userId)), call.intParam("pageNo", 1), 10);
        });
        server.on("api/user/fan/list", call -> {
            int userId = call.intParam("userId", 0);
            List<Integer> fans = new ArrayList<>();
            for (State.User u : state.users.values()) if (state.followsOf(u.id).contains(userId)) fans.add(u.id);
            return StandInServer.page(rows(state, call.user, fans), call.intParam("pageNo", 1), 10);
        });
    }

    private static List<JsonObject> rows(State state, State.User viewer, Iterable<Integer> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids) {
            State.User u = state.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("userId", String.valueOf(u.id));
            row.addProperty("uname", u.uname);
            row.addProperty("headImage", u.headImage);
            row.addProperty("followStatus", viewer != null && state.followsOf(viewer.id).contains(u.id) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private static String followStatus(State state, State.User viewer, int target) {
        if (viewer == null) return "00";
        return (state.followsOf(viewer.id).contains(target) ? "1" : "0") + (state.followsOf(target).contains(viewer.id) ? "1" : "0");
    }

    private static void checkCode(State state, String phone, String code) throws StandInServer.ApiError {
        String sent = state.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new StandInServer.ApiError("CODE_ERROR", "验证码错误");
        state.smsCodes.remove(phone);
    }

    /**
     * Unlike WeChat, where a login code can be used only once and the openid comes from exchanging
     * it with WeChat's server, here no server is asked and the same code always gives the same
     * openid.
     */
    static String openid(String code) {
        return "wx" + StandInServer.md5("wechat:" + code).substring(0, 16);
    }

    private static State.User userByOpenid(State state, String openid) {
        for (State.User user : state.users.values()) {
            if (openid.equals(user.openid)) return user;
        }
        return null;
    }
}
