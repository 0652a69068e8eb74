/*
 * Binds the views of a ranked-work list item to typed final fields: a LinearLayout root holding an
 * avatar, a follow button, nickname and count texts, a post-type image, a cover image, a
 * description, and a rank number and rank image. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up the ten children in a fixed order and either returns a fully populated
 * binding or throws, so a constructed instance never holds a missing view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemWorksRankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView avatarView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView likerNumberView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView pixtNumberView;

  @NonNull
  public final ImageView postTypeView;

  @NonNull
  public final DynamicHeightImageView workCoverView;

  @NonNull
  public final TextView worksDesView;

  @NonNull
  public final TextView worksRankNumber;

  @NonNull
  public final ImageView worksRankView;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every
   * argument has been found non-null.
   */
  private ItemWorksRankLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView avatarView, @NonNull Button followBtn,
      @NonNull TextView likerNumberView, @NonNull TextView nickNameView,
      @NonNull TextView pixtNumberView, @NonNull ImageView postTypeView,
      @NonNull DynamicHeightImageView workCoverView, @NonNull TextView worksDesView,
      @NonNull TextView worksRankNumber, @NonNull ImageView worksRankView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.followBtn = followBtn;
    this.likerNumberView = likerNumberView;
    this.nickNameView = nickNameView;
    this.pixtNumberView = pixtNumberView;
    this.postTypeView = postTypeView;
    this.workCoverView = workCoverView;
    this.worksDesView = worksDesView;
    this.worksRankNumber = worksRankNumber;
    this.worksRankView = worksRankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; a given parent
    // only supplies the root's layout params, and attaching happens explicitly below. If
    // attachToParent is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_works_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so a missing child throws while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWorksRankLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // findViewById searches the root and its descendants, and the result is assigned to the
      // declared type, so a view with this id but an incompatible class throws ClassCastException
      // instead of taking the missing-view path.
      MultiImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.liker_number_view;
      TextView likerNumberView = rootView.findViewById(id);
      if (likerNumberView == null) {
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

      id = R.id.works_rank_number;
      TextView worksRankNumber = rootView.findViewById(id);
      if (worksRankNumber == null) {
        break missingId;
      }

      id = R.id.works_rank_view;
      ImageView worksRankView = rootView.findViewById(id);
      if (worksRankView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new ItemWorksRankLayoutBinding((LinearLayout) rootView, avatarView, followBtn,
          likerNumberView, nickNameView, pixtNumberView, postTypeView, workCoverView, worksDesView,
          worksRankNumber, worksRankView);
    }
    // id still holds the id of the lookup that returned null, and later views are never checked;
    // for example, if avatar_view exists but follow_btn does not, the message names the follow_btn
    // resource and the remaining eight ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
