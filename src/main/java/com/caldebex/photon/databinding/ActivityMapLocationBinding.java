/*
 * Binds the activity_map_location layout to typed fields, so callers reach its six named views
 * without looking them up. Both inflate overloads build the view tree and pass its root to bind.
 * bind returns a binding only when every required view is present, and otherwise throws naming the
 * first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnNavigation;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailAddress;

  private ActivityMapLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnLocation, @NonNull ImageView btnNavigation,
      @NonNull RelativeLayout rlLocation, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvDetailAddress) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnNavigation = btnNavigation;
    this.rlLocation = rlLocation;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root while leaving attachment to
    // the next step. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and control breaks out, id
      // already holds the missing view's id.
      id = R.id.btn_location;
      ImageView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      ImageView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      // This id comes from the com.valvarel.pixbe R class, not the com.caldebex.photon one.
      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detailAddress;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top element is another type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityMapLocationBinding((RelativeLayout) rootView, btnLocation, btnNavigation,
          rlLocation, toolbar, tvAddress, tvDetailAddress);
    }
    // Reached only through a break. Example: if btn_location is found but btn_navigation is not,
    // id still holds R.id.btn_navigation. getResourceName returns the package:type/entry form, so
    // the message ends in "id/btn_navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
