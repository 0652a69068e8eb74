/*
 * Wraps the toolbar_user_power_layout view tree in typed fields. inflate builds the tree from the
 * layout resource and hands it to bind, which finds the icon and text children by id and stores
 * them with the root. The root LinearLayout is kept twice, as rootView behind getRoot and as the
 * public userPowerBtn, so both refer to one object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ToolbarUserPowerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeUserPower;

  @NonNull
  public final TextView tvHomeUserPower;

  /**
   * bind sets this from the root itself rather than from an id lookup, so a listener placed here
   * acts on the whole layout.
   */
  @NonNull
  public final LinearLayout userPowerBtn;

  private ToolbarUserPowerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeUserPower, @NonNull TextView tvHomeUserPower,
      @NonNull LinearLayout userPowerBtn) {
    this.rootView = rootView;
    this.ivHomeUserPower = ivHomeUserPower;
    this.tvHomeUserPower = tvHomeUserPower;
    this.userPowerBtn = userPowerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUserPowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUserPowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.toolbar_user_power_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUserPowerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still names the view that was not
    // found. For example, a missing tv_home_user_power leaves id at R.id.tv_home_user_power, and
    // the message carries its full resource name.
    missingId: {
      id = R.id.iv_home_user_power;
      ImageView ivHomeUserPower = (ImageView) rootView.findViewById(id);
      if (ivHomeUserPower == null) {
        break missingId;
      }

      id = R.id.tv_home_user_power;
      TextView tvHomeUserPower = (TextView) rootView.findViewById(id);
      if (tvHomeUserPower == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout userPowerBtn = (LinearLayout) rootView;

      return new ToolbarUserPowerLayoutBinding((LinearLayout) rootView, ivHomeUserPower,
          tvHomeUserPower, userPowerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
