/*
 * Gives typed access to the ten child views of the item_contest_award layout, which sits under a
 * LinearLayout root and includes several custom image and frame widgets. Inflation and direct
 * binding meet in bind. bind finds each child in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. A successful call therefore always leaves
 * all ten public fields non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.caldebex.photon.widget.CircleImageView;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContestAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView awardlevel;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View diverLine;

  @NonNull
  public final RatioFrameLayout fmImage;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final AspectRatioImageView post;

  @NonNull
  public final RoundedImageView roundLevelBg;

  @NonNull
  public final FrameLayout titleRightLayout;

  private ItemContestAwardBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView awardlevel, @NonNull TextView comment, @NonNull View diverLine,
      @NonNull RatioFrameLayout fmImage, @NonNull ImageView iconType, @NonNull TextView nickname,
      @NonNull AspectRatioImageView post, @NonNull RoundedImageView roundLevelBg,
      @NonNull FrameLayout titleRightLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.awardlevel = awardlevel;
    this.comment = comment;
    this.diverLine = diverLine;
    this.fmImage = fmImage;
    this.iconType = iconType;
    this.nickname = nickname;
    this.post = post;
    this.roundLevelBg = roundLevelBg;
    this.titleRightLayout = titleRightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContestAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root is built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root rather than parent, which
    // bind expects. The manual addView afterwards does the attaching, and so needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contest_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. id always holds the ID of
    // the most recent search, so after a break it identifies the first child that is missing.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.awardlevel;
      TextView awardlevel = rootView.findViewById(id);
      if (awardlevel == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.diver_line;
      // Declared as plain View, so any widget type carrying this ID in the layout satisfies the
      // lookup without a cast failing.
      View diverLine = rootView.findViewById(id);
      if (diverLine == null) {
        break missingId;
      }

      id = R.id.fm_image;
      RatioFrameLayout fmImage = rootView.findViewById(id);
      if (fmImage == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = rootView.findViewById(id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.post;
      AspectRatioImageView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.round_level_bg;
      RoundedImageView roundLevelBg = rootView.findViewById(id);
      if (roundLevelBg == null) {
        break missingId;
      }

      id = R.id.title_right_layout;
      FrameLayout titleRightLayout = rootView.findViewById(id);
      if (titleRightLayout == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. A different top-level type passes every child
      // lookup and then fails with ClassCastException here.
      return new ItemContestAwardBinding((LinearLayout) rootView, avatar, awardlevel, comment,
          diverLine, fmImage, iconType, nickname, post, roundLevelBg, titleRightLayout);
    }
    // Only the break path arrives here. The numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
