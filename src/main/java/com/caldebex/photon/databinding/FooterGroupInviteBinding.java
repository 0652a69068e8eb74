/*
 * Binds the R.layout.footer_group_invite tree to its root LinearLayout and a TextView found by
 * invite_group_member. Both inflate overloads create the tree and call bind, which returns the
 * binding when the TextView exists and otherwise throws a NullPointerException naming its id.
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

public final class FooterGroupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteGroupMember;

  private FooterGroupInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteGroupMember) {
    this.rootView = rootView;
    this.inviteGroupMember = inviteGroupMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGroupInviteBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break out of this block means invite_group_member was missing.
    missingId: {
      id = R.id.invite_group_member;
      TextView inviteGroupMember = (TextView) rootView.findViewById(id);
      if (inviteGroupMember == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FooterGroupInviteBinding((LinearLayout) rootView, inviteGroupMember);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
