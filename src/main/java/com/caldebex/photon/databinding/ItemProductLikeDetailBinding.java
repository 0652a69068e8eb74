/*
 * Gives typed access to the avatar MultiImageView and the money, name and time TextViews of the
 * item_product_like_detail layout. Inflation goes through inflate, which always ends in bind. bind
 * looks up each child by ID in a fixed order. It either returns a fully populated instance or
 * throws, naming the first ID it could not find. The constructor is private and only bind calls
 * it, after checking each view for null, so no instance holds a null view.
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

public final class ItemProductLikeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the app's own MultiImageView type, so the layout must declare that class or a subclass
   * under this ID.
   */
  @NonNull
  public final MultiImageView itemProductLikesAvatar;

  @NonNull
  public final TextView itemProductLikesMoney;

  @NonNull
  public final TextView itemProductLikesName;

  @NonNull
  public final TextView itemProductLikesTime;

  private ItemProductLikeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView itemProductLikesAvatar, @NonNull TextView itemProductLikesMoney,
      @NonNull TextView itemProductLikesName, @NonNull TextView itemProductLikesTime) {
    this.rootView = rootView;
    this.itemProductLikesAvatar = itemProductLikesAvatar;
    this.itemProductLikesMoney = itemProductLikesMoney;
    this.itemProductLikesName = itemProductLikesName;
    this.itemProductLikesTime = itemProductLikesTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root whose layout_ attributes are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive matching layout params; passing attach as false keeps the
    // returned view the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.item_product_like_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLikeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_product_likes_avatar;
      // findViewById is generic, so the cast to MultiImageView happens at this assignment and
      // throws ClassCastException if the view under this ID is another class.
      MultiImageView itemProductLikesAvatar = rootView.findViewById(id);
      if (itemProductLikesAvatar == null) {
        break missingId;
      }

      id = R.id.item_product_likes_money;
      TextView itemProductLikesMoney = rootView.findViewById(id);
      if (itemProductLikesMoney == null) {
        break missingId;
      }

      id = R.id.item_product_likes_name;
      TextView itemProductLikesName = rootView.findViewById(id);
      if (itemProductLikesName == null) {
        break missingId;
      }

      id = R.id.item_product_likes_time;
      TextView itemProductLikesTime = rootView.findViewById(id);
      if (itemProductLikesTime == null) {
        break missingId;
      }

      // The root element of the layout must be a FrameLayout for this cast to succeed.
      return new ItemProductLikeDetailBinding((FrameLayout) rootView, itemProductLikesAvatar,
          itemProductLikesMoney, itemProductLikesName, itemProductLikesTime);
    }
    // Lookups go avatar, money, name, time. If money and time are both missing, only the money ID
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
