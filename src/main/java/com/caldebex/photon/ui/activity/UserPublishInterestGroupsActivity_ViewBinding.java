/*
 * Connects the activity's Java fields to the views in its inflated layout, and sends clicks on the
 * done button to the activity's onClick. Either constructor finds every view by id under a root
 * view and stores it in the target's field, failing at once if a view is missing or has the wrong
 * type. The done view is also kept here so its listener can be removed later. unbind undoes this
 * exactly once: it nulls every field, detaches the listener and forgets the target, and a second
 * call throws.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * UserPublishInterestGroupsActivity's fields and routes the clicks of R.id.done to onClick.
 */
public class UserPublishInterestGroupsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private UserPublishInterestGroupsActivity target;

  /**
   * Kept so unbind can remove the click listener; the anonymous listener holds the target, so
   * leaving it set would keep the activity reachable from the view.
   */
  private View doneView;

  @UiThread
  public UserPublishInterestGroupsActivity_ViewBinding(UserPublishInterestGroupsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPublishInterestGroupsActivity_ViewBinding(final UserPublishInterestGroupsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.toolbar_back_button, "field 'backButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSwipeRefreshLayoutMore = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutmore, "field 'mSwipeRefreshLayoutMore'", SwipeRefreshLayout.class);
    target.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'frameLayoutContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recyclerviewmore, "field 'recyclerViewMore'", RecyclerView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    // searchView is bound as a plain View, so any view type under search_view is accepted.
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.mVipAdView = Utils.findRequiredViewAsType(source, R.id.layout_groups_ad, "field 'mVipAdView'", RelativeLayout.class);
    target.mAdContentText = Utils.findRequiredViewAsType(source, R.id.content_ad, "field 'mAdContentText'", TextView.class);
    target.mMoreAdText = Utils.findRequiredViewAsType(source, R.id.more_ad, "field 'mMoreAdText'", TextView.class);
    // One view serves both the mDoneText field and the click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.done, "field 'mDoneText' and method 'onClick'");
    target.mDoneText = Utils.castView(view, R.id.done, "field 'mDoneText'", TextView.class);
    doneView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPublishInterestGroupsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.mDoneText = null;
    target.mSwipeRefreshLayout = null;
    target.mSwipeRefreshLayoutMore = null;
    target.frameLayoutContainer = null;
    target.recyclerView = null;
    target.recyclerViewMore = null;
    target.searchInput = null;
    target.searchView = null;
    target.mVipAdView = null;
    target.mAdContentText = null;
    target.mMoreAdText = null;

    // The listener is removed through the saved doneView because mDoneText has just been nulled on
    // the target.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
