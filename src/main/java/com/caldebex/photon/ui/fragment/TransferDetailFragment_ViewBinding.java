/*
 * Connects the view fields of TransferDetailFragment to their views. The constructor looks up each
 * view by id under the given root and casts it to the field's type, and unbind sets every field
 * back to null. Each instance can be unbound only once.
 */
package com.caldebex.photon.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class TransferDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it so a second call can be detected.
   */
  private TransferDetailFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes
   * Utils.findRequiredViewAsType throw, with the field named in the message.
   */
  @UiThread
  public TransferDetailFragment_ViewBinding(TransferDetailFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.detail_state_view, "field 'mStateView'", MultiStateView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.transfer_detail_money, "field 'moneyTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.transfer_status, "field 'statusTextView'", TextView.class);
    target.platformTextView = Utils.findRequiredViewAsType(source, R.id.transfer_platform, "field 'platformTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.transfer_account, "field 'accountTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.transfer_order, "field 'orderTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.transfer_time, "field 'timeTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.transfer_desc, "field 'descTextView'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.transfer_desc_layout, "field 'descLayout'", LinearLayout.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  /**
   * Nulls every bound field so the fragment stops holding references to these views; a second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.moneyTextView = null;
    target.statusTextView = null;
    target.platformTextView = null;
    target.accountTextView = null;
    target.orderTextView = null;
    target.timeTextView = null;
    target.descTextView = null;
    target.descLayout = null;
    target.mRetryBtn = null;
  }
}
