/*
 * Assigns the six view fields of UserPreferenceActivity from the activity's view tree and nulls
 * them again in unbind, so the activity must not use them after that.
 */
package com.caldebex.photon.ui.account.recommend;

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
 * binds UserPreferenceActivity's view fields by id.
 */
public class UserPreferenceActivity_ViewBinding implements Unbinder {
  private UserPreferenceActivity target;

  @UiThread
  public UserPreferenceActivity_ViewBinding(UserPreferenceActivity target) {
    // Searching from the decor view covers the toolbar as well as the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreferenceActivity_ViewBinding(UserPreferenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field, so a layout change shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'multiStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreferenceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.multiStateView = null;
    target.mRetryBtn = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
