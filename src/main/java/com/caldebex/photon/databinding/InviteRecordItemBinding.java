/*
 * Binds an invite_record_item row: a LinearLayout root with three TextViews and a MultiImageView
 * avatar, each required. inflate builds the hierarchy and passes its root to bind. bind looks up
 * the four ids in order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class InviteRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteAccountView;

  @NonNull
  public final TextView inviteCoinView;

  @NonNull
  public final TextView inviteDesView;

  /**
   * The lookup result is cast to the app's MultiImageView, so the user_avatar_view element must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MultiImageView userAvatarView;

  private InviteRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteAccountView, @NonNull TextView inviteCoinView,
      @NonNull TextView inviteDesView, @NonNull MultiImageView userAvatarView) {
    this.rootView = rootView;
    this.inviteAccountView = inviteAccountView;
    this.inviteCoinView = inviteCoinView;
    this.inviteDesView = inviteDesView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation never attaches, so the root
   * passed to bind is always the LinearLayout.
   */
  @NonNull
  public static InviteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in field order. If invite_account_view and invite_coin_view exist but
      // invite_des_view does not, id is left at R.id.invite_des_view and the exception names it.
      id = R.id.invite_account_view;
      TextView inviteAccountView = rootView.findViewById(id);
      if (inviteAccountView == null) {
        break missingId;
      }

      id = R.id.invite_coin_view;
      TextView inviteCoinView = rootView.findViewById(id);
      if (inviteCoinView == null) {
        break missingId;
      }

      id = R.id.invite_des_view;
      TextView inviteDesView = rootView.findViewById(id);
      if (inviteDesView == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      MultiImageView userAvatarView = rootView.findViewById(id);
      if (userAvatarView == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout root to be a LinearLayout.
      return new InviteRecordItemBinding((LinearLayout) rootView, inviteAccountView,
          inviteCoinView, inviteDesView, userAvatarView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
