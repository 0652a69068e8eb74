/*
 * Binds the item_user_interest_groups_content row and holds eleven non-null child views besides
 * the root. It shares most view IDs with item_user_interest_groups (bottom_line, the
 * interest_groups_* views and rl_group_status). It adds checkbox and iv_publish_add and has no
 * user_groups_type. inflate creates the tree detached, optionally attaches it and calls bind. bind
 * checks each view in turn and builds the binding only when all of them exist.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserInterestGroupsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Its ID, interest_group_content_excellent, differs from the interest_group_excellent used by
   * the other interest-group row. A layout edit must keep this exact name for bind to succeed.
   */
  @NonNull
  public final RoundedImageView interestGroupContentExcellent;

  @NonNull
  public final TextView interestGroupsDescribe;

  @NonNull
  public final RoundedImageView interestGroupsImageView;

  @NonNull
  public final TextView interestGroupsMembers;

  @NonNull
  public final TextView interestGroupsName;

  @NonNull
  public final TextView interestGroupsPosts;

  @NonNull
  public final TextView interestGroupsStatus;

  @NonNull
  public final ImageView ivPublishAdd;

  @NonNull
  public final RelativeLayout rlGroupStatus;

  private ItemUserInterestGroupsContentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull CheckBox checkbox,
      @NonNull RoundedImageView interestGroupContentExcellent,
      @NonNull TextView interestGroupsDescribe,
      @NonNull RoundedImageView interestGroupsImageView, @NonNull TextView interestGroupsMembers,
      @NonNull TextView interestGroupsName, @NonNull TextView interestGroupsPosts,
      @NonNull TextView interestGroupsStatus, @NonNull ImageView ivPublishAdd,
      @NonNull RelativeLayout rlGroupStatus) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkbox = checkbox;
    this.interestGroupContentExcellent = interestGroupContentExcellent;
    this.interestGroupsDescribe = interestGroupsDescribe;
    this.interestGroupsImageView = interestGroupsImageView;
    this.interestGroupsMembers = interestGroupsMembers;
    this.interestGroupsName = interestGroupsName;
    this.interestGroupsPosts = interestGroupsPosts;
    this.interestGroupsStatus = interestGroupsStatus;
    this.ivPublishAdd = ivPublishAdd;
    this.rlGroupStatus = rlGroupStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; the view joins it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_interest_groups_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // Example: if only iv_publish_add is absent, the first nine lookups succeed and the tenth
    // leaves id as R.id.iv_publish_add. That ID is what the message names, and rl_group_status is
    // then never checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // findViewById is generic, so if the checkbox ID sits on a widget that is not a CheckBox,
      // this assignment throws ClassCastException instead of reaching the null check.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.interest_group_content_excellent;
      RoundedImageView interestGroupContentExcellent = rootView.findViewById(id);
      if (interestGroupContentExcellent == null) {
        break missingId;
      }

      id = R.id.interest_groups_describe;
      TextView interestGroupsDescribe = rootView.findViewById(id);
      if (interestGroupsDescribe == null) {
        break missingId;
      }

      id = R.id.interest_groups_image_view;
      RoundedImageView interestGroupsImageView = rootView.findViewById(id);
      if (interestGroupsImageView == null) {
        break missingId;
      }

      id = R.id.interest_groups_members;
      TextView interestGroupsMembers = rootView.findViewById(id);
      if (interestGroupsMembers == null) {
        break missingId;
      }

      id = R.id.interest_groups_name;
      TextView interestGroupsName = rootView.findViewById(id);
      if (interestGroupsName == null) {
        break missingId;
      }

      id = R.id.interest_groups_posts;
      TextView interestGroupsPosts = rootView.findViewById(id);
      if (interestGroupsPosts == null) {
        break missingId;
      }

      id = R.id.interest_groups_status;
      TextView interestGroupsStatus = rootView.findViewById(id);
      if (interestGroupsStatus == null) {
        break missingId;
      }

      id = R.id.iv_publish_add;
      ImageView ivPublishAdd = rootView.findViewById(id);
      if (ivPublishAdd == null) {
        break missingId;
      }

      id = R.id.rl_group_status;
      RelativeLayout rlGroupStatus = rootView.findViewById(id);
      if (rlGroupStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The eleven views must follow the constructor's parameter
      // order, because same-typed neighbours could be swapped without a compile error.
      return new ItemUserInterestGroupsContentBinding((LinearLayout) rootView, bottomLine, checkbox,
          interestGroupContentExcellent, interestGroupsDescribe, interestGroupsImageView,
          interestGroupsMembers, interestGroupsName, interestGroupsPosts, interestGroupsStatus,
          ivPublishAdd, rlGroupStatus);
    }
    // getResourceName gives a readable name for the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
