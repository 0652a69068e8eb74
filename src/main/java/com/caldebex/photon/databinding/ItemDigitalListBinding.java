/*
 * Binds the twenty-two required children of the item_digital_list card to final fields. These are
 * mostly TextView, ImageView and FrameLayout children, plus a DigitalRecordView, a
 * CustomTagContainer and a LottieAnimationView. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id in field order, and the first missing one aborts
 * construction with an exception naming that id. A returned binding therefore has every field set,
 * and its root is the same CardView that came out of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.caldebex.photon.widget.CustomTagContainer;

/**
 * The fields are final, so a binding cannot be pointed at another view tree; binding a different
 * tree means calling bind again and getting a new instance.
 */
public final class ItemDigitalListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given root view, so the layout's root
   * element must be a CardView or a subclass of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView followCommentNumber;

  @NonNull
  public final ImageView followCommentPicture;

  @NonNull
  public final FrameLayout followFavoriteLayout;

  @NonNull
  public final TextView followFavoriteNumber;

  @NonNull
  public final ImageView followFavoriteStatus;

  @NonNull
  public final FrameLayout followTransmitLayout;

  @NonNull
  public final TextView followTransmitNumber;

  @NonNull
  public final ImageView followTransmitStatus;

  @NonNull
  public final ImageView image;

  /**
   * The image_music id must refer to a DigitalRecordView in this layout.
   * ItemDigitalImageLayoutBinding types the same id name as MusicView, so each layout decides the
   * class independently.
   */
  @NonNull
  public final DigitalRecordView imageMusic;

  @NonNull
  public final TextView issuerName;

  @NonNull
  public final ImageView itemClock;

  @NonNull
  public final CustomTagContainer llTagContainer;

  /**
   * A view from the Lottie library whose id, like the ids of several text fields here, is resolved
   * through another module's R class rather than this package's R.
   */
  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final ConstraintLayout normalPictureLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceOne;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView saleTimeer;

  @NonNull
  public final TextView totlaCount;

  /**
   * Private, so instances come only from bind, where every one of these arguments has already been
   * found non-null.
   */
  private ItemDigitalListBinding(@NonNull CardView rootView, @NonNull TextView createName,
      @NonNull TextView followCommentNumber, @NonNull ImageView followCommentPicture,
      @NonNull FrameLayout followFavoriteLayout, @NonNull TextView followFavoriteNumber,
      @NonNull ImageView followFavoriteStatus, @NonNull FrameLayout followTransmitLayout,
      @NonNull TextView followTransmitNumber, @NonNull ImageView followTransmitStatus,
      @NonNull ImageView image, @NonNull DigitalRecordView imageMusic, @NonNull TextView issuerName,
      @NonNull ImageView itemClock, @NonNull CustomTagContainer llTagContainer,
      @NonNull LottieAnimationView lottieview, @NonNull ConstraintLayout normalPictureLayout,
      @NonNull TextView price, @NonNull LinearLayout priceContainer, @NonNull TextView priceOne,
      @NonNull TextView priceUnit, @NonNull TextView saleTimeer, @NonNull TextView totlaCount) {
    this.rootView = rootView;
    this.createName = createName;
    this.followCommentNumber = followCommentNumber;
    this.followCommentPicture = followCommentPicture;
    this.followFavoriteLayout = followFavoriteLayout;
    this.followFavoriteNumber = followFavoriteNumber;
    this.followFavoriteStatus = followFavoriteStatus;
    this.followTransmitLayout = followTransmitLayout;
    this.followTransmitNumber = followTransmitNumber;
    this.followTransmitStatus = followTransmitStatus;
    this.image = image;
    this.imageMusic = imageMusic;
    this.issuerName = issuerName;
    this.itemClock = itemClock;
    this.llTagContainer = llTagContainer;
    this.lottieview = lottieview;
    this.normalPictureLayout = normalPictureLayout;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceOne = priceOne;
    this.priceUnit = priceUnit;
    this.saleTimeer = saleTimeer;
    this.totlaCount = totlaCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the card's own layout_width and layout_height attributes produce
   * no layout params until some container adds the card.
   */
  @NonNull
  public static ItemDigitalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself rather than the
    // parent. That matters because bind searches under and casts the view it is given.
    View root = inflater.inflate(R.layout.item_digital_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      // Adding the view here instead of through inflate keeps root pointing at the card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw below, with id
    // set to the view that was just missing. If, for example, follow_comment_number and price_unit
    // were both absent, only follow_comment_number would be reported, because lookups stop at the
    // first failure.
    missingId: {
      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.follow_comment_number;
      TextView followCommentNumber = rootView.findViewById(id);
      if (followCommentNumber == null) {
        break missingId;
      }

      id = R.id.follow_comment_picture;
      ImageView followCommentPicture = rootView.findViewById(id);
      if (followCommentPicture == null) {
        break missingId;
      }

      id = R.id.follow_favorite_layout;
      FrameLayout followFavoriteLayout = rootView.findViewById(id);
      if (followFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.follow_favorite_number;
      TextView followFavoriteNumber = rootView.findViewById(id);
      if (followFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.follow_favorite_status;
      ImageView followFavoriteStatus = rootView.findViewById(id);
      if (followFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.follow_transmit_layout;
      FrameLayout followTransmitLayout = rootView.findViewById(id);
      if (followTransmitLayout == null) {
        break missingId;
      }

      id = R.id.follow_transmit_number;
      TextView followTransmitNumber = rootView.findViewById(id);
      if (followTransmitNumber == null) {
        break missingId;
      }

      id = R.id.follow_transmit_status;
      ImageView followTransmitStatus = rootView.findViewById(id);
      if (followTransmitStatus == null) {
        break missingId;
      }

      // This id comes from com.jess.arms.R. Other ids here mix that class, com.valvarel.pixbe.R
      // and this package's R, and each must resolve to the id actually used in item_digital_list.
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_music;
      DigitalRecordView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.issuer_name;
      TextView issuerName = rootView.findViewById(id);
      if (issuerName == null) {
        break missingId;
      }

      id = R.id.item_clock;
      ImageView itemClock = rootView.findViewById(id);
      if (itemClock == null) {
        break missingId;
      }

      id = R.id.llTagContainer;
      CustomTagContainer llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.lottieview;
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = R.id.normal_picture_layout;
      ConstraintLayout normalPictureLayout = rootView.findViewById(id);
      if (normalPictureLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_one;
      TextView priceOne = rootView.findViewById(id);
      if (priceOne == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      // These last two ids share their names with fields in ItemDigitalImageLayoutBinding. Each
      // layout still needs its own views with these ids, since bind only searches under the root
      // it is given.
      id = com.valvarel.pixbe.R.id.sale_timeer;
      TextView saleTimeer = rootView.findViewById(id);
      if (saleTimeer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.totla_count;
      TextView totlaCount = rootView.findViewById(id);
      if (totlaCount == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast ties the binding's root to
      // the exact view passed in rather than to a lookup result.
      return new ItemDigitalListBinding((CardView) rootView, createName, followCommentNumber,
          followCommentPicture, followFavoriteLayout, followFavoriteNumber, followFavoriteStatus,
          followTransmitLayout, followTransmitNumber, followTransmitStatus, image, imageMusic,
          issuerName, itemClock, llTagContainer, lottieview, normalPictureLayout, price,
          priceContainer, priceOne, priceUnit, saleTimeer, totlaCount);
    }
    // getResourceName yields a name of the form package:id/entry for the recorded id, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a binding with an absent view; they get this exception, whose message
    // ends with the resource name, for instance an entry of price_unit when only that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
