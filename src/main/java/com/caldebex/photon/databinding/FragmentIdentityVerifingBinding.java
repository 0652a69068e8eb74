/*
 * Gives typed access to the identity-verifying screen's completion button, icon and status text.
 * inflate hands the layout root to bind, which finds btn_complete, iv_identity_icon and
 * tv_identity_verifing in that order. It builds the binding once all three exist; otherwise the
 * first ID not found is named in a NullPointerException.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentIdentityVerifingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivIdentityIcon;

  @NonNull
  public final TextView tvIdentityVerifing;

  private FragmentIdentityVerifingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete, @NonNull ImageView ivIdentityIcon,
      @NonNull TextView tvIdentityVerifing) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivIdentityIcon = ivIdentityIcon;
    this.tvIdentityVerifing = tvIdentityVerifing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityVerifingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityVerifingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachToRoot false makes it return the
    // layout root. That root is added to parent by hand if asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_identity_verifing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityVerifingBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call and falls through to the error path with id unchanged.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_identity_icon;
      ImageView ivIdentityIcon = rootView.findViewById(id);
      if (ivIdentityIcon == null) {
        break missingId;
      }

      id = R.id.tv_identity_verifing;
      TextView tvIdentityVerifing = rootView.findViewById(id);
      if (tvIdentityVerifing == null) {
        break missingId;
      }

      return new FragmentIdentityVerifingBinding((LinearLayout) rootView, btnComplete, ivIdentityIcon,
          tvIdentityVerifing);
    }
    // getResourceName turns the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
