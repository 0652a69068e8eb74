/*
 * Binds the three result text views and the done button of WithdrawDoneFragment, routing button
 * clicks through a DebouncingOnClickListener to the fragment's onClick; unbind() clears the
 * text-view fields and detaches that listener.
 */
package com.caldebex.photon.ui.account.earning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class WithdrawDoneFragment_ViewBinding implements Unbinder {
  private WithdrawDoneFragment target;

  /**
   * Holds the done button so unbind() can remove its click listener.
   */
  private View view7f090db4;

  public WithdrawDoneFragment_ViewBinding(final WithdrawDoneFragment target, View source) {
    this.target = target;

    target.mWithdrawMoneyView = Utils.findRequiredViewAsType(source, R.id.withdraw_money_view, "field 'mWithdrawMoneyView'", TextView.class);
    target.mWithdrawPhotonView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.withdraw_photon_view, "field 'mWithdrawPhotonView'", TextView.class);
    target.mWithdrawAccountView = Utils.findRequiredViewAsType(source, R.id.withdraw_succeed_account, "field 'mWithdrawAccountView'", TextView.class);
    // The button is looked up but not stored on the fragment; only its listener ties it to the
    // fragment.
    View view = Utils.findRequiredView(source, R.id.withdraw_done_btn, "method 'onClick'");
    view7f090db4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWithdrawMoneyView = null;
    target.mWithdrawPhotonView = null;
    target.mWithdrawAccountView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f090db4.setOnClickListener(null);
    view7f090db4 = null;
  }
}
