/*
 * Binds the recommend-groups layout, whose root is a PixSwipeRefreshLayout holding a multi-state
 * container and a list. bind looks up the two children by id and reuses the root itself as the
 * refresh view, so that field and getRoot return the same object. Every inflate call ends in bind.
 * When a child is missing, bind throws an exception naming its id instead of returning.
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

public final class FragmentRecommendGroupsLayoutBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final MultiStateView recommendGroupStatusView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout recommendRefreshView;

  private FragmentRecommendGroupsLayoutBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull MultiStateView recommendGroupStatusView,
      @NonNull RecyclerView recommendRecyclerView,
      @NonNull PixSwipeRefreshLayout recommendRefreshView) {
    this.rootView = rootView;
    this.recommendGroupStatusView = recommendGroupStatusView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendRefreshView = recommendRefreshView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated layout rather than parent. bind needs that,
    // because it casts root to PixSwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_recommend_groups_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendGroupsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The status view is checked before the list, so when both are absent,
      // recommend_group_status_view is the one named.
      id = R.id.recommend_group_status_view;
      MultiStateView recommendGroupStatusView = rootView.findViewById(id);
      if (recommendGroupStatusView == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // The refresh view is not looked up, so it can never be reported missing. If the root is of
      // another type, this cast throws ClassCastException.
      PixSwipeRefreshLayout recommendRefreshView = (PixSwipeRefreshLayout) rootView;

      return new FragmentRecommendGroupsLayoutBinding((PixSwipeRefreshLayout) rootView,
          recommendGroupStatusView, recommendRecyclerView, recommendRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
