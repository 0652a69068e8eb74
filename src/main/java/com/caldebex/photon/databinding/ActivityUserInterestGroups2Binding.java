/*
 * Binds the activity_user_interest_groups2 layout, whose root must be a LinearLayout, to typed
 * references for its nine required children. The inflate overloads create the tree and pass its
 * root to bind, which looks each child up by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Several ids are taken from a second R class in another
 * package rather than this module's R, so those lookups depend on that package's resources. The ad
 * view is wrapped in its own binding, so callers reach its children through layoutGroupsAd.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityUserInterestGroups2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds a nested binding made by passing the view found under layout_groups_ad to
   * ItemUserInterestGroupsAdviewBinding.bind, not the raw view.
   */
  @NonNull
  public final ItemUserInterestGroupsAdviewBinding layoutGroupsAd;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewmore;

  @NonNull
  public final EditText searchInput;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View's own methods.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayoutmore;

  private ActivityUserInterestGroups2Binding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull FrameLayout flContainer, @NonNull ItemUserInterestGroupsAdviewBinding layoutGroupsAd,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewmore,
      @NonNull EditText searchInput, @NonNull View searchView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayoutmore) {
    this.rootView = rootView;
    this.done = done;
    this.flContainer = flContainer;
    this.layoutGroupsAd = layoutGroupsAd;
    this.recyclerview = recyclerview;
    this.recyclerviewmore = recyclerviewmore;
    this.searchInput = searchInput;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutmore = swipeRefreshLayoutmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInterestGroups2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInterestGroups2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attachment is decided by attachToParent
    // alone, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_user_interest_groups2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInterestGroups2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // This id comes from the other package's R class; findViewById matches only the integer
      // value, so the layout must assign that same id resource.
      id = com.valvarel.pixbe.R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_groups_ad;
      View layoutGroupsAd = rootView.findViewById(id);
      if (layoutGroupsAd == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before the remaining lookups, and
      // anything it throws propagates instead of this method's own missing-id exception.
      ItemUserInterestGroupsAdviewBinding binding_layoutGroupsAd = ItemUserInterestGroupsAdviewBinding.bind(layoutGroupsAd);

      id = com.valvarel.pixbe.R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerviewmore;
      RecyclerView recyclerviewmore = rootView.findViewById(id);
      if (recyclerviewmore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutmore;
      PixSwipeRefreshLayout swipeRefreshLayoutmore = rootView.findViewById(id);
      if (swipeRefreshLayoutmore == null) {
        break missingId;
      }

      // All nine lookups succeeded; the LinearLayout cast then throws ClassCastException if the
      // layout's root is another type.
      return new ActivityUserInterestGroups2Binding((LinearLayout) rootView, done, flContainer,
          binding_layoutGroupsAd, recyclerview, recyclerviewmore, searchInput, searchView,
          swipeRefreshLayout, swipeRefreshLayoutmore);
    }
    // id still holds the lookup that failed, for example R.id.recyclerviewmore if only that view
    // is absent, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
