/*
 * Collects the eight views of the item_my_contest layout under a RelativeLayout root: title,
 * brief, status and private-tag text, a rounded image in a FrameLayout, a delete icon and a status
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each child by
 * ID, throws for the first one missing, and otherwise creates the instance. Several IDs are read
 * from R classes of other packages, so each must equal the ID the layout actually assigns.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyContestBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final FrameLayout fmImage;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView privateTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  private ItemMyContestBinding(@NonNull RelativeLayout rootView, @NonNull TextView brief,
      @NonNull FrameLayout fmImage, @NonNull ImageView iconDelete, @NonNull RoundedImageView image,
      @NonNull LinearLayout llStatus, @NonNull TextView privateTag, @NonNull TextView title,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.brief = brief;
    this.fmImage = fmImage;
    this.iconDelete = iconDelete;
    this.image = image;
    this.llStatus = llStatus;
    this.privateTag = privateTag;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind sees the layout root. If attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // brief and tv_status use com.valvarel.pixbe.R, image uses com.jess.arms.R and title uses
      // androidx.room.R. If any of these differs from the layout's ID, findViewById returns null
      // and bind throws.
      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.fm_image;
      FrameLayout fmImage = rootView.findViewById(id);
      if (fmImage == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      // Example: when image and title are both absent, the image check exits first, so the
      // exception reports the image ID.
      id = com.jess.arms.R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.private_tag;
      TextView privateTag = rootView.findViewById(id);
      if (privateTag == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new ItemMyContestBinding((RelativeLayout) rootView, brief, fmImage, iconDelete, image,
          llStatus, privateTag, title, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
