/*
 * Binds the share_layout_group_card layout, rooted in a ConstraintLayout, to typed references for
 * one ImageView and six TextViews. Either inflate overload, or wrapping an existing tree with
 * bind, leads to the same child lookup, which walks the seven ids in a fixed order. A missing
 * child stops the walk and throws a NullPointerException naming its id, so a caller never receives
 * a binding with an unset field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ShareLayoutGroupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareLayoutGroupDesc;

  @NonNull
  public final ImageView shareLayoutGroupImg;

  @NonNull
  public final TextView shareLayoutGroupMember;

  @NonNull
  public final TextView shareLayoutGroupMemberNum;

  @NonNull
  public final TextView shareLayoutGroupName;

  @NonNull
  public final TextView shareLayoutGroupWork;

  @NonNull
  public final TextView shareLayoutGroupWorkNum;

  private ShareLayoutGroupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareLayoutGroupDesc, @NonNull ImageView shareLayoutGroupImg,
      @NonNull TextView shareLayoutGroupMember, @NonNull TextView shareLayoutGroupMemberNum,
      @NonNull TextView shareLayoutGroupName, @NonNull TextView shareLayoutGroupWork,
      @NonNull TextView shareLayoutGroupWorkNum) {
    this.rootView = rootView;
    this.shareLayoutGroupDesc = shareLayoutGroupDesc;
    this.shareLayoutGroupImg = shareLayoutGroupImg;
    this.shareLayoutGroupMember = shareLayoutGroupMember;
    this.shareLayoutGroupMemberNum = shareLayoutGroupMemberNum;
    this.shareLayoutGroupName = shareLayoutGroupName;
    this.shareLayoutGroupWork = shareLayoutGroupWork;
    this.shareLayoutGroupWorkNum = shareLayoutGroupWorkNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must add the result to a
    // container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attach false, so the root keeps the parent's layout params
    // while the add is left to the next step. A true attachToParent with a null parent would fail
    // in addView.
    View root = inflater.inflate(R.layout.share_layout_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutGroupCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for seven nested ifs: each failed lookup breaks out with id set
    // to that child. For example, when member_num is absent, the desc, img and member lookups have
    // already succeeded, and the message names share_layout_group_member_num.
    missingId: {
      id = R.id.share_layout_group_desc;
      TextView shareLayoutGroupDesc = rootView.findViewById(id);
      if (shareLayoutGroupDesc == null) {
        break missingId;
      }

      id = R.id.share_layout_group_img;
      ImageView shareLayoutGroupImg = rootView.findViewById(id);
      if (shareLayoutGroupImg == null) {
        break missingId;
      }

      id = R.id.share_layout_group_member;
      TextView shareLayoutGroupMember = rootView.findViewById(id);
      if (shareLayoutGroupMember == null) {
        break missingId;
      }

      id = R.id.share_layout_group_member_num;
      TextView shareLayoutGroupMemberNum = rootView.findViewById(id);
      if (shareLayoutGroupMemberNum == null) {
        break missingId;
      }

      id = R.id.share_layout_group_name;
      TextView shareLayoutGroupName = rootView.findViewById(id);
      if (shareLayoutGroupName == null) {
        break missingId;
      }

      id = R.id.share_layout_group_work;
      TextView shareLayoutGroupWork = rootView.findViewById(id);
      if (shareLayoutGroupWork == null) {
        break missingId;
      }

      id = R.id.share_layout_group_work_num;
      TextView shareLayoutGroupWorkNum = rootView.findViewById(id);
      if (shareLayoutGroupWorkNum == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, so a tree with another root type throws
      // ClassCastException even when every child was found.
      return new ShareLayoutGroupCardBinding((ConstraintLayout) rootView, shareLayoutGroupDesc,
          shareLayoutGroupImg, shareLayoutGroupMember, shareLayoutGroupMemberNum,
          shareLayoutGroupName, shareLayoutGroupWork, shareLayoutGroupWorkNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
