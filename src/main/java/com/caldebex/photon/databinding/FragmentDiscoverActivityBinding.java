/*
 * Binds the fragment_discover_activity layout, whose root is a PixSwipeRefreshLayout, to typed
 * references for the list and state views inside it. inflate inflates the layout and passes the
 * root to bind. bind finds the list and state views by ID and throws with the resource name of the
 * first one missing. The root itself is exposed a second time as a public field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentDiscoverActivityBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView discoverActivityRecyclerView;

  @NonNull
  public final MultiStateView discoverActivityStateView;

  /**
   * Refers to the same object as rootView. bind takes it from the root rather than from a lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final PixSwipeRefreshLayout discoverActivityView;

  private FragmentDiscoverActivityBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView discoverActivityRecyclerView,
      @NonNull MultiStateView discoverActivityStateView,
      @NonNull PixSwipeRefreshLayout discoverActivityView) {
    this.rootView = rootView;
    this.discoverActivityRecyclerView = discoverActivityRecyclerView;
    this.discoverActivityStateView = discoverActivityStateView;
    this.discoverActivityView = discoverActivityView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout root, not the parent, comes back. The root
    // then gets parent's layout params and is added below only when requested.
    View root = inflater.inflate(R.layout.fragment_discover_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discover_activity_recycler_view;
      RecyclerView discoverActivityRecyclerView = rootView.findViewById(id);
      if (discoverActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.discover_activity_state_view;
      MultiStateView discoverActivityStateView = rootView.findViewById(id);
      if (discoverActivityStateView == null) {
        break missingId;
      }

      // The root is cast instead of found by ID, so this entry has no null check. A root of any
      // other type fails with ClassCastException rather than with the missing-view message.
      PixSwipeRefreshLayout discoverActivityView = (PixSwipeRefreshLayout) rootView;

      return new FragmentDiscoverActivityBinding((PixSwipeRefreshLayout) rootView,
          discoverActivityRecyclerView, discoverActivityStateView, discoverActivityView);
    }
    // id can only hold discover_activity_recycler_view or discover_activity_state_view here, since
    // those are the two lookups that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
