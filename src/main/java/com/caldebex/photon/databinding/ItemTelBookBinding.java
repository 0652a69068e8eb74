/*
 * Gives typed access to the item_tel_book layout, whose root is a LinearLayout. inflate creates
 * the tree and delegates to bind, which resolves seven children by id in field order and throws a
 * NullPointerException with the resource name of the first one missing. llContainer is not looked
 * up; bind uses the root itself for it, so llContainer and getRoot() return the same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemTelBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LoadingButton followButtonLb;

  @NonNull
  public final View leftSpaceLine;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout memberContent;

  @NonNull
  public final TextView tvFriendship;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final MultiImageView userAvatar;

  private ItemTelBookBinding(@NonNull LinearLayout rootView, @NonNull Button followButton,
      @NonNull LoadingButton followButtonLb, @NonNull View leftSpaceLine,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout memberContent,
      @NonNull TextView tvFriendship, @NonNull TextView tvNickname,
      @NonNull MultiImageView userAvatar) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.followButtonLb = followButtonLb;
    this.leftSpaceLine = leftSpaceLine;
    this.llContainer = llContainer;
    this.memberContent = memberContent;
    this.tvFriendship = tvFriendship;
    this.tvNickname = tvNickname;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without attaching. Attachment happens only through addView below, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.item_tel_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_button_lb;
      LoadingButton followButtonLb = rootView.findViewById(id);
      if (followButtonLb == null) {
        break missingId;
      }

      id = R.id.left_space_line;
      View leftSpaceLine = rootView.findViewById(id);
      if (leftSpaceLine == null) {
        break missingId;
      }

      // No findViewById here: the container is the root view, so this cast cannot yield null and
      // needs no missing-id check. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      // id is updated again after the container step, so a miss from here on still reports the
      // right view.
      id = R.id.member_content;
      LinearLayout memberContent = rootView.findViewById(id);
      if (memberContent == null) {
        break missingId;
      }

      id = R.id.tv_friendship;
      TextView tvFriendship = rootView.findViewById(id);
      if (tvFriendship == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      MultiImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // rootView and llContainer are passed as the same instance, so layout changes made through
      // either field affect one view.
      return new ItemTelBookBinding((LinearLayout) rootView, followButton, followButtonLb,
          leftSpaceLine, llContainer, memberContent, tvFriendship, tvNickname, userAvatar);
    }
    // Runs only after a break, with id holding the failed lookup's value; getResourceName expands
    // it to a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
