/*
 * ButterKnife binding for AbstractPictureListActivity: the constructor looks up each view in the
 * given root and assigns it to the activity's field, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as root, so the content view must already
 * be set. Resource ids come from two generated R classes.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvarel.pixbe.R;

public class AbstractPictureListActivity_ViewBinding implements Unbinder {
  private AbstractPictureListActivity target;

  @UiThread
  public AbstractPictureListActivity_ViewBinding(AbstractPictureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractPictureListActivity_ViewBinding(AbstractPictureListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolBack = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tool_back, "field 'toolBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rv_posts, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.interceptFrameLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.abstract_posts_keyboard_interceptor, "field 'interceptFrameLayout'", InterceptFrameLayout.class);
    target.keyboardInputView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.abstract_posts_list_input_view, "field 'keyboardInputView'", KeyboardInputView.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.home_user_publish, "field 'mIvPublish'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractPictureListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on.
    target.mToolbar = null;
    target.toolBack = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.interceptFrameLayout = null;
    target.keyboardInputView = null;
    target.mIvPublish = null;
  }
}
