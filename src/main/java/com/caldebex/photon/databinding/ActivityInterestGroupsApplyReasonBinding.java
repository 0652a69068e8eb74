/*
 * Binds the apply-reason layout, rooted in a RelativeLayout, to typed view references. inflate
 * leads to bind, which checks each required id in order inside a labelled block and throws a
 * NullPointerException naming the first id it cannot find. The view under the appbarLayout id is
 * not stored directly: it is wrapped by ToolbarLayoutNoShadowBinding.bind, and that nested binding
 * is what the field holds.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityInterestGroupsApplyReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding made from the view found under the appbarLayout id, so the views
   * inside it are reached through that object rather than by lookups here.
   */
  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayout;

  @NonNull
  public final TextView groupsReasonLimit;

  @NonNull
  public final NestedScrollView groupsScrollView;

  @NonNull
  public final Button interestGroupsApplyCommit;

  @NonNull
  public final EditText interestGroupsApplyReason;

  @NonNull
  public final TextView interestGroupsBuildInfo;

  private ActivityInterestGroupsApplyReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayout, @NonNull TextView groupsReasonLimit,
      @NonNull NestedScrollView groupsScrollView, @NonNull Button interestGroupsApplyCommit,
      @NonNull EditText interestGroupsApplyReason, @NonNull TextView interestGroupsBuildInfo) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.groupsReasonLimit = groupsReasonLimit;
    this.groupsScrollView = groupsScrollView;
    this.interestGroupsApplyCommit = interestGroupsApplyCommit;
    this.interestGroupsApplyReason = interestGroupsApplyReason;
    this.interestGroupsBuildInfo = interestGroupsBuildInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestGroupsApplyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestGroupsApplyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which would then return the parent rather than
    // this layout's root; attaching is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interest_groups_apply_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestGroupsApplyReasonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked; if it throws, that exception
      // leaves this method directly and the error path below is skipped.
      ToolbarLayoutNoShadowBinding binding_appbarLayout = ToolbarLayoutNoShadowBinding.bind(appbarLayout);

      id = R.id.groups_reason_limit;
      TextView groupsReasonLimit = rootView.findViewById(id);
      if (groupsReasonLimit == null) {
        break missingId;
      }

      id = R.id.groups_scroll_view;
      NestedScrollView groupsScrollView = rootView.findViewById(id);
      if (groupsScrollView == null) {
        break missingId;
      }

      id = R.id.interest_groups_apply_commit;
      Button interestGroupsApplyCommit = rootView.findViewById(id);
      if (interestGroupsApplyCommit == null) {
        break missingId;
      }

      id = R.id.interest_groups_apply_reason;
      EditText interestGroupsApplyReason = rootView.findViewById(id);
      if (interestGroupsApplyReason == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_info;
      TextView interestGroupsBuildInfo = rootView.findViewById(id);
      if (interestGroupsBuildInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-id exception.
      return new ActivityInterestGroupsApplyReasonBinding((RelativeLayout) rootView,
          binding_appbarLayout, groupsReasonLimit, groupsScrollView, interestGroupsApplyCommit,
          interestGroupsApplyReason, interestGroupsBuildInfo);
    }
    // Reached only via a break; id holds the first required id that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
