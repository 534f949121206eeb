/*
 * Supplies EventBus with a prebuilt table from each subscriber class to its event handlers, so the
 * bus can look them up instead of scanning the class by reflection. The static block fills the
 * table once, when the class is first loaded; getSubscriberInfo only reads it after that. Each
 * entry names an onEventMainThread overload and the event class it takes, and marks it for
 * delivery on the main thread. An event class listed under several subscribers, such as LoginInfo,
 * reaches every currently registered instance of each of those classes when it is posted.
 */
package com.renrevik.app.esports;

import com.renrevik.app.esports.activity.MatchDetailActivity;
import com.renrevik.app.esports.activity.detail.CommentDetailActivity;
import com.renrevik.app.esports.activity.detail.LandVideoActivity;
import com.renrevik.app.esports.activity.game.TicketListActivity;
import com.renrevik.app.esports.activity.home.MainActivity;
import com.renrevik.app.esports.activity.mine.AttestationActivity;
import com.renrevik.app.esports.activity.mine.LoginActivity;
import com.renrevik.app.esports.activity.mine.MineInfoActivity;
import com.renrevik.app.esports.activity.mine.MyMessageActivity;
import com.renrevik.app.esports.activity.mine.PrizeRecordActivity;
import com.renrevik.app.esports.activity.mine.SettingActivity;
import com.renrevik.app.esports.activity.mine.UserDetailActivity;
import com.renrevik.app.esports.activity.reward.ReadRecordActivity;
import com.renrevik.app.esports.activity.search.SearchActivity;
import com.renrevik.app.esports.base.BaseDetailActivity;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MessageMeInfo;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.bean.RefreshInfo;
import com.renrevik.app.esports.bean.WxUserInfo;
import com.renrevik.app.esports.event.DeletTrendsEvent;
import com.renrevik.app.esports.event.DetailVideoExitEvent;
import com.renrevik.app.esports.event.ExchangeEvent;
import com.renrevik.app.esports.event.ImageUrlBean;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.event.LikeChangeEvent;
import com.renrevik.app.esports.event.MationListBean;
import com.renrevik.app.esports.event.PrizeChangeEvent;
import com.renrevik.app.esports.event.PublishSuccessEvent;
import com.renrevik.app.esports.event.QuitFullEvent;
import com.renrevik.app.esports.event.ReadChangeEvent;
import com.renrevik.app.esports.event.ReportEvent;
import com.renrevik.app.esports.event.SearchEvent;
import com.renrevik.app.esports.event.ShowCommEditEvent;
import com.renrevik.app.esports.event.SignEvent;
import com.renrevik.app.esports.event.TabCurrentEvent;
import com.renrevik.app.esports.event.TicketSuccessBean;
import com.renrevik.app.esports.event.UpdateCollect;
import com.renrevik.app.esports.event.UpdateCommEvent;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.event.WxCodeEvent;
import com.renrevik.app.esports.fragment.CollectFragment;
import com.renrevik.app.esports.fragment.ExchangeTicketFragment;
import com.renrevik.app.esports.fragment.GameMationFragment;
import com.renrevik.app.esports.fragment.HomeVideoFragment;
import com.renrevik.app.esports.fragment.HotApplyFragment;
import com.renrevik.app.esports.fragment.MatchBaseDataFragment;
import com.renrevik.app.esports.fragment.MationListFragment;
import com.renrevik.app.esports.fragment.MineFragment;
import com.renrevik.app.esports.fragment.MsgListFragment;
import com.renrevik.app.esports.fragment.RewardFragment;
import com.renrevik.app.esports.fragment.TrendsRecordFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Subscriber index mapping each subscriber class to its event handler methods. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; it is written only during class initialisation and is
     * only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> infoMap = new HashMap<Class<?>, SubscriberInfo>();

    static {
        // Every entry passes true for checking superclasses, so EventBus also walks up the class
        // hierarchy and asks this index about each parent. Each handler name and event type must
        // match a method that exists in the listed class: EventBus resolves the method by that
        // name and parameter type when a subscriber registers, and a mismatch makes registration
        // fail.
        register(new SimpleSubscriberInfo(CollectFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", UpdateCollect.class, ThreadMode.MAIN),
        }));

        // These three overloads share one method name, and EventBus tells them apart only by event
        // class. Posting a LoginInfo calls the first one, a RedDotNumInfo the second, and an
        // UpdateViewEvent the third.
        register(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RedDotNumInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateViewEvent.class, ThreadMode.MAIN),
        }));

        // The index only describes handlers and registers nothing itself. A listed class receives
        // these events only while an instance of it is registered with the bus.
        register(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", WxUserInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WxCodeEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(ReadRecordActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ReadChangeEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(SettingActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(PrizeRecordActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", PrizeChangeEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(TrendsRecordFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", PublishSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LikeChangeEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(UserDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", DeletTrendsEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MatchDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ShowCommEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateViewEvent.class, ThreadMode.MAIN),
        }));

        // When a class has an entry here, EventBus uses only the handlers listed for it. A new
        // handler added to RewardFragment without a matching line here is never called.
        register(new SimpleSubscriberInfo(RewardFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SignEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ExchangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateViewEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TabCurrentEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(CommentDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CommentInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReportEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MineInfoActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WxCodeEvent.class, ThreadMode.MAIN),
        }));

        // CommentInfo and ReportEvent are also listed for CommentDetailActivity and
        // BaseDetailActivity. One posted CommentInfo therefore reaches every one of these classes
        // that is registered at the time.
        register(new SimpleSubscriberInfo(MatchBaseDataFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CommentInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateCommEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MyMessageActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", MessageMeInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(HotApplyFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", UpdateViewEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(GameMationFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ImageUrlBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MsgListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", RedDotNumInfo.class, ThreadMode.MAIN),
        }));

        // Because of the superclass check, any listed activity that extends BaseDetailActivity
        // also picks up these four handlers when EventBus reaches this class in its hierarchy
        // walk.
        register(new SimpleSubscriberInfo(BaseDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CommentInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DetailVideoExitEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(ExchangeTicketFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", TicketSuccessBean.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(AttestationActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(TicketListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", TicketSuccessBean.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", JumpEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RedDotNumInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateViewEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginInfo.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(LandVideoActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", QuitFullEvent.class, ThreadMode.MAIN),
        }));

        // DetailVideoExitEvent goes both here and to BaseDetailActivity, so a single post can
        // update both when both are registered.
        register(new SimpleSubscriberInfo(HomeVideoFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", DetailVideoExitEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MationListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", MationListBean.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SearchEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The subscriber class is the key, so registering the same class twice keeps only the later
     * entry.
     */
    private static void register(SubscriberInfo info) {
        infoMap.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class in the hierarchy while it builds a subscriber's handler
     * list. A null result means this index knows nothing about that class, and EventBus falls back
     * to its other lookups, reflection included.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The match is on the exact class: an unlisted subclass gets null here even when its
        // parent is listed.
        SubscriberInfo info = infoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
