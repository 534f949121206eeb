/*
 * Builds three message tabs over one ViewPager and keeps a single reply target that a comment row
 * sets through an EventBus event. Setting the target opens the reply bar with the keyboard;
 * sending builds the comment request from that target, and success, a page switch or back closes
 * the bar and clears the target. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so events only reach it in between.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.CommentAddInfo;
import com.renrevik.app.esports.bean.MessageMeInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.fragment.MessageFragment;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息: the comments, @-mentions and likes the user received, one MessageFragment per tab
 * (types 1, 2 and 3). The reply button of a comment row posts its MessageMeInfo; this screen then
 * opens the reply bar at the bottom and sends the reply to that comment.
 */
public class MyMessageActivity extends AppBaseActivity {

    /**
     * Assigned with findViewById in onCreate; null before that.
     */
    SelectItemsView mSelectItems;
    ViewPager mViewPager;
    LinearLayout mLlReply;
    EditText mEtReply;
    TextView mTvSend;

    /** The comment being answered; null while the reply bar is closed. */
    private MessageMeInfo replyTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_view);
        mSelectItems = findViewById(R.id.select_items);
        mViewPager = findViewById(R.id.viewPager);
        mLlReply = findViewById(R.id.ll_reply);
        mEtReply = findViewById(R.id.et_reply);
        mTvSend = findViewById(R.id.tv_send);
        // Paired with unregister in onDestroy; until then the default EventBus holds a reference
        // to this activity.
        EventBus.getDefault().register(this);
        setTitleText("我的消息");
        setDividerVisible(false);
        initTabs();
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
    }

    private void initTabs() {
        // Tab order matches the fragment order below: position 0 is comments (type 1), 1 is
        // @-mentions (type 2), 2 is likes (type 3).
        String[] items = new String[]{"评论", "@我", "赞"};
        mSelectItems.setItems(items, new EmptyListener() {
            @Override
            public void onIndex(int position) {
                mViewPager.setCurrentItem(position);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance(1));
        fragments.add(MessageFragment.newInstance(2));
        fragments.add(MessageFragment.newInstance(3));
        FragmentPagerHelper.setupViewPager(this, mViewPager, fragments, mSelectItems);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A reply belongs to the comment tab; leaving it closes the bar.
                closeReply();
            }
        });
    }

    /**
     * Posted by MyMessageAdapter when the reply button of a comment is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageMeInfo messageMeInfo) {
        // A false result from Navigator.requireLogin leaves the bar closed and the target
        // unchanged.
        if (messageMeInfo == null || !Navigator.requireLogin(this)) {
            return;
        }
        // A new event replaces any earlier target, and the field is cleared so half-written text
        // is not sent to a different comment.
        replyTarget = messageMeInfo;
        mLlReply.setVisibility(View.VISIBLE);
        mEtReply.setText("");
        // The hint names the author when known: userName abc gives 回复 abc：, an empty name gives
        // 回复：.
        mEtReply.setHint("回复" + (TextUtils.isEmpty(messageMeInfo.userName) ? "" : " " + messageMeInfo.userName) + "：");
        mEtReply.requestFocus();
        CommonUtils.showKeyboard(mEtReply);
    }

    private void closeReply() {
        // Clearing the target first makes sendReply do nothing while the bar is closed.
        replyTarget = null;
        CommonUtils.hideKeyboard(mEtReply);
        mLlReply.setVisibility(View.GONE);
    }

    /**
     * Answers inside the comment's thread: fid is the top comment, and a reply to a reply also
     * names that reply and its author as the target.
     */
    private void sendReply() {
        // Copied to a local, so the request uses the comment chosen when the button was tapped
        // even if the target changes before the response.
        final MessageMeInfo target = replyTarget;
        if (target == null) {
            return;
        }
        String content = mEtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("回复内容不能为空", 0);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // An empty infoId is sent when the message carries no info object.
        params.put("infoId", target.info != null ? target.info.infoId : "");
        params.put("content", content);
        params.put("type", "2");
        // Falls back to "0" when the message has no infoType.
        params.put("relationType", TextUtils.isEmpty(target.infoType) ? "0" : target.infoType);
        // A comment counts as a reply when its parentCommentId is set and differs from its own id.
        // Example: commentId 57 with parentCommentId 12 sends fid 12, targetCommentId 57 and its
        // author as targetUid; a top comment 12 with an empty parent, or parent 12, sends fid 12
        // and no target fields.
        boolean inThread = !TextUtils.isEmpty(target.parentCommentId)
                && !TextUtils.equals(target.parentCommentId, target.commentId);
        params.put("fid", inThread ? target.parentCommentId : target.commentId);
        if (inThread) {
            params.put("targetCommentId", target.commentId);
            params.put("targetUid", target.userId);
        }
        // request is a field of the base class; the response comes back through the listener
        // below.
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_comment_send, params, new BetterListener<CommentAddInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<CommentAddInfo>>() {
                }.getType();
            }

            @Override
            public void onData(CommentAddInfo data) {
                // A points message from the server, when present, replaces the plain success
                // toast.
                if (data != null && !TextUtils.isEmpty(data.integralToast)) {
                    ToastUtil.show(data.integralToast, 0);
                } else {
                    ToastUtil.show("回复成功", 0);
                }
                // Only success closes the bar; after an error the text stays so it can be sent
                // again.
                closeReply();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.show(message, 0);
            }

            // A failure without a server message shows nothing and leaves the bar open.
            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply bar; only a second back leaves the screen.
        if (mLlReply.getVisibility() == View.VISIBLE) {
            closeReply();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
