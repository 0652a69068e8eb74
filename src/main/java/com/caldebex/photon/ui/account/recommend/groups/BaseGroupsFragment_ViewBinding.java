/*
 * A Butter Knife binder for BaseGroupsFragment. The constructor finds the fragment's four views in
 * source by id and assigns them to its fields, and it throws if any view is missing or has the
 * wrong type. unbind clears those fields and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class BaseGroupsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null value here means the bindings were already cleared.
   */
  private BaseGroupsFragment target;

  @UiThread
  public BaseGroupsFragment_ViewBinding(BaseGroupsFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.recommend_refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.recommend_group_status_view, "field 'multiStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The retry button's id comes from com.valvarel.pixbe.R, the same class the fragment's
    // annotation uses.
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast even if clearing a
    // field were to go wrong.
    this.target = null;

    target.mRefreshView = null;
    target.multiStateView = null;
    target.mRecyclerView = null;
    target.mRetryBtn = null;
  }
}
