/*
 * Binds the team B side of a hero row: looks up an icon, name, count text, percent text and
 * progress bar by id and stores them into a BeforeHeroDataAdapter.ViewHolderTwo. The constructor
 * fails at once if the layout lacks any of these ids. unbind clears the same five fields and may
 * be called only once.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class BeforeHeroDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
    private BeforeHeroDataAdapter.ViewHolderTwo target;

    @UiThread
    public BeforeHeroDataAdapter$ViewHolderTwo_ViewBinding(BeforeHeroDataAdapter.ViewHolderTwo target, View source) {
        this.target = target;

        target.ivBicon = Utils.findRequiredViewAsType(source, R.id.iv_bicon, "field 'ivBicon'", ImageView.class);
        target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tvBname'", TextView.class);
        target.tvBnum = Utils.findRequiredViewAsType(source, R.id.tv_bnum, "field 'tvBnum'", TextView.class);
        target.tvBprogress = Utils.findRequiredViewAsType(source, R.id.tv_bprogress, "field 'tvBprogress'", TextView.class);
        target.progressBarB = Utils.findRequiredViewAsType(source, R.id.progress_bar_b, "field 'progressBarB'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeforeHeroDataAdapter.ViewHolderTwo target = this.target;
        // Calling unbind again after the target was cleared throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBicon = null;
        target.tvBname = null;
        target.tvBnum = null;
        target.tvBprogress = null;
        target.progressBarB = null;
    }
}
