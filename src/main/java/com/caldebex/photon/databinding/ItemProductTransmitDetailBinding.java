/*
 * Wraps the item_product_transmit_detail layout, exposing its avatar MultiImageView and its money,
 * name and time TextViews as final fields. The inflate overloads create the view tree, optionally
 * add it to a parent, then pass the root to bind. bind checks the four children in order and
 * either builds the instance or throws a NullPointerException naming the missing ID. Callers keep
 * the instance and use its fields instead of calling findViewById again.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemProductTransmitDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under this ID must be a MultiImageView or a subclass; a plain ImageView fails the
   * assignment in bind.
   */
  @NonNull
  public final MultiImageView itemProductTransmitAvatar;

  @NonNull
  public final TextView itemProductTransmitMoney;

  @NonNull
  public final TextView itemProductTransmitName;

  @NonNull
  public final TextView itemProductTransmitTime;

  private ItemProductTransmitDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView itemProductTransmitAvatar,
      @NonNull TextView itemProductTransmitMoney, @NonNull TextView itemProductTransmitName,
      @NonNull TextView itemProductTransmitTime) {
    this.rootView = rootView;
    this.itemProductTransmitAvatar = itemProductTransmitAvatar;
    this.itemProductTransmitMoney = itemProductTransmitMoney;
    this.itemProductTransmitName = itemProductTransmitName;
    this.itemProductTransmitTime = itemProductTransmitTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTransmitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTransmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params suited to that parent,
    // while the call still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_product_transmit_detail, parent, false);
    // When this is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTransmitDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_product_transmit_avatar;
      // The generic lookup casts its result at this assignment; a view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      MultiImageView itemProductTransmitAvatar = rootView.findViewById(id);
      if (itemProductTransmitAvatar == null) {
        break missingId;
      }

      id = R.id.item_product_transmit_money;
      TextView itemProductTransmitMoney = rootView.findViewById(id);
      if (itemProductTransmitMoney == null) {
        break missingId;
      }

      id = R.id.item_product_transmit_name;
      TextView itemProductTransmitName = rootView.findViewById(id);
      if (itemProductTransmitName == null) {
        break missingId;
      }

      id = R.id.item_product_transmit_time;
      TextView itemProductTransmitTime = rootView.findViewById(id);
      if (itemProductTransmitTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemProductTransmitDetailBinding((FrameLayout) rootView, itemProductTransmitAvatar,
          itemProductTransmitMoney, itemProductTransmitName, itemProductTransmitTime);
    }
    // Only the first failed lookup is reported. For example, with both name and time absent, the
    // message ends with the name ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
