/*
 * Gives typed access to the homepage fragment's views. Either inflate overload builds the layout
 * and passes its root to bind. bind finds each required child by ID in a fixed order and keeps it
 * in a final field. The first ID not found stops the lookup and is named in a
 * NullPointerException. Two children are included layouts, so their views are handed on to their
 * own binding classes' bind methods.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentHomepageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyContentCommonLayoutBinding emptyLayout;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ErrorNetWorkCommonBinding networkErrorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView stateView;

  private FragmentHomepageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyContentCommonLayoutBinding emptyLayout, @NonNull FrameLayout headerView,
      @NonNull ProgressBar loadingView, @NonNull ErrorNetWorkCommonBinding networkErrorLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView stateView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.networkErrorLayout = networkErrorLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself is returned. If a parent is
    // given, it still shapes the root's layout params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_homepage_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageLayoutBinding bind(@NonNull View rootView) {
    // id keeps the ID last looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw before any later
      // ID here is tried.
      EmptyContentCommonLayoutBinding binding_emptyLayout = EmptyContentCommonLayoutBinding.bind(emptyLayout);

      id = R.id.header_view;
      FrameLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = rootView.findViewById(id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      ErrorNetWorkCommonBinding binding_networkErrorLayout = ErrorNetWorkCommonBinding.bind(networkErrorLayout);

      // This ID and state_view are read from the com.valvarel.pixbe R class, while the other IDs
      // come from com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      NestedScrollView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentHomepageLayoutBinding((RelativeLayout) rootView, binding_emptyLayout,
          headerView, loadingView, binding_networkErrorLayout, recyclerView, stateView);
    }
    // getResourceName yields a package:type/entry name, so a missing header view gives a message
    // ending in ":id/header_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
