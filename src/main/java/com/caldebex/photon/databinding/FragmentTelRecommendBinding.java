/*
 * Binds the fragment_tel_recommend layout, whose PixSwipeRefreshLayout root holds a MultiStateView
 * and a RecyclerView. inflate inflates detached, attaches on request and passes the root to bind.
 * bind finds both children by id and reuses the root as refreshlayout, so getRoot and
 * refreshlayout return the same object. A NullPointerException naming the first absent child is
 * thrown if either lookup fails.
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

public final class FragmentTelRecommendBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  private FragmentTelRecommendBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull PixSwipeRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tel_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Both lookups break to the error path below when a view is absent, with id set to that
    // lookup's resource.
    missingId: {
      // The resource name multi_State_View mixes cases. Resource names are case-sensitive, so this
      // id must be spelled exactly as in the layout.
      id = R.id.multi_State_View;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root that is not a
      // PixSwipeRefreshLayout throws a ClassCastException here, after both children were already
      // found.
      PixSwipeRefreshLayout refreshlayout = (PixSwipeRefreshLayout) rootView;

      return new FragmentTelRecommendBinding((PixSwipeRefreshLayout) rootView, multiStateView,
          recommendRecyclerView, refreshlayout);
    }
    // Reached only by a break, so id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
