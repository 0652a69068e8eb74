/*
 * Inflates or wraps item_groupworks_order, a RelativeLayout row with an ImageView and a TextView.
 * Both inflate overloads finish in bind, which resolves the icon and then the text by id. It
 * returns the holder, or throws an exception naming the first absent id.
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

public final class ItemGroupworksOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconOrder;

  @NonNull
  public final TextView tvOrder;

  private ItemGroupworksOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconOrder, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.iconOrder = iconOrder;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupworksOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupworksOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groupworks_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupworksOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run with the icon first, so if both views are absent the error names icon_order.
      id = R.id.icon_order;
      ImageView iconOrder = rootView.findViewById(id);
      if (iconOrder == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast requires the view supplied to bind to be a RelativeLayout itself.
      return new ItemGroupworksOrderBinding((RelativeLayout) rootView, iconOrder, tvOrder);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
