/*
 * Holds typed references to the views of the fragment_digital_share layout, so callers can reach
 * them without their own lookups. An instance comes from one of two places: inflate, which
 * inflates the layout and hands its root to bind, or a direct call to bind on a root that is
 * already inflated. The constructor is private, so bind is the only place instances are built.
 * bind looks up each required view by ID in a fixed order and stops at the first one it cannot
 * find. It reports that view's resource name in a NullPointerException. The error view is wrapped
 * in its own ErrorNetWorkBinding, and getRoot returns the root FrameLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;

public final class FragmentDigitalShareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buyId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentHash;

  @NonNull
  public final TextView contentHashTitle;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView endTag;

  /**
   * Holds the binding for the error layout rather than a raw View, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final RelativeLayout issuerLayout;

  @NonNull
  public final FrameLayout itemBuyId;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layoutPoster;

  @NonNull
  public final MusicView musicView;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrDesc;

  @NonNull
  public final TextView saleTimeer;

  @NonNull
  public final LinearLayout sellStateLayout;

  @NonNull
  public final TextView totlaCount;

  @NonNull
  public final ImageView typeTag;

  @NonNull
  public final TextView unit;

  private FragmentDigitalShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView buyId, @NonNull CardView cardView,
      @NonNull TextView collectionName, @NonNull LinearLayout container,
      @NonNull TextView contentHash, @NonNull TextView contentHashTitle, @NonNull ImageView cover,
      @NonNull TextView createName, @NonNull TextView endTag,
      @NonNull ErrorNetWorkBinding imgCardShareError, @NonNull ProgressBar imgCardShareProgress,
      @NonNull RelativeLayout issuerLayout, @NonNull FrameLayout itemBuyId,
      @NonNull TextView itemName, @NonNull LinearLayout layoutPoster,
      @NonNull MusicView musicView, @NonNull LinearLayout numberLayout, @NonNull TextView price,
      @NonNull ImageView qrCode, @NonNull TextView qrDesc, @NonNull TextView saleTimeer,
      @NonNull LinearLayout sellStateLayout, @NonNull TextView totlaCount,
      @NonNull ImageView typeTag, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buyId = buyId;
    this.cardView = cardView;
    this.collectionName = collectionName;
    this.container = container;
    this.contentHash = contentHash;
    this.contentHashTitle = contentHashTitle;
    this.cover = cover;
    this.createName = createName;
    this.endTag = endTag;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.issuerLayout = issuerLayout;
    this.itemBuyId = itemBuyId;
    this.itemName = itemName;
    this.layoutPoster = layoutPoster;
    this.musicView = musicView;
    this.numberLayout = numberLayout;
    this.price = price;
    this.qrCode = qrCode;
    this.qrDesc = qrDesc;
    this.saleTimeer = saleTimeer;
    this.sellStateLayout = sellStateLayout;
    this.totlaCount = totlaCount;
    this.typeTag = typeTag;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind, which inflate may already have added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentDigitalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and passing false keeps the
    // overload below from calling addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, and the addView below does the attaching.
    // Inflating with attach true would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_digital_share, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Most IDs come from com.valvarel.pixbe.R, but container uses com.caldebex.photon.R. A
      // view that only exists under the other R class will be reported missing.
      id = com.valvarel.pixbe.R.id.bottom_layout;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth; the first null result jumps past the return to the throw at the end.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Each lookup assigns id before calling findViewById, which lets the code after the block
      // report exactly which view failed. A lookup added without first updating id would report
      // the previous view's name instead.
      id = com.valvarel.pixbe.R.id.buy_id;
      TextView buyId = rootView.findViewById(id);
      if (buyId == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.collection_name;
      TextView collectionName = rootView.findViewById(id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_hash;
      TextView contentHash = rootView.findViewById(id);
      if (contentHash == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_hash_title;
      TextView contentHashTitle = rootView.findViewById(id);
      if (contentHashTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.end_tag;
      TextView endTag = rootView.findViewById(id);
      if (endTag == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      // Fetched as a plain View because it is the root of a separate layout; the bind call below
      // wraps it in the nested binding that the field stores.
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so it is created even when a
      // later required view turns out to be missing and this method throws.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.issuer_layout;
      RelativeLayout issuerLayout = rootView.findViewById(id);
      if (issuerLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_buy_id;
      FrameLayout itemBuyId = rootView.findViewById(id);
      if (itemBuyId == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_poster;
      LinearLayout layoutPoster = rootView.findViewById(id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.music_view;
      MusicView musicView = rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.number_layout;
      LinearLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_desc;
      TextView qrDesc = rootView.findViewById(id);
      if (qrDesc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sale_timeer;
      TextView saleTimeer = rootView.findViewById(id);
      if (saleTimeer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sell_state_layout;
      LinearLayout sellStateLayout = rootView.findViewById(id);
      if (sellStateLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.totla_count;
      TextView totlaCount = rootView.findViewById(id);
      if (totlaCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.type_tag;
      ImageView typeTag = rootView.findViewById(id);
      if (typeTag == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, and only after all of the lookups have succeeded.
      return new FragmentDigitalShareBinding((FrameLayout) rootView, bottomLayout, buyId, cardView,
          collectionName, container, contentHash, contentHashTitle, cover, createName, endTag,
          binding_imgCardShareError, imgCardShareProgress, issuerLayout, itemBuyId, itemName,
          layoutPoster, musicView, numberLayout, price, qrCode, qrDesc, saleTimeer, sellStateLayout,
          totlaCount, typeTag, unit);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
