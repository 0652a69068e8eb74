/*
 * Binds the item_effect_package layout, a RelativeLayout root with the name TextView and the
 * vipResouce ImageView. inflate builds the tree and hands its root to bind, which finds both views
 * by id or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemEffectPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView vipResouce;

  private ItemEffectPackageBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView vipResouce) {
    this.rootView = rootView;
    this.name = name;
    this.vipResouce = vipResouce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_effect_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectPackageBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, name and then vip_resouce, so if both are missing the
      // exception names only name.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vip_resouce;
      ImageView vipResouce = rootView.findViewById(id);
      if (vipResouce == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type passes the id
      // checks and then fails here with ClassCastException.
      return new ItemEffectPackageBinding((RelativeLayout) rootView, name, vipResouce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
