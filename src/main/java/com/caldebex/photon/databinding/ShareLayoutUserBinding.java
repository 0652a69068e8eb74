/*
 * Binds the share_layout_user layout, a ConstraintLayout root, to a MultiImageView from the app's
 * own widget package and six TextViews. Both inflate overloads inflate the layout, attach it to a
 * parent only on request and pass the root to bind. bind resolves the seven children in
 * declaration order and keeps id on the current one. A missing view therefore produces a
 * NullPointerException with its resource name, and a returned binding has every field set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ShareLayoutUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar field has a project-specific type, so the layout must declare this id on that
   * widget class for the lookup to succeed.
   */
  @NonNull
  public final MultiImageView shareLayoutUserAvatar;

  @NonNull
  public final TextView shareLayoutUserDesc;

  @NonNull
  public final TextView shareLayoutUserMember;

  @NonNull
  public final TextView shareLayoutUserMemberNum;

  @NonNull
  public final TextView shareLayoutUserName;

  @NonNull
  public final TextView shareLayoutUserWork;

  @NonNull
  public final TextView shareLayoutUserWorkNum;

  private ShareLayoutUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiImageView shareLayoutUserAvatar, @NonNull TextView shareLayoutUserDesc,
      @NonNull TextView shareLayoutUserMember, @NonNull TextView shareLayoutUserMemberNum,
      @NonNull TextView shareLayoutUserName, @NonNull TextView shareLayoutUserWork,
      @NonNull TextView shareLayoutUserWorkNum) {
    this.rootView = rootView;
    this.shareLayoutUserAvatar = shareLayoutUserAvatar;
    this.shareLayoutUserDesc = shareLayoutUserDesc;
    this.shareLayoutUserMember = shareLayoutUserMember;
    this.shareLayoutUserMemberNum = shareLayoutUserMemberNum;
    this.shareLayoutUserName = shareLayoutUserName;
    this.shareLayoutUserWork = shareLayoutUserWork;
    this.shareLayoutUserWorkNum = shareLayoutUserWorkNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is always false here; attaching is done by addView below so
    // that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.share_layout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutUserBinding bind(@NonNull View rootView) {
    int id;
    // The order decides only which id is reported. If both desc and work are missing, desc is
    // checked first, so the message names share_layout_user_desc.
    missingId: {
      id = R.id.share_layout_user_avatar;
      MultiImageView shareLayoutUserAvatar = rootView.findViewById(id);
      if (shareLayoutUserAvatar == null) {
        break missingId;
      }

      id = R.id.share_layout_user_desc;
      TextView shareLayoutUserDesc = rootView.findViewById(id);
      if (shareLayoutUserDesc == null) {
        break missingId;
      }

      id = R.id.share_layout_user_member;
      TextView shareLayoutUserMember = rootView.findViewById(id);
      if (shareLayoutUserMember == null) {
        break missingId;
      }

      id = R.id.share_layout_user_member_num;
      TextView shareLayoutUserMemberNum = rootView.findViewById(id);
      if (shareLayoutUserMemberNum == null) {
        break missingId;
      }

      id = R.id.share_layout_user_name;
      TextView shareLayoutUserName = rootView.findViewById(id);
      if (shareLayoutUserName == null) {
        break missingId;
      }

      id = R.id.share_layout_user_work;
      TextView shareLayoutUserWork = rootView.findViewById(id);
      if (shareLayoutUserWork == null) {
        break missingId;
      }

      id = R.id.share_layout_user_work_num;
      TextView shareLayoutUserWorkNum = rootView.findViewById(id);
      if (shareLayoutUserWorkNum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be of that type.
      return new ShareLayoutUserBinding((ConstraintLayout) rootView, shareLayoutUserAvatar,
          shareLayoutUserDesc, shareLayoutUserMember, shareLayoutUserMemberNum, shareLayoutUserName,
          shareLayoutUserWork, shareLayoutUserWorkNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
