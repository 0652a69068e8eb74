/*
 * Wires DiscoverActivityFragment's four views. The constructor finds each view by id in the source
 * view and assigns it to the fragment's field, and unbind sets those fields back to null.
 */
package com.caldebex.photon.ui.fragment.square;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class DiscoverActivityFragment_ViewBinding implements Unbinder {
  private DiscoverActivityFragment target;

  public DiscoverActivityFragment_ViewBinding(DiscoverActivityFragment target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, the lookup fails with the quoted field name in
    // its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_activity_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_activity_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.discover_activity_state_view, "field 'multiStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DiscoverActivityFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.multiStateView = null;
    target.mRetryBtn = null;
  }
}
