/*
 * Implements Unbinder for BaseRewardActivity: the constructor looks up the four required views by
 * id and assigns them to the Activity's fields, and unbind clears them. findRequiredViewAsType
 * fails if a view is missing or has the wrong type.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class BaseRewardActivity_ViewBinding implements Unbinder {
  private BaseRewardActivity target;

  public BaseRewardActivity_ViewBinding(BaseRewardActivity target) {
    // With no explicit source view, the lookup runs against the Activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseRewardActivity_ViewBinding(BaseRewardActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.earnings_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.earnings_list_state_view, "field 'multiStateView'", MultiStateView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.earnings_list_refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BaseRewardActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding is allowed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the Activity's references to its views after unbind.
    target.mRecyclerView = null;
    target.multiStateView = null;
    target.mRefreshView = null;
    target.mRetryBtn = null;
  }
}
