/*
 * Binds a layout rooted in a RelativeLayout to typed references for its three text inputs, picture
 * views, limit labels and commit button. Inflation ends in bind, which looks up each required id
 * in order inside a labelled block and throws a NullPointerException naming the first id it cannot
 * find. The toolbar view is wrapped in a ToolbarLayoutNoShadowBinding rather than stored as a raw
 * view. The root appears twice: getRoot returns the private rootView_, and the public rootView
 * field holds the same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityInterestGroupsBuildBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayout;

  @NonNull
  public final LinearLayout friefLayout;

  @NonNull
  public final TextView groupsBriefLimit;

  @NonNull
  public final TextView groupsReasonLimit;

  @NonNull
  public final NestedScrollView groupsScrollView;

  @NonNull
  public final EditText interestGroupsBuildBrief;

  @NonNull
  public final Button interestGroupsBuildCommit;

  @NonNull
  public final TextView interestGroupsBuildInfo;

  @NonNull
  public final EditText interestGroupsBuildName;

  @NonNull
  public final TextView interestGroupsBuildNameNumber;

  @NonNull
  public final EditText interestGroupsBuildReason;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RatioFrameLayout pictureLayout;

  /**
   * Same object as rootView_: bind casts its argument once for the constructor's first parameter
   * and once, as rootView2, for this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView settingGroupsBuildAdd;

  @NonNull
  public final RoundedImageView settingGroupsBuildAvatar;

  @NonNull
  public final RoundedImageView settingGroupsBuildObscuration;

  @NonNull
  public final TextView settingGroupsBuildTv;

  @NonNull
  public final View spaceView;

  /**
   * The first parameter goes to rootView_ and rootView2 to the public rootView; bind passes the
   * same cast root for both, while the other parameters must stay in bind's argument order since
   * neighbours such as the EditTexts and RoundedImageViews share types.
   */
  private ActivityInterestGroupsBuildBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayout, @NonNull LinearLayout friefLayout,
      @NonNull TextView groupsBriefLimit, @NonNull TextView groupsReasonLimit,
      @NonNull NestedScrollView groupsScrollView, @NonNull EditText interestGroupsBuildBrief,
      @NonNull Button interestGroupsBuildCommit, @NonNull TextView interestGroupsBuildInfo,
      @NonNull EditText interestGroupsBuildName, @NonNull TextView interestGroupsBuildNameNumber,
      @NonNull EditText interestGroupsBuildReason, @NonNull LinearLayout nameLayout,
      @NonNull RatioFrameLayout pictureLayout, @NonNull RelativeLayout rootView2,
      @NonNull ImageView settingGroupsBuildAdd,
      @NonNull RoundedImageView settingGroupsBuildAvatar,
      @NonNull RoundedImageView settingGroupsBuildObscuration,
      @NonNull TextView settingGroupsBuildTv, @NonNull View spaceView) {
    this.rootView_ = rootView;
    this.appbarLayout = appbarLayout;
    this.friefLayout = friefLayout;
    this.groupsBriefLimit = groupsBriefLimit;
    this.groupsReasonLimit = groupsReasonLimit;
    this.groupsScrollView = groupsScrollView;
    this.interestGroupsBuildBrief = interestGroupsBuildBrief;
    this.interestGroupsBuildCommit = interestGroupsBuildCommit;
    this.interestGroupsBuildInfo = interestGroupsBuildInfo;
    this.interestGroupsBuildName = interestGroupsBuildName;
    this.interestGroupsBuildNameNumber = interestGroupsBuildNameNumber;
    this.interestGroupsBuildReason = interestGroupsBuildReason;
    this.nameLayout = nameLayout;
    this.pictureLayout = pictureLayout;
    this.rootView = rootView2;
    this.settingGroupsBuildAdd = settingGroupsBuildAdd;
    this.settingGroupsBuildAvatar = settingGroupsBuildAvatar;
    this.settingGroupsBuildObscuration = settingGroupsBuildObscuration;
    this.settingGroupsBuildTv = settingGroupsBuildTv;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInterestGroupsBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestGroupsBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching is done with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interest_groups_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInterestGroupsBuildBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the error path with id holding the failed lookup; with
    // both friefLayout and space_view absent, friefLayout is the one reported since it is checked
    // first.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked; an exception from it propagates
      // directly and bypasses the missing-id message.
      ToolbarLayoutNoShadowBinding binding_appbarLayout = ToolbarLayoutNoShadowBinding.bind(appbarLayout);

      id = R.id.friefLayout;
      LinearLayout friefLayout = rootView.findViewById(id);
      if (friefLayout == null) {
        break missingId;
      }

      id = R.id.groups_brief_limit;
      TextView groupsBriefLimit = rootView.findViewById(id);
      if (groupsBriefLimit == null) {
        break missingId;
      }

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

      id = R.id.interest_groups_build_brief;
      // findViewById's generic return means a view with this id of a different class throws
      // ClassCastException at this assignment instead of breaking out.
      EditText interestGroupsBuildBrief = rootView.findViewById(id);
      if (interestGroupsBuildBrief == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_commit;
      Button interestGroupsBuildCommit = rootView.findViewById(id);
      if (interestGroupsBuildCommit == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_info;
      TextView interestGroupsBuildInfo = rootView.findViewById(id);
      if (interestGroupsBuildInfo == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_name;
      EditText interestGroupsBuildName = rootView.findViewById(id);
      if (interestGroupsBuildName == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_name_number;
      TextView interestGroupsBuildNameNumber = rootView.findViewById(id);
      if (interestGroupsBuildNameNumber == null) {
        break missingId;
      }

      id = R.id.interest_groups_build_reason;
      EditText interestGroupsBuildReason = rootView.findViewById(id);
      if (interestGroupsBuildReason == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      RatioFrameLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it has no missing check; the same cast is
      // repeated in the constructor call below.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.setting_groups_build_add;
      ImageView settingGroupsBuildAdd = rootView.findViewById(id);
      if (settingGroupsBuildAdd == null) {
        break missingId;
      }

      id = R.id.setting_groups_build_avatar;
      RoundedImageView settingGroupsBuildAvatar = rootView.findViewById(id);
      if (settingGroupsBuildAvatar == null) {
        break missingId;
      }

      id = R.id.setting_groups_build_obscuration;
      RoundedImageView settingGroupsBuildObscuration = rootView.findViewById(id);
      if (settingGroupsBuildObscuration == null) {
        break missingId;
      }

      id = R.id.setting_groups_build_tv;
      TextView settingGroupsBuildTv = rootView.findViewById(id);
      if (settingGroupsBuildTv == null) {
        break missingId;
      }

      id = R.id.space_view;
      // Typed as plain View, so any widget with this id satisfies the check.
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      return new ActivityInterestGroupsBuildBinding((RelativeLayout) rootView, binding_appbarLayout,
          friefLayout, groupsBriefLimit, groupsReasonLimit, groupsScrollView, interestGroupsBuildBrief,
          interestGroupsBuildCommit, interestGroupsBuildInfo, interestGroupsBuildName,
          interestGroupsBuildNameNumber, interestGroupsBuildReason, nameLayout, pictureLayout,
          rootView2, settingGroupsBuildAdd, settingGroupsBuildAvatar, settingGroupsBuildObscuration,
          settingGroupsBuildTv, spaceView);
    }
    // getResourceName gives the id's full name, such as one ending in id/space_view, for the
    // message; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
