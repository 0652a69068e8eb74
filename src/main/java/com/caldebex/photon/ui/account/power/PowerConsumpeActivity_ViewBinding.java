/*
 * Binds PowerConsumpeActivity's view fields by id and later clears them. The constructor looks up
 * and casts each view from the given root. findRequiredViewAsType throws if a view is missing or
 * has another type. unbind sets every field to null and may run only once.
 */
package com.caldebex.photon.ui.account.power;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class PowerConsumpeActivity_ViewBinding implements Unbinder {
  private PowerConsumpeActivity target;

  public PowerConsumpeActivity_ViewBinding(PowerConsumpeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PowerConsumpeActivity_ViewBinding(PowerConsumpeActivity target, View source) {
    this.target = target;

    // toolbarTitle, mToolbar and mRetryBtn use ids from the imported R class; the other three use
    // com.caldebex.photon.R.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.power_consume_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.power_consume_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.power_consume_status_view, "field 'mStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PowerConsumpeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mToolbar = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mRetryBtn = null;
  }
}
