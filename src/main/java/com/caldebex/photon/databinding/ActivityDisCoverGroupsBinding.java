/*
 * Binds the seven required child views of the activity_dis_cover_groups layout to final fields.
 * Inflate builds the tree and delegates to bind. Bind checks each id in a fixed order and either
 * constructs the binding or throws for the first id it cannot find, so no field is null in a built
 * instance. The binding holds view references and no other state.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.XEditText;
import com.kennyc.view.MultiStateView;

public final class ActivityDisCoverGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tagsRecyclerview;

  private ActivityDisCoverGroupsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout container, @NonNull FrameLayout searchContainer,
      @NonNull XEditText searchInput, @NonNull MultiStateView stateView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tagsRecyclerview) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsRecyclerview = tagsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisCoverGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisCoverGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from the parent
    // without being added. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_dis_cover_groups, parent, false);
    // parent may be null only when attachToParent is false. The one-argument inflate passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisCoverGroupsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest is reported.
    // With both search_input and state_view absent, the break fires at search_input and id keeps
    // that value.
    missingId: {
      id = com.valvarel.pixbe.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_input;
      // A view that has this id but is of another class throws ClassCastException at the
      // assignment, not the missing-view exception.
      XEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tags_recyclerview;
      RecyclerView tagsRecyclerview = rootView.findViewById(id);
      if (tagsRecyclerview == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The root must be a LinearLayout or the
      // cast throws.
      return new ActivityDisCoverGroupsBinding((LinearLayout) rootView, back, container,
          searchContainer, searchInput, stateView, swipeRefreshLayout, tagsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException carrying the resource
    // name, so bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
