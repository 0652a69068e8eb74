/*
 * Binds the activity_invite_friend_award layout. inflate parses it and hands the root to bind,
 * which finds the back button and the content frame by id and wraps them, with the root, in an
 * instance whose fields never change. A missing child ends in a NullPointerException naming that
 * child's id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityInviteFriendAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout inviteFriendContent;

  private ActivityInviteFriendAwardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull FrameLayout inviteFriendContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inviteFriendContent = inviteFriendContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_friend_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_btn resolves through com.valvarel.pixbe.R while invite_friend_content uses this
      // package's R.
      id = com.valvarel.pixbe.R.id.back_btn;
      // Lookups run in field order, and the first one that returns null stops the search, so only
      // that id is reported even if more are missing.
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.invite_friend_content;
      FrameLayout inviteFriendContent = (FrameLayout) rootView.findViewById(id);
      if (inviteFriendContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityInviteFriendAwardBinding((FrameLayout) rootView, backBtn,
          inviteFriendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
