/*
 * Wires the attestation screen's views into the activity's fields and routes clicks on the two
 * photo views, the agreement text, the submit button and the agreement link to its onClick. Views
 * with click handlers are kept in fields so unbind can detach their listeners. unbind also nulls
 * the activity's view fields, and it may run only once.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class AttestationCardActivity_ViewBinding implements Unbinder {
  private AttestationCardActivity target;

  private View frontPhotoView;
  private View backPhotoView;
  private View agreementView;
  private View submitButtonView;
  private View dealView;

  /**
   * Utils.findRequiredView throws if an id is missing, so the layout must contain every id listed
   * here. DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
   */
  @UiThread
  public AttestationCardActivity_ViewBinding(final AttestationCardActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvDeName = Utils.findRequiredViewAsType(source, R.id.iv_de_name, "field 'mIvDeName'", ImageView.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    target.mIvDeCard = Utils.findRequiredViewAsType(source, R.id.iv_de_card, "field 'mIvDeCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
    frontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPositiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_positive_icon, "field 'mIvPositiveIcon'", ImageView.class);
    target.mIvBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'mIvBackIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button and agreement link have no activity field; only their click listener is
    // set.
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'onClick'");
    dealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of touching views that were already
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttestationCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIvDeName = null;
    target.mEtCard = null;
    target.mIvDeCard = null;
    target.mIvPositive = null;
    target.mIvBack = null;
    target.mIvPositiveIcon = null;
    target.mIvBackIcon = null;
    target.mTvCheck = null;

    frontPhotoView.setOnClickListener(null);
    frontPhotoView = null;
    backPhotoView.setOnClickListener(null);
    backPhotoView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    dealView.setOnClickListener(null);
    dealView = null;
  }
}
