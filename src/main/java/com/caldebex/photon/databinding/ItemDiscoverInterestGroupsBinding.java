/*
 * Wraps the views of the item_discover_interest_groups layout in one object whose public final
 * fields each hold one child view found by id, so callers reach them without their own lookups.
 * The two inflate overloads build the view tree and hand its root to bind, which is the one place
 * the views are resolved. bind can also be called directly on a root inflated elsewhere. The
 * binding keeps no state beyond these references, and each instance belongs to the one tree it was
 * bound from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDiscoverInterestGroupsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers can use layout-specific calls without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView interestGroupsDescribe;

  @NonNull
  public final RoundedImageView interestGroupsExcellent;

  @NonNull
  public final Button interestGroupsJoin;

  @NonNull
  public final LoadingButton interestGroupsJoinLb;

  @NonNull
  public final TextView interestGroupsMembers;

  @NonNull
  public final TextView interestGroupsName;

  @NonNull
  public final TextView interestGroupsPosts;

  @NonNull
  public final RoundedImageView interestGroupsView;

  /**
   * Private so that bind is the only way to build an instance, which means every argument came
   * from a lookup that found its view.
   */
  private ItemDiscoverInterestGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView interestGroupsDescribe,
      @NonNull RoundedImageView interestGroupsExcellent, @NonNull Button interestGroupsJoin,
      @NonNull LoadingButton interestGroupsJoinLb, @NonNull TextView interestGroupsMembers,
      @NonNull TextView interestGroupsName, @NonNull TextView interestGroupsPosts,
      @NonNull RoundedImageView interestGroupsView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.interestGroupsDescribe = interestGroupsDescribe;
    this.interestGroupsExcellent = interestGroupsExcellent;
    this.interestGroupsJoin = interestGroupsJoin;
    this.interestGroupsJoinLb = interestGroupsJoinLb;
    this.interestGroupsMembers = interestGroupsMembers;
    this.interestGroupsName = interestGroupsName;
    this.interestGroupsPosts = interestGroupsPosts;
    this.interestGroupsView = interestGroupsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while leaving the view unattached. Attaching separately below keeps the returned root the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_discover_interest_groups, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverInterestGroupsBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block to the
    // throw, so the exception names the first missing view in lookup order. For example, if
    // bottom_line is found but interest_groups_describe is not, id still holds
    // interest_groups_describe when the block exits.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.interest_groups_describe;
      TextView interestGroupsDescribe = rootView.findViewById(id);
      if (interestGroupsDescribe == null) {
        break missingId;
      }

      id = R.id.interest_groups_excellent;
      RoundedImageView interestGroupsExcellent = rootView.findViewById(id);
      if (interestGroupsExcellent == null) {
        break missingId;
      }

      id = R.id.interest_groups_join;
      Button interestGroupsJoin = rootView.findViewById(id);
      if (interestGroupsJoin == null) {
        break missingId;
      }

      id = R.id.interest_groups_join_lb;
      LoadingButton interestGroupsJoinLb = rootView.findViewById(id);
      if (interestGroupsJoinLb == null) {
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

      id = R.id.interest_groups_view;
      RoundedImageView interestGroupsView = rootView.findViewById(id);
      if (interestGroupsView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new ItemDiscoverInterestGroupsBinding((ConstraintLayout) rootView, bottomLine,
          interestGroupsDescribe, interestGroupsExcellent, interestGroupsJoin, interestGroupsJoinLb,
          interestGroupsMembers, interestGroupsName, interestGroupsPosts, interestGroupsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
