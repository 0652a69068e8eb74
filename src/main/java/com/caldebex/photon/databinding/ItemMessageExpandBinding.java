/*
 * Wraps the item_message_expand layout, a FrameLayout root with an avatar, a follow button and
 * three text views, so callers reach each child as a typed field instead of looking it up again.
 * Both inflate overloads create the layout and pass its root to bind, which finds every child by
 * ID before calling the private constructor. bind also accepts a root inflated elsewhere. The
 * object only holds references to views that stay in the hierarchy.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemMessageExpandBinding implements ViewBinding {
  /**
   * getRoot returns this as the ViewBinding root. bind casts the incoming view to FrameLayout, so
   * a root of another class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiImageView itemMessageExpandAvatar;

  @NonNull
  public final Button itemMessageExpandFollow;

  @NonNull
  public final TextView itemMessageExpandMoney;

  @NonNull
  public final TextView itemMessageExpandName;

  @NonNull
  public final TextView itemMessageExpandTime;

  private ItemMessageExpandBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView itemMessageExpandAvatar, @NonNull Button itemMessageExpandFollow,
      @NonNull TextView itemMessageExpandMoney, @NonNull TextView itemMessageExpandName,
      @NonNull TextView itemMessageExpandTime) {
    this.rootView = rootView;
    this.itemMessageExpandAvatar = itemMessageExpandAvatar;
    this.itemMessageExpandFollow = itemMessageExpandFollow;
    this.itemMessageExpandMoney = itemMessageExpandMoney;
    this.itemMessageExpandName = itemMessageExpandName;
    this.itemMessageExpandTime = itemMessageExpandTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout_ attributes,
    // so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams and the addView below does the attaching, so
    // attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExpandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    // Example: if both the money and time views are absent, the block exits at the money check and
    // the message names item_message_expand_money.
    missingId: {
      id = R.id.item_message_expand_avatar;
      MultiImageView itemMessageExpandAvatar = rootView.findViewById(id);
      if (itemMessageExpandAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_expand_follow;
      Button itemMessageExpandFollow = rootView.findViewById(id);
      if (itemMessageExpandFollow == null) {
        break missingId;
      }

      id = R.id.item_message_expand_money;
      TextView itemMessageExpandMoney = rootView.findViewById(id);
      if (itemMessageExpandMoney == null) {
        break missingId;
      }

      id = R.id.item_message_expand_name;
      TextView itemMessageExpandName = rootView.findViewById(id);
      if (itemMessageExpandName == null) {
        break missingId;
      }

      id = R.id.item_message_expand_time;
      TextView itemMessageExpandTime = rootView.findViewById(id);
      if (itemMessageExpandTime == null) {
        break missingId;
      }

      return new ItemMessageExpandBinding((FrameLayout) rootView, itemMessageExpandAvatar,
          itemMessageExpandFollow, itemMessageExpandMoney, itemMessageExpandName,
          itemMessageExpandTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
