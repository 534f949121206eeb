/*
 * Looks up six required child views of a battle-progress row by id and stores them, already cast
 * to their widget types, into the fields of a BattleProgressAdapter.ViewHolder. All lookups run in
 * the constructor, so a layout lacking any of these ids fails when the holder is built rather than
 * on first use. unbind nulls the same six fields and may run only once per binding.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class BattleProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BattleProgressAdapter.ViewHolder target;

    @UiThread
    public BattleProgressAdapter$ViewHolder_ViewBinding(BattleProgressAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAcontent = Utils.findRequiredViewAsType(source, R.id.tv_acontent, "field 'tvAcontent'", TextView.class);
        target.tvBcontent = Utils.findRequiredViewAsType(source, R.id.tv_bcontent, "field 'tvBcontent'", TextView.class);
        target.tvAprogress = Utils.findRequiredViewAsType(source, R.id.tv_aprogress, "field 'tvAprogress'", TextView.class);
        target.tvBprogress = Utils.findRequiredViewAsType(source, R.id.tv_bprogress, "field 'tvBprogress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BattleProgressAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the holder.
        this.target = null;

        target.tvTitle = null;
        target.tvAcontent = null;
        target.tvBcontent = null;
        target.tvAprogress = null;
        target.tvBprogress = null;
        target.progressBar = null;
    }
}
