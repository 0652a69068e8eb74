/*
 * Gives typed access to the fragment_gallery_work layout, whose root is itself a
 * PixSwipeRefreshLayout containing a RecyclerView and a MultiStateView. The inflate overloads pass
 * the new root to bind. bind looks up the two children by id and throws a NullPointerException
 * naming the first one missing.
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

public final class FragmentGalleryWorkBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  @NonNull
  public final MultiStateView stateView;

  private FragmentGalleryWorkBinding(@NonNull PixSwipeRefreshLayout rootView,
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
  public static FragmentGalleryWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so it needs no lookup and can never be
      // reported missing. refreshlayout and getRoot() return the same object.
      PixSwipeRefreshLayout refreshlayout = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root and the refreshlayout argument come from the same cast, which throws
      // ClassCastException if the root is another view type.
      return new FragmentGalleryWorkBinding((PixSwipeRefreshLayout) rootView, recyclerView,
          refreshlayout, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
