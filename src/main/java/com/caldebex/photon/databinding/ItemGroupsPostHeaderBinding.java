/*
 * Inflates or wraps the item_groups_post_header layout and holds its LinearLayout root, a TextView
 * and a nested LinearLayout as final fields. Both inflate overloads end in bind. bind finds each
 * child under the root by id, then either builds the holder or throws an exception naming the
 * first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGroupsPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendGroupMoreBtn;

  @NonNull
  public final LinearLayout recommendGroupsContainer;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemGroupsPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendGroupMoreBtn,
      @NonNull LinearLayout recommendGroupsContainer) {
    this.rootView = rootView;
    this.recommendGroupMoreBtn = recommendGroupMoreBtn;
    this.recommendGroupsContainer = recommendGroupsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without a parent's layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so root is the new item view rather
    // than the parent, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_groups_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsPostHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recommend_group_more_btn;
      TextView recommendGroupMoreBtn = rootView.findViewById(id);
      if (recommendGroupMoreBtn == null) {
        break missingId;
      }

      id = R.id.recommend_groups_container;
      LinearLayout recommendGroupsContainer = rootView.findViewById(id);
      if (recommendGroupsContainer == null) {
        break missingId;
      }

      return new ItemGroupsPostHeaderBinding((LinearLayout) rootView, recommendGroupMoreBtn,
          recommendGroupsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
