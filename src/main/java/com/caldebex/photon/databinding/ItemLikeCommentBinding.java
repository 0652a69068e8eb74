/*
 * Binds item_like_comment, whose ConstraintLayout root is also exposed as clItem, together with
 * eight child views: a FrameLayout, a MultiImageView, two ImageViews, a TextViewFixTouchConsume,
 * two TextViews and a divider View. inflate builds the tree and calls bind. bind casts the root
 * first, then finds each child by id in order, and throws with the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemLikeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(); it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final MultiImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The lookup is typed to TextViewFixTouchConsume, so a plain TextView with this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final TextViewFixTouchConsume tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoMarkView;

  @NonNull
  public final View xLine;

  private ItemLikeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull FrameLayout iconContainer,
      @NonNull MultiImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull TextViewFixTouchConsume tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView videoMarkView, @NonNull View xLine) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.iconContainer = iconContainer;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoMarkView = videoMarkView;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_like_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException before any child id is checked.
   */
  @NonNull
  public static ItemLikeCommentBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the clItem view
    ConstraintLayout clItem = (ConstraintLayout) rootView;
    // Holds the id being searched; if iv_icon is absent, id keeps it at the break, and the later
    // six lookups are skipped.
    int id;
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = rootView.findViewById(R.id.icon_container);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      MultiImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewFixTouchConsume tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // tv_time and tv_title are resolved from another R class, while the views around them use
      // this app's R.
      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(com.valvarel.pixbe.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_mark_view;
      ImageView videoMarkView = rootView.findViewById(R.id.video_mark_view);
      if (videoMarkView == null) {
        break missingId;
      }

      id = R.id.x_line;
      View xLine = rootView.findViewById(R.id.x_line);
      if (xLine == null) {
        break missingId;
      }

      // rootView and clItem are the same object passed twice, so both fields refer to one view.
      return new ItemLikeCommentBinding((ConstraintLayout) rootView, clItem, iconContainer,
          ivAvatar, ivIcon, tvContent, tvTime, tvTitle, videoMarkView, xLine);
    }
    // getResourceName formats the failing id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
