/*
 * Wraps the activity_selected_works layout, exposing its root LinearLayout, a RecyclerView, a
 * PixSwipeRefreshLayout and a MultiStateView. inflate inflates the layout unattached, optionally
 * adds it to the parent, then calls bind. bind finds the three views in field order and throws a
 * NullPointerException naming the first absent id.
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

/**
 * All three child references are final and non-null once bind returns.
 */
public final class ActivitySelectedWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectedWorksRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout selectedWorksRefresh;

  @NonNull
  public final MultiStateView stateView;

  private ActivitySelectedWorksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectedWorksRecyclerView,
      @NonNull PixSwipeRefreshLayout selectedWorksRefresh, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.selectedWorksRecyclerView = selectedWorksRecyclerView;
    this.selectedWorksRefresh = selectedWorksRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the returned view the layout root that bind expects;
    // the parent is added to by hand afterwards.
    View root = inflater.inflate(R.layout.activity_selected_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedWorksBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // A break skips the return and leaves id set to the failed lookup; for example, a missing
    // selected_works_refresh leaves id as that id, and state_view is never looked up.
    missingId: {
      id = R.id.selected_works_recycler_view;
      RecyclerView selectedWorksRecyclerView = rootView.findViewById(id);
      if (selectedWorksRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_works_refresh;
      PixSwipeRefreshLayout selectedWorksRefresh = rootView.findViewById(id);
      if (selectedWorksRefresh == null) {
        break missingId;
      }

      // state_view is looked up through the com.valvarel.pixbe R class, unlike the two ids above
      // it.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySelectedWorksBinding((LinearLayout) rootView, selectedWorksRecyclerView,
          selectedWorksRefresh, stateView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
