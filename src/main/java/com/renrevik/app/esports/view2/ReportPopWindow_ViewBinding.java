/*
 * Connects ReportPopWindow's fields to the views in its inflated layout and sends clicks on the
 * six report items to its onClick; ButterKnife.bind in ReportPopWindow.init creates it. The
 * constructor looks up every view and keeps each clickable one in its own field. unbind later uses
 * those fields to remove the listeners, and it clears all references. After unbind the binding
 * cannot be used again.
 */
package com.renrevik.app.esports.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class ReportPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReportPopWindow target;

  /**
   * Each of these six view fields holds one report item view, so that unbind can remove its click
   * listener.
   */
  private View view2131297145;

  private View view2131297142;

  private View view2131297143;

  private View view2131297147;

  private View view2131297148;

  private View view2131297144;

  @UiThread
  public ReportPopWindow_ViewBinding(ReportPopWindow target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
    target.ivBottomIcon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_icon, "field 'ivBottomIcon'", ImageView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_report1, "field 'tvReport1' and method 'onClick'");
    target.tvReport1 = Utils.castView(view, R.id.tv_report1, "field 'tvReport1'", TextView.class);
    view2131297145 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // quick double tap reports only one reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five items repeat the same find, cast, store and listen steps with their own
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_report2, "field 'tvReport2' and method 'onClick'");
    target.tvReport2 = Utils.castView(view, R.id.tv_report2, "field 'tvReport2'", TextView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report3, "field 'tvReport3' and method 'onClick'");
    target.tvReport3 = Utils.castView(view, R.id.tv_report3, "field 'tvReport3'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report4, "field 'tvReport4' and method 'onClick'");
    target.tvReport4 = Utils.castView(view, R.id.tv_report4, "field 'tvReport4'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report5, "field 'tvReport5' and method 'onClick'");
    target.tvReport5 = Utils.castView(view, R.id.tv_report5, "field 'tvReport5'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report6, "field 'tvReport6' and method 'onClick'");
    target.tvReport6 = Utils.castView(view, R.id.tv_report6, "field 'tvReport6'", TextView.class);
    view2131297144 = view;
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
    ReportPopWindow target = this.target;
    // A second call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the popup's references to the layout's views.
    target.llContent = null;
    target.ivTopIcon = null;
    target.ivBottomIcon = null;
    target.tvReport1 = null;
    target.tvReport2 = null;
    target.tvReport3 = null;
    target.tvReport4 = null;
    target.tvReport5 = null;
    target.tvReport6 = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
  }
}
