/*
 * Looks up three views by id when MyTicketActivity binds and stores them in its fields. Clicks on
 * the game selector row are forwarded to MyTicketActivity.onClick through a debouncing listener.
 * unbind reverses all of this and throws if called a second time, because the first call clears
 * target.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class MyTicketActivity_ViewBinding implements Unbinder {
  private MyTicketActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * nulled.
   */
  private View checkGameView;

  @UiThread
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_check_game, "field 'llCheckGame' and method 'onClick'");
    target.llCheckGame = Utils.castView(view, R.id.ll_check_game, "field 'llCheckGame'", LinearLayout.class);
    checkGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckGame = Utils.findRequiredViewAsType(source, R.id.tv_check_game, "field 'tvCheckGame'", TextView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LoadingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCheckGame = null;
    target.tvCheckGame = null;
    target.mEmptyLoading = null;

    checkGameView.setOnClickListener(null);
    checkGameView = null;
  }
}
