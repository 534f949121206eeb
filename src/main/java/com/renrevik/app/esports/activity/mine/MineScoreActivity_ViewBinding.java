package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

/**
 * Binds five required views and adds a debounced click on right_button. The listener for
 * mScoreIvBack is set in the activity itself.
 */
public class MineScoreActivity_ViewBinding implements Unbinder {
  private MineScoreActivity target;

  private View backView;

  @UiThread
  public MineScoreActivity_ViewBinding(final MineScoreActivity target, View source) {
    this.target = target;

    target.mTvAllScore = Utils.findRequiredViewAsType(source, R.id.mTvAllScore, "field 'mTvAllScore'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.mTvScore, "field 'mTvScore'", TextView.class);
    target.mTvAtm = Utils.findRequiredViewAsType(source, R.id.mTvAtm, "field 'mTvAtm'", TextView.class);
    target.mScoreIvBack = Utils.findRequiredViewAsType(source, R.id.mScoreIvBack, "field 'mScoreIvBack'", ImageView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_button, "method 'onClick'");
    // Holds the right_button view so unbind can detach its listener.
    backView = view;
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
    // A second unbind throws IllegalStateException. Afterwards the target's fields are null.
    MineScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllScore = null;
    target.mTvScore = null;
    target.mTvAtm = null;
    target.mScoreIvBack = null;
    target.mEmptyLoading = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
