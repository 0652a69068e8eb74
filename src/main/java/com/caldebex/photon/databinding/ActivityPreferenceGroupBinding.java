/*
 * Binds the activity_preference_group layout, whose LinearLayout root holds a
 * PixSwipeRefreshLayout, a MultiStateView and a RecyclerView, to typed fields. The inflate
 * overloads inflate without attaching, add the root to the parent if asked, and then call bind.
 * bind resolves the three children in order and throws a NullPointerException carrying the
 * resource name of the first one not found.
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
import com.kennyc.view.MultiStateView;

public final class ActivityPreferenceGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PixSwipeRefreshLayout groupMemRefreshView;

  @NonNull
  public final MultiStateView groupMemStateView;

  @NonNull
  public final RecyclerView preferenceGroupRecyclerView;

  private ActivityPreferenceGroupBinding(@NonNull LinearLayout rootView,
      @NonNull PixSwipeRefreshLayout groupMemRefreshView,
      @NonNull MultiStateView groupMemStateView,
      @NonNull RecyclerView preferenceGroupRecyclerView) {
    this.rootView = rootView;
    this.groupMemRefreshView = groupMemRefreshView;
    this.groupMemStateView = groupMemStateView;
    this.preferenceGroupRecyclerView = preferenceGroupRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; attachToParent set to
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_preference_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in order: refresh view, then state view, then recycler view. With both of the
      // first two absent, only group_mem_refresh_view is reported.
      PixSwipeRefreshLayout groupMemRefreshView = rootView.findViewById(com.valvarel.pixbe.R.id.group_mem_refresh_view);
      if (groupMemRefreshView == null) {
        id = com.valvarel.pixbe.R.id.group_mem_refresh_view;
        break missingId;
      }

      MultiStateView groupMemStateView = rootView.findViewById(com.valvarel.pixbe.R.id.group_mem_state_view);
      if (groupMemStateView == null) {
        id = com.valvarel.pixbe.R.id.group_mem_state_view;
        break missingId;
      }

      // This id comes from com.caldebex.photon.R, while the other two come from
      // com.valvarel.pixbe.R.
      RecyclerView preferenceGroupRecyclerView = rootView.findViewById(R.id.preference_group_recycler_view);
      if (preferenceGroupRecyclerView == null) {
        id = R.id.preference_group_recycler_view;
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPreferenceGroupBinding((LinearLayout) rootView, groupMemRefreshView,
          groupMemStateView, preferenceGroupRecyclerView);
    }
    // getResourceName resolves the stored id against the root view's resources; an id unknown
    // there throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
