/*
 * Looks up six views of InviteRecordActivity by id and stores them in its fields, then sets those
 * fields back to null in unbind. The two-argument constructor does the work; the one-argument form
 * passes the activity's decor view as the root to search. Every lookup is required, so the layout
 * must contain all six ids with matching view types.
 */
package com.caldebex.photon.ui.account.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs):
 * binds InviteRecordActivity's view fields by id.
 */
public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.invite_state_view, "field 'mStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invite_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The retry button is bound from the no_follow_discover id, so the layout must give that id to
    // a Button.
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mStateView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRetryBtn = null;
  }
}
