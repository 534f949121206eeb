/*
 * Attaches TicketAdapter.ViewHolder to its single ImageView, failing at construction if iv_ticket
 * is missing. unbind() clears the field and may run only once.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class TicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.ViewHolder target;

  @UiThread
  public TicketAdapter$ViewHolder_ViewBinding(TicketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws because target was nulled by the first.
    TicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTicket = null;
  }
}
