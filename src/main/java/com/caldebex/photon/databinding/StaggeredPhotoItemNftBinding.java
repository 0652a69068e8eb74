/*
 * Gives typed access to the fourteen child views of the staggered_photo_item_nft layout, whose
 * root is cast to CardView. Both inflate methods end in bind, which looks each child up by an id
 * from the app's R class, in field order. Binding fails as a whole on the first missing id,
 * throwing a NullPointerException that carries that id's resource name. Once built, the binding's
 * fields are final and point at views inside getRoot's hierarchy.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class StaggeredPhotoItemNftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so the layout may use any view class under bottom_space without the
   * assignment in bind failing its cast.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout illegalContent;

  @NonNull
  public final TextView itemStaggerCommunityConvention;

  @NonNull
  public final TextView nftCastFailed;

  @NonNull
  public final TextView nftCastProcess;

  @NonNull
  public final TextView nftName;

  @NonNull
  public final TextView nftStatusButton;

  @NonNull
  public final ImageView nftTag;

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

  /**
   * Private, so instances come only from bind, which passes the cast root and fourteen views
   * already checked for null.
   */
  private StaggeredPhotoItemNftBinding(@NonNull CardView rootView, @NonNull View bottomSpace,
      @NonNull ConstraintLayout illegalContent, @NonNull TextView itemStaggerCommunityConvention,
      @NonNull TextView nftCastFailed, @NonNull TextView nftCastProcess,
      @NonNull TextView nftName, @NonNull TextView nftStatusButton, @NonNull ImageView nftTag,
      @NonNull TextView photoDesView, @NonNull DynamicHeightImageView photoImageView,
      @NonNull ImageView postTypeView, @NonNull ImageView staggeredPhotoClose,
      @NonNull TextView textRead1, @NonNull ImageView toptext) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.illegalContent = illegalContent;
    this.itemStaggerCommunityConvention = itemStaggerCommunityConvention;
    this.nftCastFailed = nftCastFailed;
    this.nftCastProcess = nftCastProcess;
    this.nftName = nftName;
    this.nftStatusButton = nftStatusButton;
    this.nftTag = nftTag;
    this.photoDesView = photoDesView;
    this.photoImageView = photoImageView;
    this.postTypeView = postTypeView;
    this.staggeredPhotoClose = staggeredPhotoClose;
    this.textRead1 = textRead1;
    this.toptext = toptext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredPhotoItemNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredPhotoItemNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if given, only supplies layout params,
    // and the addView below attaches the root, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.staggered_photo_item_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredPhotoItemNftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_space;
      // Each lookup searches the root and then its descendants. The value is cast to the declared
      // type at the assignment, which throws ClassCastException for a view of the wrong class.
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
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

      id = R.id.nft_name;
      TextView nftName = rootView.findViewById(id);
      if (nftName == null) {
        break missingId;
      }

      id = R.id.nft_status_button;
      TextView nftStatusButton = rootView.findViewById(id);
      if (nftStatusButton == null) {
        break missingId;
      }

      id = R.id.nft_tag;
      ImageView nftTag = rootView.findViewById(id);
      if (nftTag == null) {
        break missingId;
      }

      id = R.id.photo_des_view;
      TextView photoDesView = rootView.findViewById(id);
      if (photoDesView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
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

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a CardView.
      return new StaggeredPhotoItemNftBinding((CardView) rootView, bottomSpace, illegalContent,
          itemStaggerCommunityConvention, nftCastFailed, nftCastProcess, nftName, nftStatusButton,
          nftTag, photoDesView, photoImageView, postTypeView, staggeredPhotoClose, textRead1,
          toptext);
    }
    // Only the id that broke out is reported. For example, with every view present except
    // nft_name, the six lookups before it pass and the message ends in nft_name's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
