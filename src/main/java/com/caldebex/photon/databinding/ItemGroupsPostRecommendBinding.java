/*
 * Builds or wraps the item_groups_post_recommend layout, whose FrameLayout root carries a
 * RoundedImageView and a TextView. The inflate overloads pass the inflated view to bind. bind
 * fetches the two children in a fixed order and constructs the holder, or throws an exception
 * naming the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupsPostRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView recommendGroupsItem;

  @NonNull
  public final TextView recommendGroupsName;

  private ItemGroupsPostRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView recommendGroupsItem, @NonNull TextView recommendGroupsName) {
    this.rootView = rootView;
    this.recommendGroupsItem = recommendGroupsItem;
    this.recommendGroupsName = recommendGroupsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsPostRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsPostRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for its layout params. Adding is done by hand
    // afterwards, so that bind receives the item root itself.
    View root = inflater.inflate(R.layout.item_groups_post_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsPostRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recommend_groups_item;
      RoundedImageView recommendGroupsItem = rootView.findViewById(id);
      if (recommendGroupsItem == null) {
        break missingId;
      }

      id = R.id.recommend_groups_name;
      TextView recommendGroupsName = rootView.findViewById(id);
      if (recommendGroupsName == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root type fails here with a
      // ClassCastException even when both children exist.
      return new ItemGroupsPostRecommendBinding((FrameLayout) rootView, recommendGroupsItem,
          recommendGroupsName);
    }
    // Runs only after a break, when id holds the last id tried; for example, recommend_groups_name
    // when the image view was found and the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
