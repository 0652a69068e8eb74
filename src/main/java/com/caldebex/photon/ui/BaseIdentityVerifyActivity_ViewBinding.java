/*
 * Connects BaseIdentityVerifyActivity's view fields to the layout views and routes submit clicks
 * to onClick; unbind clears both, and the binding may be released only once.
 */
package com.caldebex.photon.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.widget.XEditText;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * BaseIdentityVerifyActivity's fields and routes the clicks of btn_submit to onClick.
 */
public class BaseIdentityVerifyActivity_ViewBinding implements Unbinder {
  private BaseIdentityVerifyActivity target;

  private View btnSubmitView;

  @UiThread
  public BaseIdentityVerifyActivity_ViewBinding(BaseIdentityVerifyActivity target) {
    // The activity form binds against the window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseIdentityVerifyActivity_ViewBinding(final BaseIdentityVerifyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the given field when the id is missing or
    // the view has another type, so a layout change fails at bind time rather than later with a
    // null.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mIdentityName = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.et_identity_name, "field 'mIdentityName'", XEditText.class);
    target.mIdentityNumber = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.et_identity_number, "field 'mIdentityNumber'", XEditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.tv_identity_notice, "field 'mTvNotice'", TextView.class);
    // btn_submit is looked up a second time, this time for the click, and kept in btnSubmitView so
    // unbind can detach the listener.
    View view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseIdentityVerifyActivity target = this.target;
    // A second unbind throws rather than clearing fields twice; target is nulled first to mark
    // this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mBtnSubmit = null;
    target.mIdentityName = null;
    target.mIdentityNumber = null;
    target.mTvNotice = null;

    // Removes the listener, which holds the activity, so the view no longer keeps the activity
    // alive.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
