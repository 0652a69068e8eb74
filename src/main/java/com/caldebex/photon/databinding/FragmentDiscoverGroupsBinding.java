/*
 * Binds the fragment_discover_groups layout, whose root is a FrameLayout, to typed references for
 * a list, a MultiStateView and a PixSwipeRefreshLayout inside it. inflate inflates the layout and
 * passes the root to bind. bind finds all three views by ID and throws a NullPointerException
 * naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentDiscoverGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  /**
   * Unlike the discover activity and labs bindings, the refresh layout here is a descendant found
   * by ID, not the root itself, so it can be missing.
   */
  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  private FragmentDiscoverGroupsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the layout root is what comes back and reaches bind; the attaching,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_discover_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // These IDs are resolved through com.valvarel.pixbe.R, while the layout comes from
      // com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // This is the only lookup for the refresh layout; if it fails, the other two views found
      // above are discarded along with it.
      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last, so a root of another type throws
      // ClassCastException only after all three lookups pass.
      return new FragmentDiscoverGroupsBinding((FrameLayout) rootView, recyclerView, stateView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing ID, for example the name for
    // state_view if only that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
