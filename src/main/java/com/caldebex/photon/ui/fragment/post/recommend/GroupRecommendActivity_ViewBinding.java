/*
 * Fills GroupRecommendActivity's four view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must be set first. Each lookup through Utils.findRequiredViewAsType fails and names the quoted
 * field if the id is missing or the view has another type.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * GroupRecommendActivity's fields.
 */
public class GroupRecommendActivity_ViewBinding implements Unbinder {
  private GroupRecommendActivity target;

  @UiThread
  public GroupRecommendActivity_ViewBinding(GroupRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRecommendActivity_ViewBinding(GroupRecommendActivity target, View source) {
    this.target = target;

    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStatusView'", MultiStateView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupRecommendActivity target = this.target;
    // unbind works only once: target is cleared on the first call, and a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
