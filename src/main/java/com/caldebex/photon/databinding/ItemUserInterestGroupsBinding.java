/*
 * Holds typed references to the ten child views of one item_user_interest_groups row: two
 * RoundedImageViews, six TextViews, a RelativeLayout and a plain View. Rows are built through
 * inflate, which inflates the layout detached, optionally attaches it and then calls bind. bind
 * resolves all ten views in a fixed order before calling the private constructor. Only bind calls
 * that constructor, so a binding exists only when every required view was found, and callers can
 * use the fields without null checks.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; its layout ID is
   * bottom_line.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The field type must match the widget class in the layout. If it does not, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView interestGroupExcellent;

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
  public final RelativeLayout rlGroupStatus;

  @NonNull
  public final TextView userGroupsType;

  private ItemUserInterestGroupsBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull RoundedImageView interestGroupExcellent, @NonNull TextView interestGroupsDescribe,
      @NonNull RoundedImageView interestGroupsImageView, @NonNull TextView interestGroupsMembers,
      @NonNull TextView interestGroupsName, @NonNull TextView interestGroupsPosts,
      @NonNull TextView interestGroupsStatus, @NonNull RelativeLayout rlGroupStatus,
      @NonNull TextView userGroupsType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.interestGroupExcellent = interestGroupExcellent;
    this.interestGroupsDescribe = interestGroupsDescribe;
    this.interestGroupsImageView = interestGroupsImageView;
    this.interestGroupsMembers = interestGroupsMembers;
    this.interestGroupsName = interestGroupsName;
    this.interestGroupsPosts = interestGroupsPosts;
    this.interestGroupsStatus = interestGroupsStatus;
    this.rlGroupStatus = rlGroupStatus;
    this.userGroupsType = userGroupsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params.
    // Whether it is attached is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_user_interest_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // Example: if bottom_line and interest_group_excellent are found but interest_groups_describe
    // is not, id still holds R.id.interest_groups_describe when the block is left. The message
    // then names that resource, so only the first missing view is ever reported.
    missingId: {
      id = R.id.bottom_line;
      // View.findViewById also matches the view itself, so this ID placed on the root would
      // satisfy the lookup as well as one on a descendant.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.interest_group_excellent;
      RoundedImageView interestGroupExcellent = rootView.findViewById(id);
      if (interestGroupExcellent == null) {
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

      id = R.id.rl_group_status;
      RelativeLayout rlGroupStatus = rootView.findViewById(id);
      if (rlGroupStatus == null) {
        break missingId;
      }

      id = R.id.user_groups_type;
      TextView userGroupsType = rootView.findViewById(id);
      if (userGroupsType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The arguments must follow the
      // constructor's parameter order: several share the TextView type, so a swap would still
      // compile but bind the wrong views.
      return new ItemUserInterestGroupsBinding((LinearLayout) rootView, bottomLine,
          interestGroupExcellent, interestGroupsDescribe, interestGroupsImageView,
          interestGroupsMembers, interestGroupsName, interestGroupsPosts, interestGroupsStatus,
          rlGroupStatus, userGroupsType);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
