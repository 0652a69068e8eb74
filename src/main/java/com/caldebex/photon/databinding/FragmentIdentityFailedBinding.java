/*
 * Gives typed access to the identity-failed screen's button, icon and two text views. inflate
 * builds the layout and passes its root to bind. bind looks the four children up by ID in
 * declaration order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID. The root must be a LinearLayout, because bind
 * casts it.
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

public final class FragmentIdentityFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReverify;

  @NonNull
  public final ImageView ivIdentityIcon;

  @NonNull
  public final TextView tvIdentityDes;

  @NonNull
  public final TextView tvIdentityFailed;

  private FragmentIdentityFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReverify, @NonNull ImageView ivIdentityIcon,
      @NonNull TextView tvIdentityDes, @NonNull TextView tvIdentityFailed) {
    this.rootView = rootView;
    this.btnReverify = btnReverify;
    this.ivIdentityIcon = ivIdentityIcon;
    this.tvIdentityDes = tvIdentityDes;
    this.tvIdentityFailed = tvIdentityFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching happens
    // below, where parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_identity_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found.
    missingId: {
      id = R.id.btn_reverify;
      Button btnReverify = rootView.findViewById(id);
      if (btnReverify == null) {
        break missingId;
      }

      id = R.id.iv_identity_icon;
      ImageView ivIdentityIcon = rootView.findViewById(id);
      if (ivIdentityIcon == null) {
        break missingId;
      }

      id = R.id.tv_identity_des;
      TextView tvIdentityDes = rootView.findViewById(id);
      if (tvIdentityDes == null) {
        break missingId;
      }

      id = R.id.tv_identity_failed;
      TextView tvIdentityFailed = rootView.findViewById(id);
      if (tvIdentityFailed == null) {
        break missingId;
      }

      return new FragmentIdentityFailedBinding((LinearLayout) rootView, btnReverify, ivIdentityIcon,
          tvIdentityDes, tvIdentityFailed);
    }
    // For example, a layout lacking tv_identity_des throws with a message ending in
    // ":id/tv_identity_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
