/*
 * Binds provider_viphome_user, a FrameLayout root holding an avatar MultiImageView, two TextViews
 * and a RelativeLayout. bind finds the four children in a fixed order (avatar, expiretime,
 * nickname, parent) and builds the holder only when all are present; the first null lookup jumps
 * out of the labeled block to throw. The inflate overloads funnel into bind, so every path checks
 * the same views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ProviderViphomeUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final TextView expiretime;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout parent;

  private ProviderViphomeUserBinding(@NonNull FrameLayout rootView, @NonNull MultiImageView avatar,
      @NonNull TextView expiretime, @NonNull TextView nickname, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.expiretime = expiretime;
    this.nickname = nickname;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderViphomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderViphomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent without
    // being attached; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.provider_viphome_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderViphomeUserBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      // The avatar and nickname IDs come from com.valvarel.pixbe.R, while expiretime and parent
      // come from this package's R.
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.expiretime;
      TextView expiretime = rootView.findViewById(id);
      if (expiretime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      return new ProviderViphomeUserBinding((FrameLayout) rootView, avatar, expiretime, nickname,
          parent);
    }
    // Example: if avatar is found but expiretime is not, id still holds R.id.expiretime, so the
    // message ends with that name in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
