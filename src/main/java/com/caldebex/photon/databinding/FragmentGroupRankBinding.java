/*
 * Gives typed access to the fragment_group_rank layout, a PixSwipeRefreshLayout root that contains
 * a RecyclerView and a MultiStateView. Both inflate overloads send the inflated root to bind. bind
 * looks up the two children in order and throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentGroupRankBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  @NonNull
  public final MultiStateView stateView;

  private FragmentGroupRankBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshlayout,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_group_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If recycler_view is missing, the block exits before state_view is searched, and the message
    // names recycler_view.
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is not searched for and is never reported
      // missing. It is the same object that getRoot() returns.
      PixSwipeRefreshLayout refreshlayout = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other type.
      return new FragmentGroupRankBinding((PixSwipeRefreshLayout) rootView, recyclerView,
          refreshlayout, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
