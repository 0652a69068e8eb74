/*
 * Binds the pixt_rank layout. inflate creates the tree detached, and bind looks up eight required
 * views by id, returning a binding only when every one is found. Two FrameLayout fields are easy
 * to confuse: the private rootLayout is the inflated root returned by getRoot, while the public
 * rootView is a descendant found by the root_view id. The root must itself be a FrameLayout for
 * the final cast to succeed.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class PixtRankBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns this, not the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView number;

  /**
   * The view found by the root_view id. findViewById also matches the view it is called on, so
   * this is the same object as rootLayout only if the root itself carries that id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout top3background;

  @NonNull
  public final TextView tvHotPost;

  private PixtRankBinding(@NonNull FrameLayout rootLayout, @NonNull MultiImageView avatar,
      @NonNull RelativeLayout contentLayout, @NonNull View line, @NonNull TextView nickname,
      @NonNull TextView number, @NonNull FrameLayout rootView, @NonNull FrameLayout top3background,
      @NonNull TextView tvHotPost) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.line = line;
    this.nickname = nickname;
    this.number = number;
    this.rootView = rootView;
    this.top3background = top3background;
    this.tvHotPost = tvHotPost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PixtRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixtRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pixt_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixtRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids mix com.valvarel.pixbe.R and photon R; a view missing from either set stops binding
      // with its name.
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.root_view;
      // Named rootView1 because the parameter already uses rootView. It is passed on as the public
      // rootView field, while the parameter becomes rootLayout.
      FrameLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.top3background;
      FrameLayout top3background = rootView.findViewById(id);
      if (top3background == null) {
        break missingId;
      }

      id = R.id.tv_hot_post;
      TextView tvHotPost = rootView.findViewById(id);
      if (tvHotPost == null) {
        break missingId;
      }

      // Argument order matters: the first argument becomes rootLayout and the seventh becomes the
      // public rootView, matching the constructor's parameter order.
      return new PixtRankBinding((FrameLayout) rootView, avatar, contentLayout, line, nickname,
          number, rootView1, top3background, tvHotPost);
    }
    // Example: if avatar is missing, the first lookup breaks out with id set to the avatar id, and
    // the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
