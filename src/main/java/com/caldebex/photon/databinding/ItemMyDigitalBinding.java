/*
 * Holds typed references to the thirteen child views of the item_my_digital layout, whose root is
 * a CardView. They include a rounded cover, a DigitalRecordView, several text and icon views, a
 * FrameLayout container, a LinearLayout and a Space. The inflate overloads create the layout and
 * pass the root to bind. bind walks the children by ID in a fixed order, throws naming the first
 * one missing, and otherwise calls the private constructor. Some IDs come from the
 * com.valvarel.pixbe R class rather than this app's own R.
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
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyDigitalBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root view to that class; getRoot returns it as is.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView blindBoxClose;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final DigitalRecordView coverMusic;

  @NonNull
  public final TextView creater;

  @NonNull
  public final FrameLayout digitalIdContainer;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView issuerName;

  @NonNull
  public final ImageView ivTransferDigital;

  @NonNull
  public final ImageView multiIcon;

  @NonNull
  public final TextView name;

  /**
   * An androidx.legacy Space that is looked up and checked like every other child, so the layout
   * must give it the ID space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTransferTips;

  private ItemMyDigitalBinding(@NonNull CardView rootView, @NonNull TextView blindBoxClose,
      @NonNull LinearLayout bottomLayout, @NonNull RoundedImageView cover,
      @NonNull DigitalRecordView coverMusic, @NonNull TextView creater,
      @NonNull FrameLayout digitalIdContainer, @NonNull ImageView iconType,
      @NonNull TextView issuerName, @NonNull ImageView ivTransferDigital,
      @NonNull ImageView multiIcon, @NonNull TextView name, @NonNull Space space,
      @NonNull TextView tvTransferTips) {
    this.rootView = rootView;
    this.blindBoxClose = blindBoxClose;
    this.bottomLayout = bottomLayout;
    this.cover = cover;
    this.coverMusic = coverMusic;
    this.creater = creater;
    this.digitalIdContainer = digitalIdContainer;
    this.iconType = iconType;
    this.issuerName = issuerName;
    this.ivTransferDigital = ivTransferDigital;
    this.multiIcon = multiIcon;
    this.name = name;
    this.space = space;
    this.tvTransferTips = tvTransferTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container, and the
    // root's layout_ attributes yield no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CardView root itself for bind. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDigitalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    // Example: if cover_music and tv_transfer_tips are both missing, the block exits at
    // cover_music, the fourth lookup, and that ID is reported.
    missingId: {
      id = R.id.blind_box_close;
      TextView blindBoxClose = rootView.findViewById(id);
      if (blindBoxClose == null) {
        break missingId;
      }

      // bottom_layout, cover and issuer_name come from the com.valvarel.pixbe R class and must
      // match the layout's IDs.
      id = com.valvarel.pixbe.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_music;
      DigitalRecordView coverMusic = rootView.findViewById(id);
      if (coverMusic == null) {
        break missingId;
      }

      id = R.id.creater;
      TextView creater = rootView.findViewById(id);
      if (creater == null) {
        break missingId;
      }

      id = R.id.digital_id_container;
      FrameLayout digitalIdContainer = rootView.findViewById(id);
      if (digitalIdContainer == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = rootView.findViewById(id);
      if (iconType == null) {
        break missingId;
      }

      // A mismatch between this com.valvarel.pixbe.R ID and the layout makes findViewById return
      // null and stops binding at this check.
      id = com.valvarel.pixbe.R.id.issuer_name;
      TextView issuerName = rootView.findViewById(id);
      if (issuerName == null) {
        break missingId;
      }

      id = R.id.iv_transfer_digital;
      ImageView ivTransferDigital = rootView.findViewById(id);
      if (ivTransferDigital == null) {
        break missingId;
      }

      id = R.id.multi_icon;
      ImageView multiIcon = rootView.findViewById(id);
      if (multiIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tips;
      TextView tvTransferTips = rootView.findViewById(id);
      if (tvTransferTips == null) {
        break missingId;
      }

      // All thirteen views were found. The constructor receives them in the order they were looked
      // up, and a root that is not a CardView would fail on the cast.
      return new ItemMyDigitalBinding((CardView) rootView, blindBoxClose, bottomLayout, cover,
          coverMusic, creater, digitalIdContainer, iconType, issuerName, ivTransferDigital,
          multiIcon, name, space, tvTransferTips);
    }
    // id still holds the last value assigned before the break, which is the unresolved one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
