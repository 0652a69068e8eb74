/*
 * Gives typed access to the activity_product_likes layout: a nested toolbar binding, a
 * RecyclerView and a PixSwipeRefreshLayout. The inflate methods build the tree and hand it to
 * bind, which resolves the three IDs in order and throws on the first one that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityProductLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a view but a nested binding, built by ToolbarLayoutBinding.bind from the view
   * found under the appbarLayout ID.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  private ActivityProductLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView recyclerview,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below; passing attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLikesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      // This check is inverted compared with the later lookups. A null result skips to the end of
      // the labeled block with id still holding appbarLayout, which leads to the same exception as
      // a break.
      if (appbarLayout != null) {
        ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

        id = com.valvarel.pixbe.R.id.recyclerview;
        RecyclerView recyclerview = rootView.findViewById(id);
        if (recyclerview == null) {
          break missingId;
        }

        id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
        PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout, so a tree whose root is another class throws
        // ClassCastException here.
        return new ActivityProductLikesBinding((ConstraintLayout) rootView, binding_appbarLayout,
            recyclerview, swipeRefreshLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
