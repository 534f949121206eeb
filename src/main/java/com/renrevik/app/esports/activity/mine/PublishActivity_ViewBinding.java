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

/**
 * Connects PublishActivity's view fields and its one click handler to the inflated layout.
 * unbind() releases them again and may run only once per instance.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View contentClickView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these views.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollview'", ScrollView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, 2131296510, "field 'mEtTitle'", EditText.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, 2131297170, "field 'mTvAlert'", TextView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, 2131297165, "field 'mIvNext'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, 2131297171, "field 'mTvGameName'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, 2131296396, "field 'mBtnSubmit'", Button.class);
    // mLlGame is looked up without a type check, so any View subclass is accepted here.
    target.mLlGame = Utils.findRequiredView(source, 2131297162, "field 'mLlGame'");
    target.mLlPopBg = Utils.findRequiredViewAsType(source, 2131297168, "field 'mLlPopBg'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, 2131297166, "field 'mLlContent'", LinearLayout.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, 2131296507, "field 'mEtContent1'", EditText.class);
    View view;
    // This view is bound only for clicks. No field keeps it, so it is held in contentClickView for
    // unbind().
    view = Utils.findRequiredView(source, 2131297167, "method 'onClick'");
    contentClickView = view;
    // The debouncing listener drops repeated rapid taps before they reach PublishActivity.onClick.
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
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener stops the view from holding the activity through the anonymous class.
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
