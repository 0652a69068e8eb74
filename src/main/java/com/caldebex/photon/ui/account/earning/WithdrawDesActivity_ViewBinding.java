/*
 * Binds the view fields of WithdrawDesActivity to views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it works only after the activity's content view is set. unbind may run once; a second
 * call throws.
 */
package com.caldebex.photon.ui.account.earning;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PrefixTextView;
import com.kennyc.view.MultiStateView;

/**
 * 提现说明
 */
public class WithdrawDesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private WithdrawDesActivity target;

  public WithdrawDesActivity_ViewBinding(WithdrawDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDesActivity_ViewBinding(WithdrawDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and puts the
    // quoted field description in the message. The layout therefore has to contain all eleven
    // views.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEarningRecordBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mEarningRecordBtn'", TextView.class);
    target.mSettledRevenueView = Utils.findRequiredViewAsType(source, R.id.user_settled_revenue_view, "field 'mSettledRevenueView'", TextView.class);
    target.mWithdrawTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.withdraw_total_money_view, "field 'mWithdrawTotalMoneyView'", TextView.class);
    target.mWithdrawRate = Utils.findRequiredViewAsType(source, R.id.withdraw_rate, "field 'mWithdrawRate'", TextView.class);
    target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.withdraw_des_tips, "field 'mTips'", PrefixTextView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mRaiders = Utils.findRequiredViewAsType(source, R.id.withdraw_des_raiders, "field 'mRaiders'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDesActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.multiStateView = null;
    target.toolbarTitle = null;
    target.mToolbar = null;
    target.mEarningRecordBtn = null;
    target.mSettledRevenueView = null;
    target.mWithdrawTotalMoneyView = null;
    target.mWithdrawRate = null;
    target.mWithdrawBtn = null;
    target.mTips = null;
    target.mRetryBtn = null;
    target.mRaiders = null;
  }
}
