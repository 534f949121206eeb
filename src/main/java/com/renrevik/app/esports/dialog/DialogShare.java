/*
 * Bottom share sheet offering WeChat chat, WeChat moments, QQ and copy-link actions for one
 * ShareInfo. The constructor sets up the window, inflates dialog_share, binds views, applies night
 * colors and shows itself at once. onClick runs the chosen share through ShareHelper or copies the
 * link, then always dismisses.
 */
package com.renrevik.app.esports.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.ShareInfo;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ShareHelper;

/**
 * 分享弹窗
 */
public class DialogShare extends DialogUp {

  LinearLayout llContent;
  TextView tvWx;
  TextView tvWxFriend;
  TextView tvQq;
  TextView tvCopy;
  TextView tvCancel;

  ShareInfo shareInfo;

  Activity activity;

  public DialogShare(Activity activity, ShareInfo shareInfo) {
    // The activity is stored because ShareHelper needs it to start sharing.
    super(activity, R.style.CustomPopupDialog);
    this.activity = activity;
    setupWindow();
    this.shareInfo = shareInfo;

    // Binding must follow setContentView, since the views exist only once the layout is set.
    setContentView(R.layout.dialog_share); // set your content.
    ButterKnife.bind(this);

    applyTheme();

    // The sheet is visible as soon as it is constructed, so callers do not call show themselves.
    show();
  }

  private void applyTheme() {
    // The skin is applied only in night mode, and day mode keeps the layout's own colors.
    if (SkinManager.getInstance().isNightMode()) {
      SkinManager.getInstance().applySkin(tvWx);
      SkinManager.getInstance().applySkin(tvWxFriend);
      SkinManager.getInstance().applySkin(tvQq);
      SkinManager.getInstance().applySkin(tvCopy);
      SkinManager.getInstance().applySkin(llContent);
      SkinManager.getInstance().applySkin(tvCancel);
    }
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_wx:
        ShareHelper.shareWebpageToWeChat(activity, shareInfo, false);
        break;
      case R.id.tv_wx_friend:
        // true selects the WeChat friends-circle target, false a chat.
        ShareHelper.shareWebpageToWeChat(activity, shareInfo, true);
        break;
      case R.id.tv_qq:
        ShareHelper.shareToQQ(activity, shareInfo);
        break;
      case R.id.tv_copy:
        CommonUtils.copyToClipboardWithAlert(shareInfo.shareLink, "链接复制成功");
        break;
    }

    // Every click dismisses the sheet, so Cancel, which has no case above, just closes it.
    dismiss();
  }
}
