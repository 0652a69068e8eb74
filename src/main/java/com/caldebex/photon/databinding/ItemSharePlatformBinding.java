/*
 * Holds a share-target row from the item_share_platform layout: an ImageView and a TextView inside
 * a LinearLayout root. The inflate overloads inflate the row and hand it to bind. bind resolves
 * the icon first and the name second, returning the holder only when both are present. A failed
 * lookup ends in a NullPointerException naming the first id not found.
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

public final class ItemSharePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final TextView tvPlatformName;

  private ItemSharePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlatformIcon, @NonNull TextView tvPlatformName) {
    this.rootView = rootView;
    this.ivPlatformIcon = ivPlatformIcon;
    this.tvPlatformName = tvPlatformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the row itself. parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_share_platform, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePlatformBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = rootView.findViewById(id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = rootView.findViewById(id);
      if (tvPlatformName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSharePlatformBinding((LinearLayout) rootView, ivPlatformIcon,
          tvPlatformName);
    }
    // If iv_platform_icon is missing, tv_platform_name is never searched and id names the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
