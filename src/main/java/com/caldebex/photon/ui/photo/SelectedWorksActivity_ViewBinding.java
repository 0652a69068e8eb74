package com.caldebex.photon.ui.photo;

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
 * binds SelectedWorksActivity's view fields by id.
 */
public class SelectedWorksActivity_ViewBinding implements Unbinder {
  private SelectedWorksActivity target;

  @UiThread
  public SelectedWorksActivity_ViewBinding(SelectedWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedWorksActivity_ViewBinding(SelectedWorksActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.selected_works_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_works_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mSwipeRefreshLayout = null;
    target.mRetryBtn = null;
    target.mRecyclerView = null;
    target.toolbarTitle = null;
    target.mToolbar = null;
  }
}
