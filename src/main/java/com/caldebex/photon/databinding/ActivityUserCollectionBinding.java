/*
 * Binds a collection screen layout, exposing its RecyclerView and the PixSwipeRefreshLayout around
 * it under a LinearLayout root. Inflating builds the layout and passes the root to bind. bind
 * returns an instance only when both views are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityUserCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances are created only by bind after both lookups have succeeded.
   */
  private ActivityUserCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself and not the parent,
    // because bind casts that root.
    View root = inflater.inflate(R.layout.activity_user_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view for the message
    // below.
    missingId: {
      id = com.valvarel.pixbe.R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // findViewById matches rootView itself as well as its descendants, so this returns the first
      // view in the tree with this id.
      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast happens only after both views are found, and it throws ClassCastException when
      // the root is not a LinearLayout.
      return new ActivityUserCollectionBinding((LinearLayout) rootView, recyclerview,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
