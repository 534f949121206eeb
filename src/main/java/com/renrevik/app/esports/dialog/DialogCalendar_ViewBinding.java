/*
 * Connects DialogCalendar's fields and click handler to views in its content. The constructor
 * looks up each required view by id, casts it into the matching field, and gives the clickable
 * ones a debouncing listener that forwards to target.onClick. References to the five clickable
 * views are kept so unbind can remove their listeners. unbind clears the target's fields and may
 * be called only once.
 */
package com.renrevik.app.esports.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.renrevik.app.esports.R;

public class DialogCalendar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DialogCalendar target;

  private View viewOk;

  private View viewClear;

  private View viewCancel;

  private View viewNextMonth;

  private View viewPrevMonth;

  @UiThread
  public DialogCalendar_ViewBinding(DialogCalendar target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, naming the field in the message.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_calendar_content, "field 'mLlContent'", LinearLayout.class);
    // tv_ok fills a field and forwards clicks, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    viewOk = view;
    // The debouncing listener drops a second click arriving while one is being handled, so OK
    // cannot fire onDateChanged twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTopYear = Utils.findRequiredViewAsType(source, R.id.tv_top_year, "field 'mTvTopYear'", TextView.class);
    target.mTvTopMonth = Utils.findRequiredViewAsType(source, R.id.tv_top_month, "field 'mTvTopMonth'", TextView.class);
    target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", CalendarView.class);
    // The month arrows have no field in the dialog, only the click route to onClick.
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onClick'");
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev_month, "method 'onClick'");
    viewPrevMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCalendar target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mTvOk = null;
    target.mTvClear = null;
    target.mTvCancel = null;
    target.mTvTopYear = null;
    target.mTvTopMonth = null;
    target.mTvYearMonth = null;
    target.mCalendar = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the dialog.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
    viewPrevMonth.setOnClickListener(null);
    viewPrevMonth = null;
  }
}
