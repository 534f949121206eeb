/*
 * Connects a PublishActivity to its inflated layout. The constructor looks up ten views under
 * source by id, stores them in the activity's fields, and routes clicks on one more view to the
 * activity's onClick. unbind undoes both steps. It may run only once, because it clears target and
 * a second call throws.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.renrevik.app.esports.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private PublishActivity target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View contentClickView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has another type, naming the
    // field in the message, so a layout change fails here rather than later.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollview'", ScrollView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEtTitle'", EditText.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.publish_tv_alert, "field 'mTvAlert'", TextView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.publish_iv_next, "field 'mIvNext'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.publish_tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // Fetched without a type cast, unlike the other fields. Its id is publish_game_line, not
    // publish_ll_game, whose clicks are routed below.
    target.mLlGame = Utils.findRequiredView(source, R.id.publish_game_line, "field 'mLlGame'");
    target.mLlPopBg = Utils.findRequiredViewAsType(source, R.id.publish_ll_pop_bg, "field 'mLlPopBg'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.publish_ll_cotent, "field 'mLlContent'", LinearLayout.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.edit_content1, "field 'mEtContent1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_ll_game, "method 'onClick'");
    contentClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.mScrollview = null;
    target.mEtTitle = null;
    target.mTvAlert = null;
    target.mIvNext = null;
    target.mTvGameName = null;
    target.mBtnSubmit = null;
    target.mLlGame = null;
    target.mLlPopBg = null;
    target.mLlContent = null;
    target.mEtContent1 = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // detached activity.
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
