/*
 * Binds a layout whose LinearLayout root holds a RecyclerView, a PixSwipeRefreshLayout and a
 * MultiStateView, and exposes them as typed fields. inflate builds the layout and passes its root
 * to bind. bind looks up the three views in field order and returns an instance only when all are
 * present; otherwise it throws with the resource name of the first one missing.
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

public final class ActivityTransactionrecodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshView;

  @NonNull
  public final MultiStateView stateview;

  /**
   * Private, so instances are built only by bind after every lookup has returned a view.
   */
  private ActivityTransactionrecodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshView,
      @NonNull MultiStateView stateview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionrecodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionrecodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attach stays false so the
    // call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_transactionrecods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionrecodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each missing view breaks out of this block, so execution reaches the throw below with id set
    // to that view.
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so this view can sit at any depth
      // in the layout.
      id = com.valvarel.pixbe.R.id.refresh_view;
      PixSwipeRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass; a different root type
      // throws ClassCastException.
      return new ActivityTransactionrecodsBinding((LinearLayout) rootView, recyclerView,
          refreshView, stateview);
    }
    // The message carries the full resource name rather than the raw int, which makes the missing
    // view identifiable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
