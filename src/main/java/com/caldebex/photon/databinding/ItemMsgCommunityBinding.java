/*
 * Holds typed references to the six child views of the item_msg_community layout, whose root is a
 * FrameLayout: an avatar, three text views, a message image and a play icon. The inflate overloads
 * build that layout and hand the root to bind. bind resolves each child by ID, stops at the first
 * one not found, and otherwise builds the instance through the private constructor. Callers that
 * already inflated the layout can call bind directly.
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
import com.caldebex.photon.widget.MessageImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemMsgCommunityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared FrameLayout type must match the layout's root
   * element because bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiImageView itemMsgCommunityAvatar;

  @NonNull
  public final TextView itemMsgCommunityContent;

  @NonNull
  public final TextView itemMsgCommunityTime;

  @NonNull
  public final TextView itemMsgCommunityTitle;

  @NonNull
  public final MessageImageView itemMsgInteractiveImg;

  @NonNull
  public final ImageView itemMsgInteractivePlay;

  private ItemMsgCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView itemMsgCommunityAvatar, @NonNull TextView itemMsgCommunityContent,
      @NonNull TextView itemMsgCommunityTime, @NonNull TextView itemMsgCommunityTitle,
      @NonNull MessageImageView itemMsgInteractiveImg, @NonNull ImageView itemMsgInteractivePlay) {
    this.rootView = rootView;
    this.itemMsgCommunityAvatar = itemMsgCommunityAvatar;
    this.itemMsgCommunityContent = itemMsgCommunityContent;
    this.itemMsgCommunityTime = itemMsgCommunityTime;
    this.itemMsgCommunityTitle = itemMsgCommunityTitle;
    this.itemMsgInteractiveImg = itemMsgInteractiveImg;
    this.itemMsgInteractivePlay = itemMsgInteractivePlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent without
    // adding the view. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    // The IDs are checked in declaration order, so if the title and play views were both missing
    // the exception would name item_msg_community_title.
    missingId: {
      id = R.id.item_msg_community_avatar;
      MultiImageView itemMsgCommunityAvatar = rootView.findViewById(id);
      if (itemMsgCommunityAvatar == null) {
        break missingId;
      }

      id = R.id.item_msg_community_content;
      TextView itemMsgCommunityContent = rootView.findViewById(id);
      if (itemMsgCommunityContent == null) {
        break missingId;
      }

      id = R.id.item_msg_community_time;
      TextView itemMsgCommunityTime = rootView.findViewById(id);
      if (itemMsgCommunityTime == null) {
        break missingId;
      }

      id = R.id.item_msg_community_title;
      TextView itemMsgCommunityTitle = rootView.findViewById(id);
      if (itemMsgCommunityTitle == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_img;
      MessageImageView itemMsgInteractiveImg = rootView.findViewById(id);
      if (itemMsgInteractiveImg == null) {
        break missingId;
      }

      id = R.id.item_msg_interactive_play;
      ImageView itemMsgInteractivePlay = rootView.findViewById(id);
      if (itemMsgInteractivePlay == null) {
        break missingId;
      }

      return new ItemMsgCommunityBinding((FrameLayout) rootView, itemMsgCommunityAvatar,
          itemMsgCommunityContent, itemMsgCommunityTime, itemMsgCommunityTitle,
          itemMsgInteractiveImg, itemMsgInteractivePlay);
    }
    // This is reached only through a break, so id holds the first unresolved ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
