/*
 * Binds the layout_item_nft_works layout, a CardView root carrying fifteen required child views,
 * among them avatar, favorite, photo and user name widgets. inflate creates the tree and passes it
 * to bind, which looks each child up in a fixed sequence, stops at the first one that is absent
 * and otherwise hands all of them to the private constructor. The resulting object only holds
 * references; it sets no text, images or visibility itself.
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

public final class LayoutItemNftWorksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * findViewById is generic, so the assignment in bind casts the result to MultiImageView. An
   * element of another class under that id would fail with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final MultiImageView avatarImageView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final TextView favoriteNumView;

  @NonNull
  public final ProgressBar favoriteProgressView;

  /**
   * illegalContent and normalState are both looked up and both required, so the layout must
   * contain both containers at once. The binding does not choose between them.
   */
  @NonNull
  public final ConstraintLayout illegalContent;

  @NonNull
  public final TextView itemStaggerCommunityConvention;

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
   * Arguments are passed by position, and several share a type: four are ImageView and five are
   * plain TextView. Swapping two arguments of the same type in bind would compile yet attach the
   * wrong view to a field.
   */
  private LayoutItemNftWorksBinding(@NonNull CardView rootView,
      @NonNull MultiImageView avatarImageView, @NonNull ImageView favoriteImageView,
      @NonNull TextView favoriteNumView, @NonNull ProgressBar favoriteProgressView,
      @NonNull ConstraintLayout illegalContent,
      @NonNull TextView itemStaggerCommunityConvention, @NonNull LinearLayout normalState,
      @NonNull TextView photoCoinView, @NonNull TextView photoDesView,
      @NonNull DynamicHeightImageView photoImageView, @NonNull ImageView postTypeView,
      @NonNull ImageView staggeredPhotoClose, @NonNull TextView textRead1,
      @NonNull ImageView toptext, @NonNull NameBagesTextView userNameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteNumView = favoriteNumView;
    this.favoriteProgressView = favoriteProgressView;
    this.illegalContent = illegalContent;
    this.itemStaggerCommunityConvention = itemStaggerCommunityConvention;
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
  public static LayoutItemNftWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNftWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the card gets its layout params from parent
    // but stays detached, and whoever owns the parent inserts it.
    View root = inflater.inflate(R.layout.layout_item_nft_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNftWorksBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // The avatar id is taken from the com.valvarel.pixbe R class while the other ids use this
      // module's R; both must resolve to ids in the inflated layout.
      MultiImageView avatarImageView = rootView.findViewById(com.valvarel.pixbe.R.id.avatar_image_view);
      if (avatarImageView == null) {
        id = com.valvarel.pixbe.R.id.avatar_image_view;
        break missingId;
      }
      // Example: if the layout lacks favorite_image_view, the avatar lookup succeeds, this check
      // sets id to R.id.favorite_image_view and jumps past the return, so the remaining thirteen
      // lookups never run.
      ImageView favoriteImageView = rootView.findViewById(R.id.favorite_image_view);
      if (favoriteImageView == null) {
        id = R.id.favorite_image_view;
        break missingId;
      }
      TextView favoriteNumView = rootView.findViewById(R.id.favorite_num_view);
      if (favoriteNumView == null) {
        id = R.id.favorite_num_view;
        break missingId;
      }
      ProgressBar favoriteProgressView = rootView.findViewById(R.id.favorite_progress_view);
      if (favoriteProgressView == null) {
        id = R.id.favorite_progress_view;
        break missingId;
      }
      ConstraintLayout illegalContent = rootView.findViewById(R.id.illegal_content);
      if (illegalContent == null) {
        id = R.id.illegal_content;
        break missingId;
      }
      TextView itemStaggerCommunityConvention = rootView.findViewById(R.id.item_stagger_community_convention);
      if (itemStaggerCommunityConvention == null) {
        id = R.id.item_stagger_community_convention;
        break missingId;
      }
      LinearLayout normalState = rootView.findViewById(R.id.normal_state);
      if (normalState == null) {
        id = R.id.normal_state;
        break missingId;
      }
      TextView photoCoinView = rootView.findViewById(R.id.photo_coin_view);
      if (photoCoinView == null) {
        id = R.id.photo_coin_view;
        break missingId;
      }
      TextView photoDesView = rootView.findViewById(R.id.photo_des_view);
      if (photoDesView == null) {
        id = R.id.photo_des_view;
        break missingId;
      }
      DynamicHeightImageView photoImageView = rootView.findViewById(R.id.photo_image_view);
      if (photoImageView == null) {
        id = R.id.photo_image_view;
        break missingId;
      }
      ImageView postTypeView = rootView.findViewById(R.id.post_type_view);
      if (postTypeView == null) {
        id = R.id.post_type_view;
        break missingId;
      }
      ImageView staggeredPhotoClose = rootView.findViewById(R.id.staggered_photo_close);
      if (staggeredPhotoClose == null) {
        id = R.id.staggered_photo_close;
        break missingId;
      }
      // The order of these checks decides which id is reported when several are absent. Reordering
      // them changes the message but not whether bind throws.
      TextView textRead1 = rootView.findViewById(R.id.text_read1);
      if (textRead1 == null) {
        id = R.id.text_read1;
        break missingId;
      }
      ImageView toptext = rootView.findViewById(R.id.toptext);
      if (toptext == null) {
        id = R.id.toptext;
        break missingId;
      }
      // userNameView is the last lookup, so it is reported missing only when every earlier child
      // was found.
      NameBagesTextView userNameView = rootView.findViewById(R.id.user_name_view);
      if (userNameView == null) {
        id = R.id.user_name_view;
        break missingId;
      }
      // This return is reached only after all fifteen lookups returned non-null. The root cast
      // requires a CardView root.
      return new LayoutItemNftWorksBinding((CardView) rootView, avatarImageView, favoriteImageView,
          favoriteNumView, favoriteProgressView, illegalContent, itemStaggerCommunityConvention,
          normalState, photoCoinView, photoDesView, photoImageView, postTypeView,
          staggeredPhotoClose, textRead1, toptext, userNameView);
    }
    // getResourceName resolves id against the root's Resources. The id from the pixbe R class is
    // resolved the same way as the local ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
