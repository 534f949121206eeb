/*
 * Shows a paged list of a user's posted trend items, loaded by the base recycler fragment through
 * the PageConfig built here. The request goes to one of two endpoints. A user's list is used when
 * sourceType is 4 or a userId is present; otherwise the caller's own list is used, filtered by an
 * authStatus taken from sourceType. sourceType and userId are read back from the arguments in
 * onCreate, so every way of creating the fragment must store them there. While attached, the
 * fragment listens on EventBus: publish events reload the pending and rejected lists, and like
 * events update counts on loaded items in place.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrevik.app.esports.adapter.TrendsRecordAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.event.LikeChangeEvent;
import com.renrevik.app.esports.event.PublishSuccessEvent;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsRecordFragment extends BaseRecyclerFragment<GsonObject<MationInfo>> {

    /**
     * Chooses the list and its query. The factory javadoc lists 1 to 3, and getPathResId and
     * getParams also treat 4 as a user list.
     */
    private int sourceType;
    String userId;

    /**
     *
     * @param sourceType
     * 1 通过
     * 2 审核中
     * 3 未通过
     */
    public static TrendsRecordFragment newInstance(int sourceType) {
        // Stores only sourceType, so userId stays null after onCreate and the own-list endpoint is
        // used unless sourceType is 4.
        TrendsRecordFragment vipFragment = new TrendsRecordFragment();
        Bundle args = new Bundle();
        args.putInt("source", sourceType);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both fields are restored from the arguments, which also covers recreation through
            // the no-argument constructor; getString returns null when no userId was stored.
            sourceType = getArguments().getInt("source");
            userId = getArguments().getString("userId");
        }
    }

    /**
     * The framework needs this constructor to recreate the fragment; the state then comes only
     * from the arguments.
     */
    public TrendsRecordFragment() {
    }

    @SuppressLint("ValidFragment")
    public TrendsRecordFragment(int sourceType, String userId) {
        // userId is set by this constructor and kept in the arguments with sourceType.
        this.sourceType = sourceType;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putInt("source", sourceType);
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) return;
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {
            @Override
            public Type getDataType() {
                return new com.google.gson.reflect.TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                // Uses the same condition as getParams, so the endpoint and its parameters always
                // agree: sourceType 4 or a non-empty userId picks the user list.
                return (sourceType == 4 || !TextUtils.isEmpty(userId)) ? R.string.api_trends_user_list : R.string.api_trends_mine_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // Example: sourceType 3 with no userId sends authStatus=2, while sourceType 1 with
                // a userId sends only that userId.
                if (sourceType == 4 || !TextUtils.isEmpty(userId)) {
                    params.put("userId", userId);
                }else {
                    params.put("authStatus", "" + getAuthStatus());
                }
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new TrendsRecordAdapter(getActivity(), sourceType);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.follow_fans_empty_icon;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    /**
     * Maps sourceType to the authStatus query value: 1 gives 1, 2 gives 0, 3 gives 2. Any other
     * value, including 4, falls through to 0.
     */
    private int getAuthStatus() {
        int type = 0;
        switch (sourceType) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 0;
                break;
            case 3:
                type = 2;
                break;
        }
        return type;
    }

    @Override
    protected void bindData(GsonObject<MationInfo> bean , int what) {
        // Stops a response that arrives after the fragment is removed from reaching its views.
        if (!isAdded()) return;
        setHasNextPage(bean.hasNextPage);
        // The empty-list text follows sourceType. Values 3 and 2 each have their own text, and
        // every other value keeps the default text for published items.
        String desc = "这里会显示您已发布的动态";
        if (sourceType == 3) {
            desc = "这里会显示您未通过的动态";
        }else if (sourceType == 2) {
            desc = "这里会显示您审核中的动态";
        }
        onDataReceived(bean , desc);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach, so both event handlers below receive events only
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishSuccessEvent event) {
        // Only the under-review and rejected lists (javadoc values 2 and 3) reload after a
        // publish.
        if (sourceType == 2 || sourceType == 3) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikeChangeEvent event) {

        // Updates every loaded item whose id matches, because the loop does not stop at the first
        // match. An isLike of -1 leaves the like state and count untouched, 1 adds a like, and any
        // other value removes one; for example, likeNum 5 with isLike 0 becomes 4. isAddComm adds
        // one comment independently of the like change.
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            MationInfo info = (MationInfo) dataList.get(i);
            if (info.id.equals(event.id)) {
                if (event.isLike != -1) {
                    info.isLike = event.isLike;
                    if (event.isLike == 1) {
                        info.likeNum += 1;
                    }else {
                        info.likeNum -= 1;
                    }
                }
                if (event.isAddComm) {
                    info.commentNum += 1;
                }
            }
        }
        // Redraws the whole list once after all items are updated, even when no item matched.
        pageConfig.adapter.notifyDataSetChanged();
    }
}
