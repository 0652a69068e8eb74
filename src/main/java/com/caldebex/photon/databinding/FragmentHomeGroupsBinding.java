/*
 * Wraps the fragment_home_groups layout, whose root is a LinearLayout, and exposes its post list
 * RecyclerView and the PixSwipeRefreshLayout around it. inflate creates the tree and delegates to
 * bind, which resolves both children by id and throws, naming the id, if either is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class FragmentHomeGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupsPostRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout groupsPostRefreshView;

  private FragmentHomeGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupsPostRecyclerView,
      @NonNull PixSwipeRefreshLayout groupsPostRefreshView) {
    this.rootView = rootView;
    this.groupsPostRecyclerView = groupsPostRecyclerView;
    this.groupsPostRefreshView = groupsPostRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind receives it. Attaching
    // happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is checked first, so if both ids are absent the error names
      // groups_post_recycler_view, since the block exits at the first miss.
      id = R.id.groups_post_recycler_view;
      RecyclerView groupsPostRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (groupsPostRecyclerView == null) {
        break missingId;
      }

      id = R.id.groups_post_refresh_view;
      PixSwipeRefreshLayout groupsPostRefreshView = (PixSwipeRefreshLayout) rootView.findViewById(id);
      if (groupsPostRefreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new FragmentHomeGroupsBinding((LinearLayout) rootView, groupsPostRecyclerView,
          groupsPostRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
