/*
 * ButterKnife binding for UserCenterFragment. The constructor looks up the refresh layout and the
 * list in source by id and writes them into the target's fields. unbind nulls those fields and
 * detaches the target.
 */
package com.caldebex.photon.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_center_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_center_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
