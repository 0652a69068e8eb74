/*
 * Fills GroupPreferenceActivity's six view fields from a root view when it is constructed and
 * nulls them in unbind. No listeners are bound, so unbind has only fields and the stored target to
 * clear, and a second call throws.
 */
package com.caldebex.photon.ui.groups;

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
 * binds GroupPreferenceActivity's view fields by id.
 */
public class GroupPreferenceActivity_ViewBinding implements Unbinder {
  private GroupPreferenceActivity target;

  @UiThread
  public GroupPreferenceActivity_ViewBinding(GroupPreferenceActivity target) {
    // With no explicit root, the search runs in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPreferenceActivity_ViewBinding(GroupPreferenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.preference_group_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.group_mem_state_view, "field 'multiStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.group_mem_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPreferenceActivity target = this.target;
    // Nulling target below makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views of the layout being torn down.
    target.mRecyclerView = null;
    target.mRetryBtn = null;
    target.toolbarTitle = null;
    target.multiStateView = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
