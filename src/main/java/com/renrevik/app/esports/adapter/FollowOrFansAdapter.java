/*
 * Lists followed users or fans. Each row has a name, an avatar that opens the user's detail page,
 * and a follow-state button. A button tap goes through handleFollowClick: it asks for login,
 * refuses a self-follow, follows at once, or confirms an unfollow. The follow or unfollow then
 * goes to toggleFollow, which posts to the server and, on success, flips followStatus and redraws
 * the whole list. The type and userId given at construction decide the button wording, and login
 * state is read from BaseApplication on every bind and click.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.FollowOrFansInfo;
import com.renrevik.app.esports.bean.UserCountInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.CornerButton;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 关注或粉丝
 */
public class FollowOrFansAdapter extends RecyclerAdapter {
    Activity activity;
    String userId;
    /**
     * Chooses the button wording together with userId: a value of 1 always gives the plain follow
     * labels.
     */
    int type;

    public FollowOrFansAdapter(Activity aty, int type, String userId) {
        super(aty);
        activity = aty;
        this.type = type;
        this.userId = userId;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_follow_fans_view;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holdera, Object item, int position) {
        ViewHolder viewHolder = (ViewHolder) holdera;
        // The divider is hidden above the first row only.
        viewHolder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        final FollowOrFansInfo info = (FollowOrFansInfo) item;
        viewHolder.mTvName.setText(info.uname);
        ImageLoader.loadAvatar(context, info.headImage, R.drawable.home_mation_defult_icon, viewHolder.mIvIcon);
        if (SkinManager.getInstance().isSkinApplied()) {
            // While a skin is applied, the name always takes tab_text_normal regardless of type.
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
        } else {
            if (type == 0) {
                if (SkinManager.getInstance().isSkinApplied()) {
                    viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
                } else {
                    viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
                }
            } else {
                viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
            }
        }

        // Both listeners capture this bind's info, and each rebind replaces them with listeners
        // for the new item.
        viewHolder.mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFollowClick(info);
            }
        });
        viewHolder.mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserDetail(activity, info.userId);
            }
        });
        // The button text and visibility are recomputed on every bind, so a redraw after
        // toggleFollow shows the new state.
        updateFollowButton(viewHolder.mBtnState, info);
    }

    /**
     * Builds a ChoiceDialog whose onReset opens the login screen; onOpen only defers to the
     * default listener.
     */
    private void showLoginDialog() {
        new ChoiceDialog(activity, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                Navigator.openLogin(activity);
            }
        });
    }

    /**
     * Checks run in order. Without a token, the login prompt shows and getLoginInfo is never read.
     * The user's own row shows a toast. Status 0 follows immediately. Any other status first asks
     * for confirmation and unfollows in onReset.
     */
    private void handleFollowClick(FollowOrFansInfo info) {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginDialog();
            return;
        }
        if (info.userId.equals(BaseApplication.getLoginInfo().uid)) {
            ToastUtil.show("不能关注自己哦~", 0);
            return;
        }
        if (info.followStatus == 0) {
            toggleFollow(info);
        } else {
            String content = "确定不再关注？";

            new MessageDialog(activity, 2, content, new String[]{"取消", "确定"}, true, new DefaultListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    toggleFollow(info);
                }
            });
        }
    }

    /**
     * Without a token, the text becomes "关注" and the method returns early, leaving visibility as
     * it was.
     */
    private void updateFollowButton(Button mBtnState, FollowOrFansInfo info) {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            mBtnState.setText("关注");
            return;
        }
        if (info.userId.equals(BaseApplication.getLoginInfo().uid)) {
            mBtnState.setVisibility(View.GONE);
        } else {
            mBtnState.setVisibility(View.VISIBLE);
            // Own list with type other than 1 gives "回粉"/"互相关注". For example, type 0, userId equal
            // to the logged-in uid and followStatus 0 gives "回粉". Any other list gives "关注"/"已关注".
            if (type == 1 || !userId.equals(BaseApplication.getLoginInfo().uid)) {//查看别人关注时，自己有的是关注或者已关注
                if (info.followStatus == 0) {
                    mBtnState.setText("关注");
                } else {
                    mBtnState.setText("已关注");
                }
            } else {
                if (info.followStatus == 0) {
                    mBtnState.setText("回粉");
                } else {
                    mBtnState.setText("互相关注");
                }
            }
        }
    }

    public void toggleFollow(final FollowOrFansInfo info) {
        // isCancel is 1 when already following (any status above 0) and 0 otherwise, so the same
        // request follows or unfollows.
        final int isCancel = info.followStatus > 0 ? 1 : 0;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("followUserId", info.userId);
        hashMap.put("isCancel", isCancel + "");
        // Sends followUserId and isCancel as the string "0" or "1" to the api_fans_follow
        // endpoint.
        NetClient.Companion.getInstance().requestNoDialog(R.string.api_fans_follow, hashMap, new BetterListener<UserCountInfo>() {
            @Override
            public Type getDataType() {
                // The response is parsed as NetGsonBean<UserCountInfo>; the returned data is not
                // used beyond super.onData.
                return new TypeToken<NetGsonBean<UserCountInfo>>() {}.getType();
            }

            @Override
            public void onData(UserCountInfo data) {
                super.onData(data);
                // Status changes only after the server returns data. It becomes 0 after a cancel
                // request and 1 after a follow request. The full redraw then refreshes the button text.
                info.followStatus = isCancel == 1 ? 0 : 1;
                notifyDataSetChanged();
            }

            // On failure followStatus is left unchanged, so the button keeps its old label.
            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind from the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View vTopLine;
        TextView mTvName;
        ImageView mIvIcon;
        CornerButton mBtnState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
