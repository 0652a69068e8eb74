/*
 * Binds the header_invite_join_grouop layout to a typed object that holds its root
 * ConstraintLayout and the ImageView jonIcon. Both inflate methods end in bind, which looks up
 * jon_icon below the given root. A binding is returned only when that view exists; otherwise bind
 * throws.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class HeaderInviteJoinGrouopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView jonIcon;

  private HeaderInviteJoinGrouopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView jonIcon) {
    this.rootView = rootView;
    this.jonIcon = jonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInviteJoinGrouopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInviteJoinGrouopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is a separate step below, so
    // a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.header_invite_join_grouop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInviteJoinGrouopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView jonIcon = rootView.findViewById(R.id.jon_icon);
      if (jonIcon == null) {
        id = R.id.jon_icon;
        break missingId;
      }

      return new HeaderInviteJoinGrouopBinding((ConstraintLayout) rootView, jonIcon);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as the
    // jon_icon entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
