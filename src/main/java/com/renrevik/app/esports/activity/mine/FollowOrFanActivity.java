/*
 * Shows a paged list of either the users someone follows or that user's fans, for the user given
 * in the "user_id" extra. The "type" extra picks the list: 1 means follows and any other value
 * means fans. onCreate reads both extras, and createPageConfig feeds them into the request path,
 * the userId parameter and the adapter. setupScreen and bindData compare userId with the logged-in
 * uid to choose first-person or third-person titles and empty-list tips.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.FollowOrFansAdapter;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.base.BaseRecyclerActivity;
import com.renrevik.app.esports.bean.FollowOrFansInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class FollowOrFanActivity extends BaseRecyclerActivity<GsonObject<FollowOrFansInfo>> {
    int type;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing "type" extra falls back to 1, so the screen shows the follow list by default.
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getStringExtra("user_id");
        // Both extras are assigned before super.onCreate, so they are already set if the base
        // class calls setupScreen or createPageConfig while it is being created.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupScreen() {
        // A logged-in viewer whose uid matches userId sees "My follows"/"My fans"; everyone else,
        // including a logged-out viewer, sees the "TA" titles.
        if (BaseApplication.getLoginInfo() != null && BaseApplication.getLoginInfo().uid.equals(userId))
            setTitleText(type == 1 ? "我的关注" : "我的粉丝");
        else
            setTitleText(type == 1 ? "TA的关注" : "TA的粉丝");
    }

    @Override
    protected PageConfig createPageConfig(){
        PageConfig callback = new PageConfig() {

            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public int getPathResId() {
                // Type 1 requests the follow-list endpoint; any other value, for example 2,
                // requests the fan-list endpoint.
                return FollowOrFanActivity.this.type == 1 ? R.string.api_url_user_follow_list : R.string.api_url_user_fan_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", FollowOrFanActivity.this.userId);
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new FollowOrFansAdapter(FollowOrFanActivity.this.activity, FollowOrFanActivity.this.type, FollowOrFanActivity.this.userId);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_bg_general;
            }

            @Override
            public Type getDataType() {
                // The anonymous TypeToken subclass keeps the full generic type
                // NetGsonBean<GsonObject<FollowOrFansInfo>>, so Gson can parse the nested response
                // into the right classes.
                return new TypeToken<NetGsonBean<GsonObject<FollowOrFansInfo>>>() {
                }.getType();
            }
        };
        callback.readSettings();
        return callback;

    }

    @Override
    protected void bindData(GsonObject<FollowOrFansInfo> result, int source) {
        // hasNextPage from the response decides whether another page can be loaded.
        setHasNextPage(result.hasNextPage);
        String emptyTip;
        // The tip chosen here is passed to onDataReceived along with the page, to be shown when
        // the list is empty.
        if (BaseApplication.getLoginInfo() != null && userId.equals(BaseApplication.getLoginInfo().uid)) {
            emptyTip = type == 1 ? "当您关注了别人后这里才会有变化～" : "活跃起来才可能有人会注意到您～";
        } else {
            emptyTip = type == 1 ? "他（她）还没关注过任何人" : "还没有人关注他（她），您要不要来当第一个";
        }
        onDataReceived(result, emptyTip);
    }

}
