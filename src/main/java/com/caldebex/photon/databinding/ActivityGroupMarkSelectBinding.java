/*
 * Binds the group mark select layout, whose LinearLayout root holds a RecyclerView, a
 * PixSwipeRefreshLayout and a MultiStateView, to public final fields. Callers get a binding from
 * inflate, which inflates the layout and then calls bind, or from bind alone on a view that is
 * already inflated. bind checks the list, then the refresh layout, then the state view, and stops
 * at the first one not found.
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

public final class ActivityGroupMarkSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupMarkSelectList;

  @NonNull
  public final PixSwipeRefreshLayout groupMarkSelectRefresh;

  @NonNull
  public final MultiStateView groupMarkSelectState;

  private ActivityGroupMarkSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupMarkSelectList,
      @NonNull PixSwipeRefreshLayout groupMarkSelectRefresh,
      @NonNull MultiStateView groupMarkSelectState) {
    this.rootView = rootView;
    this.groupMarkSelectList = groupMarkSelectList;
    this.groupMarkSelectRefresh = groupMarkSelectRefresh;
    this.groupMarkSelectState = groupMarkSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is done by hand below instead of by the inflater, so the parent
    // still sets layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_group_mark_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMarkSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if only the refresh layout is missing, the list lookup succeeds and the refresh
    // lookup returns null. id is then set to the refresh layout's ID, and the state view is never
    // searched.
    missingId: {
      RecyclerView groupMarkSelectList = rootView.findViewById(com.valvarel.pixbe.R.id.group_mark_select_list);
      if (groupMarkSelectList == null) {
        id = com.valvarel.pixbe.R.id.group_mark_select_list;
        break missingId;
      }
      PixSwipeRefreshLayout groupMarkSelectRefresh = rootView.findViewById(com.valvarel.pixbe.R.id.group_mark_select_refresh);
      if (groupMarkSelectRefresh == null) {
        id = com.valvarel.pixbe.R.id.group_mark_select_refresh;
        break missingId;
      }
      MultiStateView groupMarkSelectState = rootView.findViewById(com.valvarel.pixbe.R.id.group_mark_select_state);
      if (groupMarkSelectState == null) {
        id = com.valvarel.pixbe.R.id.group_mark_select_state;
        break missingId;
      }
      // All three views were found by now; the cast requires the root to be the layout's
      // LinearLayout.
      return new ActivityGroupMarkSelectBinding((LinearLayout) rootView, groupMarkSelectList,
          groupMarkSelectRefresh, groupMarkSelectState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
