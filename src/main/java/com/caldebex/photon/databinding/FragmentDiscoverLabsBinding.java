/*
 * Binds the fragment_discover_labs layout, whose root is a PixSwipeRefreshLayout, to typed
 * references for a list and a MultiStateView inside it. inflate inflates the layout and passes the
 * root to bind. bind takes the root as the refresh layout, then finds the list and state views by
 * ID, throwing with the resource name of the first one missing.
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

public final class FragmentDiscoverLabsBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than from a lookup.
   */
  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView stagRecycler;

  @NonNull
  public final MultiStateView stateView;

  private FragmentDiscoverLabsBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull PixSwipeRefreshLayout refreshlayout, @NonNull RecyclerView stagRecycler,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.refreshlayout = refreshlayout;
    this.stagRecycler = stagRecycler;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverLabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root itself, which bind requires to be a
    // PixSwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_discover_labs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverLabsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a PixSwipeRefreshLayout throws
      // ClassCastException before any ID is checked; this entry needs no null check.
      PixSwipeRefreshLayout refreshlayout = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.stagRecycler;
      RecyclerView stagRecycler = rootView.findViewById(id);
      if (stagRecycler == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentDiscoverLabsBinding((PixSwipeRefreshLayout) rootView, refreshlayout,
          stagRecycler, stateView);
    }
    // id is stagRecycler or state_view here, the only two lookups that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
