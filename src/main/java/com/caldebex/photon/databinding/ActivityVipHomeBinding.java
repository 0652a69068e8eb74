/*
 * Binds the activity_vip_home layout: a Button openvip, a RecyclerView, a PixSwipeRefreshLayout
 * and a MultiStateView, all under a LinearLayout root. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the four views by ID in a fixed order. It returns the
 * holder when all are found and otherwise throws a NullPointerException naming the first missing
 * resource.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

/**
 * Only bind can construct instances, so all four fields are resolved on any object a caller holds.
 */
public final class ActivityVipHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openvip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateview;

  /**
   * Two of the arguments, recyclerView and refreshLayout, are distinct types here, so a swapped
   * argument order fails to compile instead of binding the wrong view.
   */
  private ActivityVipHomeBinding(@NonNull LinearLayout rootView, @NonNull Button openvip,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshLayout,
      @NonNull MultiStateView stateview) {
    this.rootView = rootView;
    this.openvip = openvip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this app's R class, while the IDs looked up in bind do not.
    // Attaching is done by addView below so that inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_vip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first missing one and report its ID.
    int id;
    // Every ID in this binding comes from the com.valvarel.pixbe R class, so the layout must
    // declare them under those names; the first one absent is the one reported.
    missingId: {
      // If the layout lacks both recycler_view and stateview, the message names recycler_view,
      // since it is checked second and stateview fourth.
      id = com.valvarel.pixbe.R.id.openvip;
      Button openvip = rootView.findViewById(id);
      if (openvip == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      PixSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVipHomeBinding((LinearLayout) rootView, openvip, recyclerView,
          refreshLayout, stateview);
    }
    // getResourceName turns the failing ID back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
