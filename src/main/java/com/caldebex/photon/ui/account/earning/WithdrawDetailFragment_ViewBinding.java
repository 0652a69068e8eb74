/*
 * Binds the detail screen's views to fields of WithdrawDetailFragment: the constructor looks up
 * each view by ID in the given root view and assigns it, and unbind() later clears every one of
 * those fields. The constructor must run on a root that already contains all these IDs, and
 * unbind() may run only once per binding object.
 */
package com.caldebex.photon.ui.account.earning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class WithdrawDetailFragment_ViewBinding implements Unbinder {
  private WithdrawDetailFragment target;

  /**
   * Each lookup throws if the ID is missing from source or the found view is not the requested
   * class, and the quoted string names the field in that error message. mCauseLayout is kept as a
   * plain View, so no type check applies to it.
   */
  public WithdrawDetailFragment_ViewBinding(WithdrawDetailFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.detail_state_view, "field 'mStateView'", MultiStateView.class);
    target.withdrawDetailMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_money, "field 'withdrawDetailMoney'", TextView.class);
    target.withdrawStatus = Utils.findRequiredViewAsType(source, R.id.withdraw_status, "field 'withdrawStatus'", TextView.class);
    target.withdrawPhoton = Utils.findRequiredViewAsType(source, R.id.withdraw_photon, "field 'withdrawPhoton'", TextView.class);
    target.withdrawAccount = Utils.findRequiredViewAsType(source, R.id.withdraw_account, "field 'withdrawAccount'", TextView.class);
    target.withdrawTransaction = Utils.findRequiredViewAsType(source, R.id.withdraw_transaction, "field 'withdrawTransaction'", TextView.class);
    target.withdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'withdrawTime'", TextView.class);
    target.withdrawType = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.withdraw_type, "field 'withdrawType'", TextView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mCauseLayout = Utils.findRequiredView(source, R.id.cause_layout, "field 'mCauseLayout'");
    target.mCauseTextView = Utils.findRequiredViewAsType(source, R.id.withdraw_cause, "field 'mCauseTextView'", TextView.class);
    target.mExampleLayout = Utils.findRequiredViewAsType(source, R.id.example_layout, "field 'mExampleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second call fail
    // fast with IllegalStateException instead of running on a released fragment.
    WithdrawDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.withdrawDetailMoney = null;
    target.withdrawStatus = null;
    target.withdrawPhoton = null;
    target.withdrawAccount = null;
    target.withdrawTransaction = null;
    target.withdrawTime = null;
    target.withdrawType = null;
    target.mRetryBtn = null;
    target.mCauseLayout = null;
    target.mCauseTextView = null;
    target.mExampleLayout = null;
  }
}
