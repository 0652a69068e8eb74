/*
 * Assigns UserInterestGroupsActivity's view fields from a root view and attaches a debounced click
 * listener; unbind nulls the fields and removes that listener.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * UserInterestGroupsActivity's fields and routes the clicks of R.id.not_choice_group to onClick.
 */
public class UserInterestGroupsActivity_ViewBinding implements Unbinder {
  private UserInterestGroupsActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View notChoiceGroupView;

  @UiThread
  public UserInterestGroupsActivity_ViewBinding(UserInterestGroupsActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInterestGroupsActivity_ViewBinding(final UserInterestGroupsActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_follow_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.toolbar_back_button, "field 'backButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'searchInput'", EditText.class);
    // The same view, not_choice_group, is both the tvChoiceGroup field and the click source set up
    // below.
    target.tvChoiceGroup = Utils.findRequiredViewAsType(source, R.id.not_choice_group, "field 'tvChoiceGroup'", TextView.class);
    // Bound as a plain View, so no type check is made for searchView.
    target.searchView = Utils.findRequiredView(source, R.id.l_search_layout, "field 'searchView'");
    view = Utils.findRequiredView(source, R.id.not_choice_group, "method 'onClick'");
    notChoiceGroupView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInterestGroupsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.backButton = null;
    target.toolbarTitle = null;
    target.searchInput = null;
    target.tvChoiceGroup = null;
    target.searchView = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    notChoiceGroupView.setOnClickListener(null);
    notChoiceGroupView = null;
  }
}
