/*
 * Inflates or wraps item_groups_post_work, whose root is a RatioFrameLayout holding a
 * RoundedImageView and an ImageView. bind is the single place where children are resolved; the
 * inflate overloads only create the view tree and optionally attach it before calling bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupsPostWorkBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RoundedImageView groupsWorkImageView;

  @NonNull
  public final ImageView groupsWorkMaskView;

  /**
   * Fields are final and set once here, so a binding always points at the views of the one tree it
   * was built from.
   */
  private ItemGroupsPostWorkBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RoundedImageView groupsWorkImageView, @NonNull ImageView groupsWorkMaskView) {
    this.rootView = rootView;
    this.groupsWorkImageView = groupsWorkImageView;
    this.groupsWorkMaskView = groupsWorkMaskView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsPostWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsPostWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_groups_post_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsPostWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, and returns null when no view has
      // the id.
      id = R.id.groups_work_image_view;
      RoundedImageView groupsWorkImageView = rootView.findViewById(id);
      if (groupsWorkImageView == null) {
        break missingId;
      }

      id = R.id.groups_work_mask_view;
      ImageView groupsWorkMaskView = rootView.findViewById(id);
      if (groupsWorkMaskView == null) {
        break missingId;
      }

      return new ItemGroupsPostWorkBinding((RatioFrameLayout) rootView, groupsWorkImageView,
          groupsWorkMaskView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
