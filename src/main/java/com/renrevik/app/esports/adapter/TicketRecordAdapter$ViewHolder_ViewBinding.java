/*
 * Looks up the seven card views of a ticket record row by id and stores them on a
 * TicketRecordAdapter.ViewHolder, then clears them again on unbind; the holder's ButterKnife.bind
 * call resolves this class by the holder's class name.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

/**
 * Holds the bound holder until unbind; a null value means the bindings have already been cleared.
 */
public class TicketRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TicketRecordAdapter.ViewHolder viewHolder;

    @UiThread
    public TicketRecordAdapter$ViewHolder_ViewBinding(TicketRecordAdapter.ViewHolder target, View source) {
        this.viewHolder = target;

        // Each lookup fails with an exception naming the field if the layout lacks the id or the
        // view has another type, so item_supply_record must contain all seven ids.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvSamark = Utils.findRequiredViewAsType(source, R.id.tv_samark, "field 'mTvSamark'", TextView.class);
        target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the stored holder before clearing its fields makes a second unbind throw instead
        // of silently running twice.
        TicketRecordAdapter.ViewHolder target = this.viewHolder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.viewHolder = null;

        target.mLlContent = null;
        target.ivTicket = null;
        target.mTvName = null;
        target.mTvState = null;
        target.mTvTime = null;
        target.mTvSamark = null;
        target.mTvFail = null;
    }
}
