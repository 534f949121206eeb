/*
 * Starts app pages through explicit Intents, packing each page's arguments as extras under fixed
 * string keys. Each guarded entry point checks the shared static navigating flag and returns
 * without doing anything while it is set. Otherwise lockBriefly sets the flag and schedules its
 * reset on a lazily created Handler, so taps that arrive inside the lock window are dropped. Thin
 * wrappers such as openUserHome and openTrendsById delegate to other entry points and so share the
 * same lock, and requireLogin combines a token check with the login route.
 */
package com.renrevik.app.esports.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.LeagueDetailActivity;
import com.renrevik.app.esports.activity.MatchDetailActivity;
import com.renrevik.app.esports.activity.TeamDetailActivity;
import com.renrevik.app.esports.activity.apply.HotApplyActivity;
import com.renrevik.app.esports.activity.detail.CommentDetailActivity;
import com.renrevik.app.esports.activity.detail.EvaluateDetailActivity;
import com.renrevik.app.esports.activity.detail.LandVideoActivity;
import com.renrevik.app.esports.activity.detail.MationDetailActivity;
import com.renrevik.app.esports.activity.game.ExchangeActivity;
import com.renrevik.app.esports.activity.game.GameAllActivity;
import com.renrevik.app.esports.activity.game.GameClassifyActivity;
import com.renrevik.app.esports.activity.game.PersoninfoAcitivity;
import com.renrevik.app.esports.activity.mation.GameMationActivity;
import com.renrevik.app.esports.activity.mine.AboutActivity;
import com.renrevik.app.esports.activity.mine.AttestationActivity;
import com.renrevik.app.esports.activity.mine.AttestationCardActivity;
import com.renrevik.app.esports.activity.mine.CardSuccessActivity;
import com.renrevik.app.esports.activity.mine.ChangeInfoActivity;
import com.renrevik.app.esports.activity.mine.CollectActivity;
import com.renrevik.app.esports.activity.mine.ConvertScoreActivity;
import com.renrevik.app.esports.activity.mine.CouponRecordActivity;
import com.renrevik.app.esports.activity.mine.ExchangeTicketActivity;
import com.renrevik.app.esports.activity.mine.FeedbackActivity;
import com.renrevik.app.esports.activity.mine.FollowOrFanActivity;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.activity.mine.MineActivity;
import com.renrevik.app.esports.activity.mine.MineInfoActivity;
import com.renrevik.app.esports.activity.mine.MineScoreActivity;
import com.renrevik.app.esports.activity.mine.MsgDetailActivity;
import com.renrevik.app.esports.activity.mine.MyMessageActivity;
import com.renrevik.app.esports.activity.mine.PrizeRecordActivity;
import com.renrevik.app.esports.activity.mine.PublishActivity;
import com.renrevik.app.esports.activity.mine.SettingActivity;
import com.renrevik.app.esports.activity.mine.TicketRecordActivity;
import com.renrevik.app.esports.activity.mine.TrendsRecordActivity;
import com.renrevik.app.esports.activity.mine.UserDetailActivity;
import com.renrevik.app.esports.activity.reward.InviteActivity;
import com.renrevik.app.esports.activity.reward.ReadRecordActivity;
import com.renrevik.app.esports.activity.reward.RewardActivity;
import com.renrevik.app.esports.activity.reward.ScoreAlertActivity;
import com.renrevik.app.esports.activity.reward.WriteCodeActivity;
import com.renrevik.app.esports.activity.search.SearchActivity;
import com.renrevik.app.esports.activity.web.CustomerWebActivity;
import com.renrevik.app.esports.activity.web.WebActivity;
import com.renrevik.app.esports.activity.web.WebDialogActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.LeagueInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.MationInfo;

/**
 * <p>页面导航管理器</p>
 * <p>每次跳转后短时间内忽略新的跳转，防止重复打开页面</p>
 */
public class Navigator {

    /**
     * Set by lockBriefly and cleared 500 ms later by the posted Runnable; while it is true each
     * guarded open method returns early. Because it is static, one lock covers every Activity in
     * the process.
     */
    private static boolean navigating;
    /**
     * Created on the first lockBriefly call with the no-argument constructor, which binds it to
     * the calling thread's Looper. The first navigation must therefore happen on a thread that has
     * a Looper, such as the main thread, and later resets run on that same thread.
     */
    private static Handler handler;

