/*
 * Binds the recommend screen layout, a RelativeLayout root holding an included toolbar, a
 * MultiStateView and a RecyclerView, to typed final fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds the toolbar subtree and wraps it in a nested
 * ToolbarLayoutBinding, then finds the other two views. A failed lookup throws, naming the missing
 * id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included toolbar subtree, reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  /**
   * Private, so bind is the only place an instance is built.
   */
  private ActivityRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.multiStateView = multiStateView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only lends layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.valvarel.pixbe.R rather than this package's R.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Anything ToolbarLayoutBinding.bind throws is not caught here, so it reaches the caller in
      // place of the missing-id message.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.multi_State_View;
      // Must be a MultiStateView or a subclass, or the assignment throws ClassCastException.
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, even though every lookup succeeded.
      return new ActivityRecommendBinding((RelativeLayout) rootView, binding_appbarLayout,
          multiStateView, recommendRecyclerView);
    }
    // Example: if multi_State_View is absent, id holds R.id.multi_State_View here, and the message
    // ends in id/multi_State_View; recommend_recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
