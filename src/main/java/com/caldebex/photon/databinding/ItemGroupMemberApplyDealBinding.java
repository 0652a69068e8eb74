/*
 * Holds references into the item_group_member_apply_deal layout: a ConstraintLayout root, a
 * guideline, agree and deny buttons, an avatar and four text views. bind looks all eight up by id
 * in the order shown and only then builds the binding. The first lookup that returns null stops
 * the sequence and turns into a NullPointerException naming that id. Both inflate overloads create
 * the tree and route it through bind, so each instance has all eight fields non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemGroupMemberApplyDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is also required: a layout that drops it fails in bind, even though a Guideline
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatButton itemUserAgree;

  @NonNull
  public final MultiImageView itemUserAvatar;

  @NonNull
  public final AppCompatButton itemUserDeny;

  @NonNull
  public final TextView itemUserDesc;

  @NonNull
  public final TextView itemUserFans;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView itemUserWork;

  private ItemGroupMemberApplyDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull AppCompatButton itemUserAgree,
      @NonNull MultiImageView itemUserAvatar, @NonNull AppCompatButton itemUserDeny,
      @NonNull TextView itemUserDesc, @NonNull TextView itemUserFans,
      @NonNull TextView itemUserName, @NonNull TextView itemUserWork) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.itemUserAgree = itemUserAgree;
    this.itemUserAvatar = itemUserAvatar;
    this.itemUserDeny = itemUserDeny;
    this.itemUserDesc = itemUserDesc;
    this.itemUserFans = itemUserFans;
    this.itemUserName = itemUserName;
    this.itemUserWork = itemUserWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberApplyDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberApplyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_member_apply_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberApplyDealBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    // If guideline1 is found but item_user_agree is not, id is R.id.item_user_agree at the break,
    // so that name is reported and the later views are never searched.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.item_user_agree;
      AppCompatButton itemUserAgree = rootView.findViewById(id);
      if (itemUserAgree == null) {
        break missingId;
      }

      id = R.id.item_user_avatar;
      MultiImageView itemUserAvatar = rootView.findViewById(id);
      if (itemUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_user_deny;
      AppCompatButton itemUserDeny = rootView.findViewById(id);
      if (itemUserDeny == null) {
        break missingId;
      }

      id = R.id.item_user_desc;
      TextView itemUserDesc = rootView.findViewById(id);
      if (itemUserDesc == null) {
        break missingId;
      }

      id = R.id.item_user_fans;
      TextView itemUserFans = rootView.findViewById(id);
      if (itemUserFans == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.item_user_work;
      TextView itemUserWork = rootView.findViewById(id);
      if (itemUserWork == null) {
        break missingId;
      }

      // All eight lookups succeeded. Casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemGroupMemberApplyDealBinding((ConstraintLayout) rootView, guideline1,
          itemUserAgree, itemUserAvatar, itemUserDeny, itemUserDesc, itemUserFans, itemUserName,
          itemUserWork);
    }
    // getResourceName yields a package:type/name string for the id. It throws
    // Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
