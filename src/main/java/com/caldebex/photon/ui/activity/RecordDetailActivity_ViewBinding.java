/*
 * Finds RecordDetailActivity's state view, toolbar, refresh layout, comment list, keyboard input
 * view and keyboard interceptor under a root view and stores them in the activity's fields. The
 * no_follow_discover view is bound only so that its debounced clicks reach target.onClick. The
 * toolbar, swipeRefreshLayout and no_follow_discover ids come from com.valvarel.pixbe.R, and the
 * rest come from com.caldebex.photon.R. unbind clears the fields, detaches the listener and may
 * run only once.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.kennyc.view.MultiStateView;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View noFollowDiscoverView;

  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    // Holds the single clickable view between its lookup and the listener setup.
    View view;
    // Every lookup here is required, so a missing id or a view of the wrong type throws while the
    // binding is being built.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'recyclerView'", RecyclerView.class);
    target.keyboardInputView = Utils.findRequiredViewAsType(source, R.id.posts_detail_input_view, "field 'keyboardInputView'", KeyboardInputView.class);
    target.interceptFrameLayout = Utils.findRequiredViewAsType(source, R.id.posts_detail_keyboard_interceptor, "field 'interceptFrameLayout'", InterceptFrameLayout.class);
    // The description names only the click method, because this view is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.no_follow_discover, "method 'onClick'");
    noFollowDiscoverView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, six in all.
    target.multiStateView = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.keyboardInputView = null;
    target.interceptFrameLayout = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    noFollowDiscoverView.setOnClickListener(null);
    noFollowDiscoverView = null;
  }
}
