/*
 * Turns the item_group_invite layout into an object that holds its root FrameLayout and four
 * required child views as final fields. Both inflate overloads end in bind, which finds each child
 * by id under the root. It then either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGroupInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGroupInviteAvatar;

  @NonNull
  public final ImageView itemGroupInviteCkb;

  @NonNull
  public final TextView itemGroupInviteNickname;

  @NonNull
  public final TextView itemGroupInviteState;

  private ItemGroupInviteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGroupInviteAvatar, @NonNull ImageView itemGroupInviteCkb,
      @NonNull TextView itemGroupInviteNickname, @NonNull TextView itemGroupInviteState) {
    this.rootView = rootView;
    this.itemGroupInviteAvatar = itemGroupInviteAvatar;
    this.itemGroupInviteCkb = itemGroupInviteCkb;
    this.itemGroupInviteNickname = itemGroupInviteNickname;
    this.itemGroupInviteState = itemGroupInviteState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to derive the root's layout params from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInviteBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    // A break leaves id holding the id just tried, so the error path reports that one. If avatar
    // and state are both absent, avatar is reported because it is checked first.
    missingId: {
      id = R.id.item_group_invite_avatar;
      ImageView itemGroupInviteAvatar = rootView.findViewById(id);
      if (itemGroupInviteAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_invite_ckb;
      ImageView itemGroupInviteCkb = rootView.findViewById(id);
      if (itemGroupInviteCkb == null) {
        break missingId;
      }

      id = R.id.item_group_invite_nickname;
      TextView itemGroupInviteNickname = rootView.findViewById(id);
      if (itemGroupInviteNickname == null) {
        break missingId;
      }

      id = R.id.item_group_invite_state;
      TextView itemGroupInviteState = rootView.findViewById(id);
      if (itemGroupInviteState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemGroupInviteBinding((FrameLayout) rootView, itemGroupInviteAvatar,
          itemGroupInviteCkb, itemGroupInviteNickname, itemGroupInviteState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
