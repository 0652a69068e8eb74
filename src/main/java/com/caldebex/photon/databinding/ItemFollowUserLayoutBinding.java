/*
 * Binds a user row in a follow list: a LinearLayout root with a divider, two follow controls, an
 * avatar and four text fields. inflate creates the tree and passes its root to bind. bind resolves
 * the children by id one after another and stops at the first that is absent. btnItemUser is not
 * looked up; it is the root itself, so it and getRoot() refer to the same LinearLayout, and
 * listeners set on either act on the whole row.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemFollowUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as the root view, not a separate child; see bind.
   */
  @NonNull
  public final LinearLayout btnItemUser;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LoadingButton followRecommendFollowButtonLb;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final MultiImageView userAvatar;

  @NonNull
  public final TextView userFansNumber;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userProductNumber;

  private ItemFollowUserLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout btnItemUser, @NonNull Button followButton,
      @NonNull LoadingButton followRecommendFollowButtonLb, @NonNull TextView userAccount,
      @NonNull MultiImageView userAvatar, @NonNull TextView userFansNumber,
      @NonNull TextView userName, @NonNull TextView userProductNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnItemUser = btnItemUser;
    this.followButton = followButton;
    this.followRecommendFollowButtonLb = followRecommendFollowButtonLb;
    this.userAccount = userAccount;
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
  public static ItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the new root is added by hand below so that
    // bind receives the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_follow_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUserLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // A missing child breaks out with id holding that child's id. For instance, if follow_button
    // is absent, bottom_line was found, id is R.id.follow_button, and the message reads "Missing
    // required view with ID: " followed by its resource name.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than findViewById, so it cannot be missing. If the
      // root is not a LinearLayout, this throws ClassCastException before any later lookup runs.
      LinearLayout btnItemUser = (LinearLayout) rootView;

      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_recommend_follow_button_lb;
      LoadingButton followRecommendFollowButtonLb = rootView.findViewById(id);
      if (followRecommendFollowButtonLb == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = rootView.findViewById(id);
      if (userAccount == null) {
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

      // The same root object is passed twice, as rootView and as btnItemUser.
      return new ItemFollowUserLayoutBinding((LinearLayout) rootView, bottomLine, btnItemUser,
          followButton, followRecommendFollowButtonLb, userAccount, userAvatar, userFansNumber,
          userName, userProductNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
