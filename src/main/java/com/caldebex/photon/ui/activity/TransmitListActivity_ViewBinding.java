/*
 * Assigns TransmitListActivity's list, refresh layout, toolbar and title fields from a root view,
 * and nulls them in unbind.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * TransmitListActivity's fields.
 */
public class TransmitListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private TransmitListActivity target;

  @UiThread
  public TransmitListActivity_ViewBinding(TransmitListActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmitListActivity_ViewBinding(TransmitListActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes findRequiredViewAsType throw
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TransmitListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.toolbarTitle = null;
  }
}
