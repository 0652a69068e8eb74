/*
 * Binds the wbfriends layout: a PixSwipeRefreshLayout root that doubles as the refresh view, plus
 * a list and a multi-state container. bind finds the list, casts the root, then finds the state
 * view. It returns the binding when both lookups succeed and throws with the missing id's name
 * otherwise. Every inflate path ends in bind.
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

public final class FragmentRecommendWbfriendsBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentRecommendWbfriendsBinding(@NonNull PixSwipeRefreshLayout rootView,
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
  public static FragmentRecommendWbfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendWbfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind still receives the inflated root. If attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_recommend_wbfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendWbfriendsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Ids come from com.valvarel.pixbe.R, unlike the layout id, so both must resolve to the
      // same resources.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root of the wrong type throws
      // ClassCastException before state_view is ever checked.
      PixSwipeRefreshLayout refreshView = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.state_view;
      // A missing state view is reported only after the list was found and the root cast
      // succeeded.
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // refreshView and the root argument are the same object, so getRoot and refreshView always
      // agree.
      return new FragmentRecommendWbfriendsBinding((PixSwipeRefreshLayout) rootView, recyclerView,
          refreshView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
