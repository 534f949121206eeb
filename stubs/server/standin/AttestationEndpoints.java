// Part of the stand-in server: real-name attestation (the ID card photos, the submission the
// review works from, the user's attestation state).
package standin;

public final class AttestationEndpoints {
    private AttestationEndpoints() {
    }

    /** What a user handed in for review. */
    public static class Submission {
        public String realName;
        public String cardNumber;
        public byte[] front;
        public byte[] back;
    }

    static void register(final StandInServer server) {
        final State state = server.state;
        server.on("api/upload/card/image", call -> {
            State.User user = call.requireUser();
            if (call.file == null || call.file.length == 0) throw new StandInServer.ApiError("FILE_ERROR", "图片为空");
            return server.url(state.keepUpload("card-" + user.id, call.file));
        });
        // authStatus: 0 open, 1 in review, 2 verified
        server.on("api/user/realname/submit", call -> {
            State.User user = call.requireUser();
            if (user.authStatus == 2) throw new StandInServer.ApiError("AUTH_DONE", "您已完成实名认证");
            if (user.authStatus == 1) throw new StandInServer.ApiError("AUTH_REVIEW", "认证审核中，请勿重复提交");
            String name = call.param("realName").trim();
            String card = call.param("cardNumber").trim();
            if (name.isEmpty()) throw new StandInServer.ApiError("PARAM_ERROR", "姓名不能为空");
            if (!validCard(card)) throw new StandInServer.ApiError("CARD_ERROR", "身份证号码有误");
            byte[] front = cardImage(state, user, call.param("frontPhotoCard"));
            byte[] back = cardImage(state, user, call.param("backPhotoCard"));
            if (front == null || back == null) throw new StandInServer.ApiError("PHOTO_ERROR", "请上传身份证照片");
            Submission submission = new Submission();
            submission.realName = name;
            submission.cardNumber = card;
            submission.front = front;
            submission.back = back;
            state.attestations.put(user.id, submission);
            user.authStatus = 1;
            return "提交成功";
        });
    }

    /** The bytes of a card photo this user uploaded, by the URL handed out for it, or null. */
    private static byte[] cardImage(State state, State.User user, String url) {
        int at = url.indexOf("img/upload/card-" + user.id + "-");
        return at < 0 ? null : state.files.get(url.substring(at));
    }

    /** 15 digits (old cards), or 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validCard(String card) {
        if (card.matches("\\d{15}")) return true;
        if (!card.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }
}
