/*
 * Binds the activity_preemptive layout, whose LinearLayout root holds an included toolbar, a
 * MultiStateView, a RecyclerView and a PixSwipeRefreshLayout. bind looks up each child in order
 * and throws a NullPointerException naming the first missing id. The toolbar is handled
 * differently: its view is found as a plain View and handed to
 * ToolbarLayoutNoShadowRegularBinding.bind, so that field holds a nested binding, not a view. Both
 * inflate overloads end in bind.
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

public final class ActivityPreemptiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the included toolbar, built from the view found under
   * appbarLayout_noShadow. The toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutNoShadowRegularBinding appbarLayoutNoShadow;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  private ActivityPreemptiveBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutNoShadowRegularBinding appbarLayoutNoShadow,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreemptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreemptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; attaching is done below only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_preemptive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreemptiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The view is fetched as a plain View because only the nested bind below needs its concrete
      // type.
      View appbarLayoutNoShadow = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout_noShadow);
      if (appbarLayoutNoShadow == null) {
        id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // surfaces first, even if later views in this layout are also missing.
      ToolbarLayoutNoShadowRegularBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowRegularBinding.bind(appbarLayoutNoShadow);

      // Unlike its neighbours, this id comes from com.caldebex.photon.R, so it has to resolve
      // in that resource class.
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        id = R.id.multiStateView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerView);
      if (recyclerView == null) {
        id = com.valvarel.pixbe.R.id.recyclerView;
        break missingId;
      }

      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
        break missingId;
      }

      // The cast requires a LinearLayout root; the toolbar goes in as its nested binding rather
      // than the raw view.
      return new ActivityPreemptiveBinding((LinearLayout) rootView, binding_appbarLayoutNoShadow,
          multiStateView, recyclerView, swipeRefreshLayout);
    }
    // The message carries the resource name of whichever id was recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
