/*
 * Binds the fragment_home_square_layout layout, whose root is a PixSwipeRefreshLayout containing a
 * RecyclerView and a MultiStateView. The root fills both rootView and refreshView, so only two
 * children are looked up by id. bind throws a NullPointerException naming the first one missing.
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

public final class FragmentHomeSquareLayoutBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object that getRoot returns, because bind casts the root instead of searching by id.
   */
  @NonNull
  public final PixSwipeRefreshLayout refreshView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentHomeSquareLayoutBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshView,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSquareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_square_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSquareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast below, so a missing recycler view is reported even when the
      // root is of the wrong class.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root is not a PixSwipeRefreshLayout, this cast throws a ClassCastException rather
      // than the missing-view error.
      PixSwipeRefreshLayout refreshView = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = (MultiStateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentHomeSquareLayoutBinding((PixSwipeRefreshLayout) rootView, recyclerView,
          refreshView, stateView);
    }
    // Reached only by a break, with id naming recycler_view or state_view, whichever was null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
