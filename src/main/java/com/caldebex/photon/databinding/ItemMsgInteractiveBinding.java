/*
 * Gives typed access to the seven views of the item_msg_interactive layout under a FrameLayout
 * root: a MessageAvatar, title, body and time text, a MessageImageView inside its own FrameLayout
 * holder, and a play icon. inflate passes the new root to bind. bind looks up every child by ID
 * and builds the instance only once all are found; otherwise it throws, naming the first absent
 * ID. The fields are final, so a binding always points at one fixed set of views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MessageAvatar;
import com.caldebex.photon.widget.MessageImageView;

public final class ItemMsgInteractiveBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageAvatar itemMsgInteractiveAvatar;

  @NonNull
  public final TextView itemMsgInteractiveBody;

  @NonNull
  public final MessageImageView itemMsgInteractiveImg;

  /**
   * A FrameLayout of its own, separate from the root, which bind finds by ID under the root.
   */
  @NonNull
  public final FrameLayout itemMsgInteractiveImgFl;

  @NonNull
  public final ImageView itemMsgInteractivePlay;

  @NonNull
  public final TextView itemMsgInteractiveTime;

  @NonNull
  public final TextView itemMsgInteractiveTitle;

  private ItemMsgInteractiveBinding(@NonNull FrameLayout rootView,
      @NonNull MessageAvatar itemMsgInteractiveAvatar, @NonNull TextView itemMsgInteractiveBody,
      @NonNull MessageImageView itemMsgInteractiveImg,
      @NonNull FrameLayout itemMsgInteractiveImgFl, @NonNull ImageView itemMsgInteractivePlay,
      @NonNull TextView itemMsgInteractiveTime, @NonNull TextView itemMsgInteractiveTitle) {
    this.rootView = rootView;
    this.itemMsgInteractiveAvatar = itemMsgInteractiveAvatar;
    this.itemMsgInteractiveBody = itemMsgInteractiveBody;
    this.itemMsgInteractiveImg = itemMsgInteractiveImg;
    this.itemMsgInteractiveImgFl = itemMsgInteractiveImgFl;
    this.itemMsgInteractivePlay = itemMsgInteractivePlay;
    this.itemMsgInteractiveTime = itemMsgInteractiveTime;
    this.itemMsgInteractiveTitle = itemMsgInteractiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. attachToParent is then honoured by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInteractiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    // Because lookups run in this order, a layout missing both img_fl and title reports
    // item_msg_interactive_img_fl.
    missingId: {
      id = R.id.item_msg_interactive_avatar;
      MessageAvatar itemMsgInteractiveAvatar = rootView.findViewById(id);
      if (itemMsgInteractiveAvatar == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_body;
      TextView itemMsgInteractiveBody = rootView.findViewById(id);
      if (itemMsgInteractiveBody == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_img;
      MessageImageView itemMsgInteractiveImg = rootView.findViewById(id);
      if (itemMsgInteractiveImg == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_img_fl;
      FrameLayout itemMsgInteractiveImgFl = rootView.findViewById(id);
      if (itemMsgInteractiveImgFl == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_play;
      ImageView itemMsgInteractivePlay = rootView.findViewById(id);
      if (itemMsgInteractivePlay == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_time;
      TextView itemMsgInteractiveTime = rootView.findViewById(id);
      if (itemMsgInteractiveTime == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_title;
      TextView itemMsgInteractiveTitle = rootView.findViewById(id);
      if (itemMsgInteractiveTitle == null) {
        break missingId;
      }

      // All seven views were found, so the only remaining failure is a ClassCastException if the
      // root is not a FrameLayout.
      return new ItemMsgInteractiveBinding((FrameLayout) rootView, itemMsgInteractiveAvatar,
          itemMsgInteractiveBody, itemMsgInteractiveImg, itemMsgInteractiveImgFl,
          itemMsgInteractivePlay, itemMsgInteractiveTime, itemMsgInteractiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