    public static void openByType(Activity context, int type, String info) {
        // Each guarded open method starts with this same test. A call made within 500 ms of a
        // previous navigation returns here with no page opened and no error reported.
        if (navigating) {
            return;
        }
        lockBriefly();

        // type selects the page. 1 and 2 open detail pages with info as detail_id; 3 and 4 both
        // open GameAllActivity with no extras and ignore info; 5 opens WebActivity with info as
        // the url. Any other value opens nothing, but the lock was already taken above, so
        // navigation stays blocked for 500 ms anyway.
        switch (type) {
            case 1: {
                Intent intent = new Intent(context, MationDetailActivity.class);
                intent.putExtra("detail_id", info);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(context, EvaluateDetailActivity.class);
                intent.putExtra("detail_id", info);
                context.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(context, GameAllActivity.class);
                context.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(context, GameAllActivity.class);
                context.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", info);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    public static void openMationInfo(Activity context, MationInfo info) {
        if (navigating) {
            return;
        }
        lockBriefly();

        // info must be non-null, because skipType is read after the lock is taken. Compared with
        // openByType, case 1 also forwards videoUrl and imageUrl, case 5 adds the title and uses
        // skipContent as the url, and 10 opens HotApplyActivity. Any other skipType opens nothing.
        switch (info.skipType) {
            case 1: {
                Intent intent = new Intent(context, MationDetailActivity.class);
                intent.putExtra("detail_id", info.id);
                intent.putExtra("video_url", info.videoUrl);
                intent.putExtra("video_img", info.imageUrl);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(context, EvaluateDetailActivity.class);
                intent.putExtra("detail_id", info.id);
                context.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(context, GameAllActivity.class);
                context.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(context, GameAllActivity.class);
                context.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", info.title);
                intent.putExtra("url", info.skipContent);
                context.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(context, HotApplyActivity.class);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    public static void openMationDetail(Activity context, String title, boolean isPreview, String detailId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MationDetailActivity.class);
        intent.putExtra("title", title);
        // is_preview is a boolean extra. detailId goes under the same detail_id key that
        // openByType and openMationInfo use for this page.
        intent.putExtra("is_preview", isPreview);
        intent.putExtra("detail_id", detailId);
        context.startActivity(intent);
    }

    public static void openMationDetailWithInfo(Activity context, String title, boolean isPreview, MationInfo info) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MationDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_preview", isPreview);
        // Same page and keys as openMationDetail, plus video_url and video_img taken from info,
        // which must be non-null.
        intent.putExtra("detail_id", info.id);
        intent.putExtra("video_url", info.videoUrl);
        intent.putExtra("video_img", info.imageUrl);
        context.startActivity(intent);
    }

    public static void openGameMation(Activity context, String title, String gameId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, GameMationActivity.class);
        // The title travels as game_title here, not under the plain title key the web routes use.
        intent.putExtra("game_title", title);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }

    public static void openGameAll(Activity context, int type) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, GameAllActivity.class);
        // type is an int extra. openByType and openMationInfo open the same page without it.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openLogin(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // Called right after startActivity so the login page slides in from the bottom while the
        // current page stays in place.
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay_in_place);
    }

    public static void openMineScore(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MineScoreActivity.class);
        context.startActivity(intent);
    }

    public static void openFeedback(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void openAbout(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void openMineInfo(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MineInfoActivity.class);
        context.startActivity(intent);
    }

    public static void openCollect(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    public static void openMyMessage(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MyMessageActivity.class);
        context.startActivity(intent);
    }

    public static void openMsgDetail(Activity context, int type) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MsgDetailActivity.class);
        // msg_type is passed as an int.
        intent.putExtra("msg_type", type);
        context.startActivity(intent);
    }

    public static void openGameClassify(Activity context, boolean isTicket) {
        if (navigating) {
            return;
        }
        // The ticket flag is stored in BaseApplication, not in the Intent. It is set only after
        // the navigating test, so a dropped call leaves the earlier value in place.
        BaseApplication.setTicket(isTicket);
        lockBriefly();
        Intent intent = new Intent(context, GameClassifyActivity.class);
        context.startActivity(intent);
    }

    public static void openConvertScore(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, ConvertScoreActivity.class);
        context.startActivity(intent);
    }

    public static void openExchangeTicket(Activity context, String id, String title, int type) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, ExchangeTicketActivity.class);
        // The argument order differs from the keys: id maps to game_id and type to game_type,
        // while title becomes game_name.
        intent.putExtra("game_id", id);
        intent.putExtra("game_type", type);
        intent.putExtra("game_name", title);
        context.startActivity(intent);
    }

    public static void openExchange(Activity context, int gameType, String gameId, String ticketId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        // openExchange and openPersonInfo pass the same three values under the same keys and
        // differ only in the target page.
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("game_type", gameType);
        intent.putExtra("game_id", gameId);
        intent.putExtra("ticket_id", ticketId);
        context.startActivity(intent);
    }

    public static void openPersonInfo(Activity context, int gameType, String gameId, String ticketId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, PersoninfoAcitivity.class);
        intent.putExtra("game_type", gameType);
        intent.putExtra("game_id", gameId);
        intent.putExtra("ticket_id", ticketId);
        context.startActivity(intent);
    }

    public static void openSearch(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void openWriteCode(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, WriteCodeActivity.class);
        context.startActivity(intent);
    }

    public static void openInvite(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    public static void openWeb(Activity context, String title, String url) {
        if (navigating) {
            return;
        }
        lockBriefly();
        // openWeb, openCustomerWeb and openWebDialog share the title and url keys and differ only
        // in the target class.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openCustomerWeb(Activity context, String title, String url) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CustomerWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openWebDialog(Activity context, String title, String url) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, WebDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 锁定跳转，500毫秒后解除
     */
    private static void lockBriefly() {
        // Callers reach this only when navigating is false, so at most one reset Runnable is
        // pending at a time. A tap at 0 ms locks until about 500 ms, and a tap at 300 ms is
        // dropped without extending the window.
        navigating = true;
        if (handler == null) {
            handler = new Handler();
        }
        // The Runnable runs on the Handler's thread after the delay and simply clears the flag. It
        // does not know which navigation set the flag.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigating = false;
            }
        }, 500L);
    }

    public static void openSetting(Activity context) {
        if (navigating) {
            return;
        }

        lockBriefly();
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openReadRecord(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, ReadRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openTicketRecord(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, TicketRecordActivity.class);
        context.startActivity(intent);
    }

    public static boolean requireLogin(Activity context) {
        // A null or empty token counts as logged out. false is returned even when openLogin is
        // swallowed by the lock, so false means "not logged in", not "login page shown".
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            Navigator.openLogin(context);
            return false;
        }
        return true;
    }

    public static void openCommentDetail(Activity context, CommentInfo commentInfo) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CommentDetailActivity.class);
        // Passes the whole CommentInfo object as one extra. openCommentDetailById opens the same
        // page with comm_id and user_id strings instead, and both use the slide-up transition.
        intent.putExtra("comm_info", commentInfo);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay_in_place);
    }

    public static void openCommentDetailById(Activity context, String id, String userId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comm_id", id);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay_in_place);
    }

    public static void openAttestation(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, AttestationActivity.class);
        context.startActivity(intent);
    }

    public static void openAttestationCard(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, AttestationCardActivity.class);
        context.startActivity(intent);
    }

    public static void openPublish(Activity context, String id) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, PublishActivity.class);
        // The id goes under publish_id.
        intent.putExtra("publish_id", id);
        context.startActivity(intent);
    }

    public static void openChangeInfo(Activity context, String type, String data) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, ChangeInfoActivity.class);
        // type and data are both strings here, unlike openFollowOrFan, where type is an int.
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void openCardSuccess(Activity context, boolean isSuccess) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CardSuccessActivity.class);
        // The result flag goes under scard_success.
        intent.putExtra("scard_success", isSuccess);
        context.startActivity(intent);
    }

    public static void openLandVideo() {
        if (navigating) {
            return;
        }
        lockBriefly();
        // Takes no Activity and starts the page from the application instance. A non-Activity
        // context has no task to join, so FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(BaseApplication.getInstance(), LandVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void openScoreAlert(Activity context, int score) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, ScoreAlertActivity.class);
        // score is an int extra.
        intent.putExtra("score", score);
        context.startActivity(intent);
    }

    public static void openHotApply(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, HotApplyActivity.class);
        context.startActivity(intent);
    }

    public static void openCouponRecord(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, CouponRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openPrizeRecord(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, PrizeRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openMine(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
        // The user centre slides up over the page, as login does; MineActivity slides it down
        // again on Back.
        context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay_in_place);
    }

    public static void openLeagueDetail(Activity context, LeagueInfo leagueInfo) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, LeagueDetailActivity.class);
        // A null leagueInfo still opens the page, just without a league_bean extra.
        if (leagueInfo != null)
            intent.putExtra("league_bean", leagueInfo);
        context.startActivity(intent);
    }

    public static void openTeamDetail(Activity context, String teamId, String leagueId) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, TeamDetailActivity.class);
        // Both ids travel as strings under team_id and league_id.
        intent.putExtra("team_id", teamId);
        intent.putExtra("league_id", leagueId);
        context.startActivity(intent);
    }

    public static void openMatchDetail(Activity context, MatchesInfo matchesInfo) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, MatchDetailActivity.class);
        // As in openLeagueDetail, a null matchesInfo opens the page without match_bean.
        if (matchesInfo != null)
            intent.putExtra("match_bean", matchesInfo);
        context.startActivity(intent);
    }

    public static void openReward(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, RewardActivity.class);
        context.startActivity(intent);
    }

    public static void openTrendsRecord(Activity context) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, TrendsRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openFollowOrFan(Activity context, int type, String id) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, FollowOrFanActivity.class);
        // type is an int, and the id goes under user_id.
        intent.putExtra("type", type);
        intent.putExtra("user_id", id);
        context.startActivity(intent);
    }

    public static void openUserHome(Activity context, String id) {
        // Delegates, so it obeys the same lock as openUserDetail.
        openUserDetail(context, id);
    }

    public static void openTrendsById(Activity context, String id) {
        // Opens MationDetailActivity with a fixed title, is_preview false and id as detail_id.
        openMationDetail(context, "动态详情", false, id);
    }

    public static void openTrendsDetail(Activity context, String title, boolean isPreview, MationInfo info) {
        // Forwards unchanged, so info must be non-null as in openMationDetailWithInfo.
        openMationDetailWithInfo(context, title, isPreview, info);
    }

    public static void openUserDetail(Activity context, String id) {
        if (navigating) {
            return;
        }
        lockBriefly();
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user_id", id);
        context.startActivity(intent);
    }
}
