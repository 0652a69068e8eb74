/*
 * Binds the selected-work item, whose root is a PostContainer, to sixteen public typed fields.
 * These cover an avatar, follow controls (a Button, a LoadingButton, a status image and a
 * ProgressBar), two Lottie animation views, count and nickname texts, a cover image, a description
 * and two post-type images. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks up fifteen children by id in field order and returns only when all of them are
 * present. postContainer is not looked up at all: bind takes it from the root itself, so
 * postContainer and getRoot() return the same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.PostContainer;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemWorksSelectedLayoutBinding implements ViewBinding {
  /**
   * Holds the same PostContainer as the public postContainer field; it is private and exposed
   * through getRoot.
   */
  @NonNull
  private final PostContainer rootView;

  @NonNull
  public final MultiImageView avatarView;

  @NonNull
  public final LottieAnimationView bigLikeAnim;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LoadingButton followBtnLb;

  @NonNull
  public final ImageView followFavoriteStatus;

  @NonNull
  public final ProgressBar followFavoriting;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView likerNumberView;

  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView pixtNumberView;

  /**
   * Set in bind by casting the root rather than by an id lookup, so it can never be missing, but
   * it requires the root to be a PostContainer.
   */
  @NonNull
  public final PostContainer postContainer;

  @NonNull
  public final ImageView postTypeVideo;

  @NonNull
  public final ImageView postTypeView;

  @NonNull
  public final DynamicHeightImageView workCoverView;

  @NonNull
  public final TextView worksDesView;

  private ItemWorksSelectedLayoutBinding(@NonNull PostContainer rootView,
      @NonNull MultiImageView avatarView, @NonNull LottieAnimationView bigLikeAnim,
      @NonNull Button followBtn, @NonNull LoadingButton followBtnLb,
      @NonNull ImageView followFavoriteStatus, @NonNull ProgressBar followFavoriting,
      @NonNull LinearLayout itemView, @NonNull TextView likerNumberView,
      @NonNull LottieAnimationView lottieview, @NonNull TextView nickNameView,
      @NonNull TextView pixtNumberView, @NonNull PostContainer postContainer,
      @NonNull ImageView postTypeVideo, @NonNull ImageView postTypeView,
      @NonNull DynamicHeightImageView workCoverView, @NonNull TextView worksDesView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bigLikeAnim = bigLikeAnim;
    this.followBtn = followBtn;
    this.followBtnLb = followBtnLb;
    this.followFavoriteStatus = followFavoriteStatus;
    this.followFavoriting = followFavoriting;
    this.itemView = itemView;
    this.likerNumberView = likerNumberView;
    this.lottieview = lottieview;
    this.nickNameView = nickNameView;
    this.pixtNumberView = pixtNumberView;
    this.postContainer = postContainer;
    this.postTypeVideo = postTypeVideo;
    this.postTypeView = postTypeView;
    this.workCoverView = workCoverView;
    this.worksDesView = worksDesView;
  }

  @Override
  @NonNull
  public PostContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done explicitly below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_works_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksSelectedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_view;
      MultiImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.big_like_anim;
      LottieAnimationView bigLikeAnim = rootView.findViewById(id);
      if (bigLikeAnim == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_btn_lb;
      LoadingButton followBtnLb = rootView.findViewById(id);
      if (followBtnLb == null) {
        break missingId;
      }

      id = R.id.follow_favorite_status;
      ImageView followFavoriteStatus = rootView.findViewById(id);
      if (followFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.follow_favoriting;
      ProgressBar followFavoriting = rootView.findViewById(id);
      if (followFavoriting == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.liker_number_view;
      TextView likerNumberView = rootView.findViewById(id);
      if (likerNumberView == null) {
        break missingId;
      }

      // This id and post_type_video come from the com.valvarel.pixbe R class rather than
      // com.caldebex.photon.R, so both resource sets must define them.
      id = com.valvarel.pixbe.R.id.lottieview;
      // A null here jumps to the throw with id still holding this other-package value, so the
      // message reports that resource's name.
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      TextView nickNameView = rootView.findViewById(id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.pixt_number_view;
      TextView pixtNumberView = rootView.findViewById(id);
      if (pixtNumberView == null) {
        break missingId;
      }

      // The cast happens mid-sequence, before post_type_video is checked, so a root that is not a
      // PostContainer throws ClassCastException here even when later views are also missing, and
      // no missing-view message is produced.
      PostContainer postContainer = (PostContainer) rootView;

      id = com.valvarel.pixbe.R.id.post_type_video;
      ImageView postTypeVideo = rootView.findViewById(id);
      if (postTypeVideo == null) {
        break missingId;
      }

      id = R.id.post_type_view;
      ImageView postTypeView = rootView.findViewById(id);
      if (postTypeView == null) {
        break missingId;
      }

      id = R.id.work_cover_view;
      DynamicHeightImageView workCoverView = rootView.findViewById(id);
      if (workCoverView == null) {
        break missingId;
      }

      id = R.id.works_des_view;
      TextView worksDesView = rootView.findViewById(id);
      if (worksDesView == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same object already stored as postContainer, so
      // both fields refer to it.
      return new ItemWorksSelectedLayoutBinding((PostContainer) rootView, avatarView, bigLikeAnim,
          followBtn, followBtnLb, followFavoriteStatus, followFavoriting, itemView, likerNumberView,
          lottieview, nickNameView, pixtNumberView, postContainer, postTypeVideo, postTypeView,
          workCoverView, worksDesView);
    }
    // For example, if avatar_view and big_like_anim are found but follow_btn is not, id equals
    // R.id.follow_btn, the message names that resource, and the twelve later lookups and the root
    // cast are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
