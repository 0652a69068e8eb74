/*
 * Inflates or wraps item_groupworks_order_hometab, which exposes the same icon_order and tv_order
 * fields as the plain order row but from its own layout file. inflate creates the tree, optionally
 * attaches it and calls bind. bind resolves both children and builds the holder, or throws on the
 * first one missing.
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

public final class ItemGroupworksOrderHometabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconOrder;

  @NonNull
  public final TextView tvOrder;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemGroupworksOrderHometabBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGroupworksOrderHometabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupworksOrderHometabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so that the returned view is the row's own RelativeLayout.
    // Attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_groupworks_order_hometab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupworksOrderHometabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_order;
      ImageView iconOrder = rootView.findViewById(id);
      if (iconOrder == null) {
        break missingId;
      }

      // Reached only when icon_order was found; a missing tv_order is then the id reported.
      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      return new ItemGroupworksOrderHometabBinding((RelativeLayout) rootView, iconOrder, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
