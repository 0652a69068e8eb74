/*
 * Gives typed access to the eighteen child views of the staggered_photo_item layout, whose root is
 * cast to CardView. Callers inflate a new item or pass an inflated view to bind; both paths run
 * the same eighteen id lookups in field order. The first lookup that returns null aborts binding
 * with a NullPointerException naming that id, so a partly bound object never exists. One id comes
 * from the com.valvarel.pixbe R class and the rest from the app's R, so the layout must use that
 * mix of ids. Fields are final, and any later changes go through the views themselves.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;

public final class StaggeredPhotoItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MultiImageView avatarImageView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final TextView favoriteNumView;

  @NonNull
  public final ProgressBar favoriteProgressView;

  @NonNull
  public final ConstraintLayout illegalContent;

  @NonNull
  public final TextView itemStaggerCommunityConvention;

  @NonNull
  public final TextView nftCastFailed;

  @NonNull
  public final TextView nftCastProcess;

  @NonNull
  public final ImageView nftTag;

  @NonNull
  public final LinearLayout normalState;

  @NonNull
  public final TextView photoCoinView;

  @NonNull
  public final TextView photoDesView;

  @NonNull
  public final DynamicHeightImageView photoImageView;

  @NonNull
  public final ImageView postTypeView;

  @NonNull
  public final ImageView staggeredPhotoClose;

  @NonNull
  public final TextView textRead1;

  @NonNull
  public final ImageView toptext;

  @NonNull
  public final NameBagesTextView userNameView;

  /**
   * Private, so every instance comes from bind with all eighteen references already checked for
   * null; the order of the arguments matches the order of the lookups.
   */
  private StaggeredPhotoItemBinding(@NonNull CardView rootView,
      @NonNull MultiImageView avatarImageView, @NonNull ImageView favoriteImageView,
      @NonNull TextView favoriteNumView, @NonNull ProgressBar favoriteProgressView,
      @NonNull ConstraintLayout illegalContent, @NonNull TextView itemStaggerCommunityConvention,
      @NonNull TextView nftCastFailed, @NonNull TextView nftCastProcess, @NonNull ImageView nftTag,
      @NonNull LinearLayout normalState, @NonNull TextView photoCoinView,
      @NonNull TextView photoDesView, @NonNull DynamicHeightImageView photoImageView,
      @NonNull ImageView postTypeView, @NonNull ImageView staggeredPhotoClose,
      @NonNull TextView textRead1, @NonNull ImageView toptext,
      @NonNull NameBagesTextView userNameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteNumView = favoriteNumView;
    this.favoriteProgressView = favoriteProgressView;
    this.illegalContent = illegalContent;
    this.itemStaggerCommunityConvention = itemStaggerCommunityConvention;
    this.nftCastFailed = nftCastFailed;
    this.nftCastProcess = nftCastProcess;
    this.nftTag = nftTag;
    this.normalState = normalState;
    this.photoCoinView = photoCoinView;
    this.photoDesView = photoDesView;
    this.photoImageView = photoImageView;
    this.postTypeView = postTypeView;
    this.staggeredPhotoClose = staggeredPhotoClose;
    this.textRead1 = textRead1;
    this.toptext = toptext;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets default layout params instead of those
    // built from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater in every case; the parent is used only to build layout params.
    // The addView below does the attaching, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.staggered_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so when several views are missing, the exception names
    // whichever comes first here.
    missingId: {
      // This id comes from the com.valvarel.pixbe R class, while the rest use the app's R. The
      // layout must carry that exact id.
      id = com.valvarel.pixbe.R.id.avatar_image_view;
      MultiImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.favorite_image_view;
      // The generic findViewById result is cast at each assignment, so a view found under the
      // right id but of the wrong class throws ClassCastException instead of being reported as
      // missing.
      ImageView favoriteImageView = rootView.findViewById(id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.favorite_num_view;
      TextView favoriteNumView = rootView.findViewById(id);
      if (favoriteNumView == null) {
        break missingId;
      }

      id = R.id.favorite_progress_view;
      ProgressBar favoriteProgressView = rootView.findViewById(id);
      if (favoriteProgressView == null) {
        break missingId;
      }

      id = R.id.illegal_content;
      ConstraintLayout illegalContent = rootView.findViewById(id);
      if (illegalContent == null) {
        break missingId;
      }

      id = R.id.item_stagger_community_convention;
      TextView itemStaggerCommunityConvention = rootView.findViewById(id);
      if (itemStaggerCommunityConvention == null) {
        break missingId;
      }

      id = R.id.nft_cast_failed;
      TextView nftCastFailed = rootView.findViewById(id);
      if (nftCastFailed == null) {
        break missingId;
      }

      id = R.id.nft_cast_process;
      TextView nftCastProcess = rootView.findViewById(id);
      if (nftCastProcess == null) {
        break missingId;
      }

      id = R.id.nft_tag;
      ImageView nftTag = rootView.findViewById(id);
      if (nftTag == null) {
        break missingId;
      }

      id = R.id.normal_state;
      LinearLayout normalState = rootView.findViewById(id);
      if (normalState == null) {
        break missingId;
      }

      id = R.id.photo_coin_view;
      TextView photoCoinView = rootView.findViewById(id);
      if (photoCoinView == null) {
        break missingId;
      }

      id = R.id.photo_des_view;
      TextView photoDesView = rootView.findViewById(id);
      if (photoDesView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      // A view tagged photo_image_view must be a DynamicHeightImageView or a subclass of it, or
      // this assignment throws ClassCastException.
      DynamicHeightImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.post_type_view;
      ImageView postTypeView = rootView.findViewById(id);
      if (postTypeView == null) {
        break missingId;
      }

      id = R.id.staggered_photo_close;
      ImageView staggeredPhotoClose = rootView.findViewById(id);
      if (staggeredPhotoClose == null) {
        break missingId;
      }

      id = R.id.text_read1;
      TextView textRead1 = rootView.findViewById(id);
      if (textRead1 == null) {
        break missingId;
      }

      id = R.id.toptext;
      ImageView toptext = rootView.findViewById(id);
      if (toptext == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      NameBagesTextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast of the root throws
      // ClassCastException if the layout root, or the view passed to bind, is not a CardView.
      return new StaggeredPhotoItemBinding((CardView) rootView, avatarImageView, favoriteImageView,
          favoriteNumView, favoriteProgressView, illegalContent, itemStaggerCommunityConvention,
          nftCastFailed, nftCastProcess, nftTag, normalState, photoCoinView, photoDesView,
          photoImageView, postTypeView, staggeredPhotoClose, textRead1, toptext, userNameView);
    }
    // id holds the lookup that broke out. For example, if avatar_image_view is found but
    // favorite_image_view is missing, the message ends with the full resource name of
    // favorite_image_view, and none of the later sixteen ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
