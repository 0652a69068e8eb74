/*
 * Binds the platform variant of a follow-user row: a LinearLayout root with a follow Button, a
 * LoadingButton, three photo ImageViews, an avatar and three text fields. bind checks the children
 * in a fixed order. It either returns a complete binding or throws a NullPointerException naming
 * the first absent id. btnItemUser is the root cast to LinearLayout, so it is the same object
 * getRoot() returns. Unlike ItemFollowUserLayoutBinding, this row binds no bottom line and no
 * account text.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemFollowUserLayoutPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnItemUser;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LoadingButton itemPlatformRecommendLb;

  @NonNull
  public final ImageView ivPhotosOne;

  @NonNull
  public final ImageView ivPhotosThree;

  @NonNull
  public final ImageView ivPhotosTwo;

  @NonNull
  public final MultiImageView userAvatar;

  @NonNull
  public final TextView userFansNumber;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userProductNumber;

  private ItemFollowUserLayoutPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnItemUser, @NonNull Button followButton,
      @NonNull LoadingButton itemPlatformRecommendLb, @NonNull ImageView ivPhotosOne,
      @NonNull ImageView ivPhotosThree, @NonNull ImageView ivPhotosTwo,
      @NonNull MultiImageView userAvatar, @NonNull TextView userFansNumber,
      @NonNull TextView userName, @NonNull TextView userProductNumber) {
    this.rootView = rootView;
    this.btnItemUser = btnItemUser;
    this.followButton = followButton;
    this.itemPlatformRecommendLb = itemPlatformRecommendLb;
    this.ivPhotosOne = ivPhotosOne;
    this.ivPhotosThree = ivPhotosThree;
    this.ivPhotosTwo = ivPhotosTwo;
    this.userAvatar = userAvatar;
    this.userFansNumber = userFansNumber;
    this.userName = userName;
    this.userProductNumber = userProductNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUserLayoutPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUserLayoutPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as the row root even when a parent is
    // given; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_follow_user_layout_platform, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUserLayoutPlatformBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-view exception. id is first set on the next line, before any break
      // can reach the throw.
      LinearLayout btnItemUser = (LinearLayout) rootView;

      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.item_platform_recommend_lb;
      LoadingButton itemPlatformRecommendLb = rootView.findViewById(id);
      if (itemPlatformRecommendLb == null) {
        break missingId;
      }

      // The three photo views are looked up in the order one, three, two. That order only decides
      // which id is reported when more than one is missing.
      id = R.id.iv_photos_one;
      ImageView ivPhotosOne = rootView.findViewById(id);
      if (ivPhotosOne == null) {
        break missingId;
      }

      id = R.id.iv_photos_three;
      ImageView ivPhotosThree = rootView.findViewById(id);
      if (ivPhotosThree == null) {
        break missingId;
      }

      id = R.id.iv_photos_two;
      ImageView ivPhotosTwo = rootView.findViewById(id);
      if (ivPhotosTwo == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      MultiImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_fans_number;
      TextView userFansNumber = rootView.findViewById(id);
      if (userFansNumber == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_product_number;
      TextView userProductNumber = rootView.findViewById(id);
      if (userProductNumber == null) {
        break missingId;
      }

      return new ItemFollowUserLayoutPlatformBinding((LinearLayout) rootView, btnItemUser,
          followButton, itemPlatformRecommendLb, ivPhotosOne, ivPhotosThree, ivPhotosTwo, userAvatar,
          userFansNumber, userName, userProductNumber);
    }
    // getResourceName turns the int id into a "package:type/name" string; for a missing
    // iv_photos_two, the message ends with its id/iv_photos_two resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
