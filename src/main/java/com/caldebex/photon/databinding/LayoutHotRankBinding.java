/*
 * Holds the inflated layout_hot_rank view tree, a FrameLayout root with one RecyclerView child.
 * The static inflate overloads build the tree and pass it to bind, the one place that checks the
 * child and builds the binding; the instance is read-only after that.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutHotRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is public and final, so callers configure the RecyclerView directly. The binding
   * itself never sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutHotRankBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRankBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // This id comes from the com.valvarel.pixbe R class, not this module's R, so it must
      // resolve in the merged resources.
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recycler_view);
      if (recyclerView == null) {
        id = com.valvarel.pixbe.R.id.recycler_view;
        break missingId;
      }
      // The root cast requires a FrameLayout; a root of another type fails here even when the list
      // was found.
      return new LayoutHotRankBinding((FrameLayout) rootView, recyclerView);
    }
    // getResourceName resolves the pixbe id against the root's Resources. That id must exist in
    // the app's resource table, or this call throws Resources.NotFoundException instead of
    // building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
