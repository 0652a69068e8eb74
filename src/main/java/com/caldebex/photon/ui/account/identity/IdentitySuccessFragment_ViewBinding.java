/*
 * Links the fragment's two TextView fields to views in an inflated layout and releases them again.
 * The constructor looks each one up by id, and unbind clears them.
 */
package com.caldebex.photon.ui.account.identity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class IdentitySuccessFragment_ViewBinding implements Unbinder {
  private IdentitySuccessFragment target;

  @UiThread
  public IdentitySuccessFragment_ViewBinding(IdentitySuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, and the quoted field name goes into that error.
    target.mTvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'mTvIdentityName'", TextView.class);
    target.mTvIdentityNumber = Utils.findRequiredViewAsType(source, R.id.tv_identity_number, "field 'mTvIdentityNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySuccessFragment target = this.target;
    // Because target is nulled below, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdentityName = null;
    target.mTvIdentityNumber = null;
  }
}
