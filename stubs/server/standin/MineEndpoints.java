// Part of the stand-in server: accounts (the SMS code stand-in, phone login).
package standin;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/user/captcha", call -> {
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError("PHONE_ERROR", "手机号格式不正确");
            state.sendSms(server, phone);
            return "验证码已经发送";
        });
        server.on("api/user/login", call -> {
            String phone = call.param("phone");
            String code = state.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("verifyCode"))) {
                throw new StandInServer.ApiError("CODE_ERROR", "验证码错误");
            }
            state.smsCodes.remove(phone);
            State.User user = state.userByPhone(phone);
            if (user == null) user = state.addUser(phone);
            state.signIn(user);
            return state.loginInfo(user);
        });
    }
}
