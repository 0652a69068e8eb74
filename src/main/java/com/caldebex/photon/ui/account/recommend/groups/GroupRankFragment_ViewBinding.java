/*
 * Assigns GroupRankFragment's refresh layout, list and state view from a given root view and
 * clears them on unbind.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * GroupRankFragment's fields.
 */
public class GroupRankFragment_ViewBinding implements Unbinder {
  private GroupRankFragment target;

  /**
   * Only the two-argument form exists: a fragment has no window of its own, so the caller passes
   * the fragment's inflated root view.
   */
  @UiThread
  public GroupRankFragment_ViewBinding(GroupRankFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at once, with the field name in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", PixSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.multiple_state_view, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    GroupRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.stateView = null;
  }
}
