/*
 * Binds WithdrawFragment's two input fields, hint and estimate views, confirm button and account
 * error view, and routes confirm-button clicks through a DebouncingOnClickListener to the
 * fragment's onClick. The constructor needs a root containing every ID and throws if one is
 * missing or of the wrong type; unbind() may run once and clears the same fields.
 */
package com.caldebex.photon.ui.account.earning;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * Keeps the confirm button so unbind() can detach its listener after the fragment fields are
   * nulled.
   */
  private View view7f090dad;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    target.etWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'etWithdrawAccount'", EditText.class);
    target.etWithdrawPixtView = Utils.findRequiredViewAsType(source, R.id.et_withdraw_pixt_view, "field 'etWithdrawPixtView'", EditText.class);
    target.mWithdrawDesView = Utils.findRequiredViewAsType(source, R.id.withdraw_des_view, "field 'mWithdrawDesView'", TextView.class);
    target.mWithdrawMoneyView = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.withdraw_money_view, "field 'mWithdrawMoneyView'", TextView.class);
    // The confirm button is both stored on the fragment and given the click listener, so it is
    // found once and then cast to Button for the field.
    View view = Utils.findRequiredView(source, R.id.withdraw_confirm_btn, "field 'mWithdrawConfirmBtn' and method 'onClick'");
    target.mWithdrawConfirmBtn = Utils.castView(view, R.id.withdraw_confirm_btn, "field 'mWithdrawConfirmBtn'", Button.class);
    view7f090dad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccountErrorView = Utils.findRequiredViewAsType(source, R.id.withdraw_account_error, "field 'mAccountErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdrawAccount = null;
    target.etWithdrawPixtView = null;
    target.mWithdrawDesView = null;
    target.mWithdrawMoneyView = null;
    target.mWithdrawConfirmBtn = null;
    target.mAccountErrorView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view7f090dad.setOnClickListener(null);
    view7f090dad = null;
  }
}
