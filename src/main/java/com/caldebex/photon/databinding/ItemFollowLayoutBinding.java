/*
 * Holds typed references to the seven child views of a follow-list row whose root is a
 * FrameLayout. Callers inflate through either inflate overload, which hands the new root to bind.
 * bind looks up each child by id in a fixed order. It either returns a binding with every
 * reference set, or throws an exception naming the first id it could not find. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button followListDelete;

  @NonNull
  public final TextView friendView;

  @NonNull
  public final View line;

  @NonNull
  public final MultiImageView userAvatar;

  @NonNull
  public final TextView userBrief;

  @NonNull
  public final TextView userName;

  private ItemFollowLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Button followListDelete, @NonNull TextView friendView, @NonNull View line,
      @NonNull MultiImageView userAvatar, @NonNull TextView userBrief, @NonNull TextView userName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.followListDelete = followListDelete;
    this.friendView = friendView;
    this.line = line;
    this.userAvatar = userAvatar;
    this.userBrief = userBrief;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container; a caller
    // that adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, skipping
    // the return. For example, if user_avatar is absent, the four earlier lookups succeed, id
    // holds R.id.user_avatar, and the exception names that resource.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.follow_list_delete;
      Button followListDelete = rootView.findViewById(id);
      if (followListDelete == null) {
        break missingId;
      }

      id = R.id.friend_view;
      TextView friendView = rootView.findViewById(id);
      if (friendView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      MultiImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_brief;
      TextView userBrief = rootView.findViewById(id);
      if (userBrief == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemFollowLayoutBinding((FrameLayout) rootView, checkBox, followListDelete,
          friendView, line, userAvatar, userBrief, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
