/*
 * Shows the logged-in user's invite code on a card and lets the user copy it or share the card as
 * an image. onCreate binds views, then showInviteCode fills both code labels and starts loading
 * the card background. Only when that image arrives is the card captured into cardBitmap, which
 * the share button passes to ShareHelper and onDestroy recycles.
 */
package com.renrevik.app.esports.activity.reward;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.AnalyticsUtil;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ShareHelper;

public class InviteActivity extends AppBaseActivity {

    ScrollView mLlCard;
    TextView mTvShareCode;
    RelativeLayout mRlContent;
    TextView mTvCode;
    ImageView mIvBg;

    /**
     * Snapshot of mLlCard. It stays null until the background load completes, and it stays null
     * for good when there is no login info or invite code, since no load is started then.
     */
    public Bitmap cardBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_view);
        ButterKnife.bind(this);
        setTitleText("邀请好友");
        setDividerVisible(false);

        showInviteCode();
    }

    private void showInviteCode() {
        LoginInfo loginInfo = BaseApplication.getLoginInfo();
        // With no login info or an empty invite code, the labels keep their layout text and no
        // background is requested.
        if (loginInfo == null) return;
        if (TextUtils.isEmpty(loginInfo.inviteCode)) return;
        mTvCode.setText(loginInfo.inviteCode);
        mTvShareCode.setText(loginInfo.inviteCode);

        loadCardBackground();
    }

    private void loadCardBackground() {
        // The image path is appended to the host string resource. SimpleTarget receives the
        // decoded bitmap directly, so this code sets mIvBg itself and can capture the card right
        // after.
        GlideHelper.with(this).asBitmap()
                .load(getString(R.string.host) + "img/file/%E9%82%80%E8%AF%B7%E7%A0%81.png")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mIvBg.setImageBitmap(resource);
                        // Snapshot the card once its background is in place, for sharing
                        cardBitmap = ShareHelper.captureView(mLlCard);
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                // Copies the text shown in mTvCode, which is the invite code once showInviteCode
                // has set it.
                CommonUtils.copyToClipboard(mTvCode.getText().toString());
                break;
            case R.id.btn_share:
                AnalyticsUtil.onEvent("USER_SHARE_ACTION");
                ShareHelper.shareImageToWeChat(cardBitmap);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the card bitmap's pixels; the check covers the case where the capture never
        // happened.
        if (cardBitmap != null) {
            cardBitmap.recycle();
        }
    }
}
