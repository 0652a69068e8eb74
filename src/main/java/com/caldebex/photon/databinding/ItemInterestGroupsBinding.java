/*
 * Holds typed references to the ten child views of item_interest_groups under a ConstraintLayout
 * root: two RoundedImageViews, a Button, a LoadingButton, four TextViews and a plain divider View.
 * The static inflate methods create the tree and call bind, which can also be used alone on a view
 * inflated elsewhere. bind resolves the children by id in declaration order and throws, naming the
 * first id not found. The fields are public final and set once by the private constructor, so a
 * binding keeps pointing at the views it was built with.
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

public final class ItemInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView interestGroupsDescribe;

  @NonNull
  public final RoundedImageView interestGroupsExcellent;

  /**
   * The plain Button and the LoadingButton below are both required; bind fails if the layout lacks
   * either one.
   */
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

  private ItemInterestGroupsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but the view is attached only by addView
    // below, so a null parent with attachToParent true is not supported.
    View root = inflater.inflate(R.layout.item_interest_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestGroupsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; when interest_groups_join_lb is absent, for example, id still
    // holds it at the break, and the four views already found are dropped.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.interest_groups_describe;
      TextView interestGroupsDescribe = rootView.findViewById(R.id.interest_groups_describe);
      if (interestGroupsDescribe == null) {
        break missingId;
      }

      id = R.id.interest_groups_excellent;
      RoundedImageView interestGroupsExcellent = rootView.findViewById(R.id.interest_groups_excellent);
      if (interestGroupsExcellent == null) {
        break missingId;
      }

      id = R.id.interest_groups_join;
      Button interestGroupsJoin = rootView.findViewById(R.id.interest_groups_join);
      if (interestGroupsJoin == null) {
        break missingId;
      }

      id = R.id.interest_groups_join_lb;
      // The generic findViewById takes LoadingButton from the variable type, so a view with this
      // id of another class throws ClassCastException here instead of reaching the null check.
      LoadingButton interestGroupsJoinLb = rootView.findViewById(R.id.interest_groups_join_lb);
      if (interestGroupsJoinLb == null) {
        break missingId;
      }

      id = R.id.interest_groups_members;
      TextView interestGroupsMembers = rootView.findViewById(R.id.interest_groups_members);
      if (interestGroupsMembers == null) {
        break missingId;
      }

      id = R.id.interest_groups_name;
      TextView interestGroupsName = rootView.findViewById(R.id.interest_groups_name);
      if (interestGroupsName == null) {
        break missingId;
      }

      id = R.id.interest_groups_posts;
      TextView interestGroupsPosts = rootView.findViewById(R.id.interest_groups_posts);
      if (interestGroupsPosts == null) {
        break missingId;
      }

      id = R.id.interest_groups_view;
      RoundedImageView interestGroupsView = rootView.findViewById(R.id.interest_groups_view);
      if (interestGroupsView == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to ConstraintLayout only now, so a missing
      // child is reported before any root-type problem.
      return new ItemInterestGroupsBinding((ConstraintLayout) rootView, bottomLine,
          interestGroupsDescribe, interestGroupsExcellent, interestGroupsJoin, interestGroupsJoinLb,
          interestGroupsMembers, interestGroupsName, interestGroupsPosts, interestGroupsView);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
