/*
 * Binds the view_digital_share_large layout, a FrameLayout tree with twenty-two named child views.
 * inflate creates the tree, and bind looks up each child in field order, casts it to its declared
 * type and stops at the first id not found. Only when all twenty-two are present does the private
 * constructor run, so every public field of a returned binding is non-null. The class holds no
 * state beyond these view references and the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;

public final class ViewDigitalShareLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyId;

  /**
   * An androidx CardView, so the view under card_view must be that class or a subclass.
   */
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
  public final RelativeLayout issuerLayout;

  /**
   * A FrameLayout container under item_buy_id, separate from the buyId TextView under buy_id.
   */
  @NonNull
  public final FrameLayout itemBuyId;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layoutPoster;

  /**
   * Typed as the app's MusicView, so the view under music_view must be that class or a subclass,
   * or bind throws ClassCastException.
   */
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

  /**
   * The field name mirrors the resource id sale_timeer, which bind reads from
   * com.valvarel.pixbe.R.
   */
  @NonNull
  public final TextView saleTimeer;

  @NonNull
  public final LinearLayout sellStateLayout;

  /**
   * The field name mirrors the resource id totla_count, read the same way as the other
   * com.valvarel.pixbe.R ids.
   */
  @NonNull
  public final TextView totlaCount;

  @NonNull
  public final ImageView typeTag;

  @NonNull
  public final TextView unit;

  /**
   * Takes the twenty-two children in the order bind passes them. The parameters are positional, so
   * two TextView arguments could trade places without a compile error.
   */
  private ViewDigitalShareLargeBinding(@NonNull FrameLayout rootView, @NonNull TextView buyId,
      @NonNull CardView cardView, @NonNull TextView collectionName, @NonNull LinearLayout container,
      @NonNull TextView contentHash, @NonNull TextView contentHashTitle, @NonNull ImageView cover,
      @NonNull TextView createName, @NonNull RelativeLayout issuerLayout,
      @NonNull FrameLayout itemBuyId, @NonNull TextView itemName,
      @NonNull LinearLayout layoutPoster, @NonNull MusicView musicView,
      @NonNull LinearLayout numberLayout, @NonNull TextView price, @NonNull ImageView qrCode,
      @NonNull TextView qrDesc, @NonNull TextView saleTimeer,
      @NonNull LinearLayout sellStateLayout, @NonNull TextView totlaCount,
      @NonNull ImageView typeTag, @NonNull TextView unit) {
    this.rootView = rootView;
    this.buyId = buyId;
    this.cardView = cardView;
    this.collectionName = collectionName;
    this.container = container;
    this.contentHash = contentHash;
    this.contentHashTitle = contentHashTitle;
    this.cover = cover;
    this.createName = createName;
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
    return rootView;
  }

  @NonNull
  public static ViewDigitalShareLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalShareLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params here; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_digital_share_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalShareLargeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name the missing
    // view.
    int id;
    missingId: {
      // Most ids here come from com.valvarel.pixbe.R while container uses this package's R; the
      // inflated layout must contain views under exactly these id values.
      id = com.valvarel.pixbe.R.id.buy_id;
      // findViewById searches rootView and its descendants, so a matching view anywhere in the
      // tree satisfies the lookup.
      TextView buyId = (TextView) rootView.findViewById(id);
      if (buyId == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.collection_name;
      TextView collectionName = (TextView) rootView.findViewById(id);
      if (collectionName == null) {
        break missingId;
      }

      // Only this id is taken from this package's R class; the rest of the lookups use
      // com.valvarel.pixbe.R.
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_hash;
      TextView contentHash = (TextView) rootView.findViewById(id);
      if (contentHash == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_hash_title;
      TextView contentHashTitle = (TextView) rootView.findViewById(id);
      if (contentHashTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_name;
      TextView createName = (TextView) rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.issuer_layout;
      RelativeLayout issuerLayout = (RelativeLayout) rootView.findViewById(id);
      if (issuerLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_buy_id;
      // The item_buy_id view must be a FrameLayout, while buy_id above is a TextView; the two are
      // separate views.
      FrameLayout itemBuyId = (FrameLayout) rootView.findViewById(id);
      if (itemBuyId == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_poster;
      LinearLayout layoutPoster = (LinearLayout) rootView.findViewById(id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.music_view;
      // If the view under music_view is not a MusicView, this cast throws ClassCastException
      // instead of the NullPointerException used for absent views.
      MusicView musicView = (MusicView) rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.number_layout;
      LinearLayout numberLayout = (LinearLayout) rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_code;
      ImageView qrCode = (ImageView) rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.qr_desc;
      TextView qrDesc = (TextView) rootView.findViewById(id);
      if (qrDesc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sale_timeer;
      TextView saleTimeer = (TextView) rootView.findViewById(id);
      if (saleTimeer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sell_state_layout;
      LinearLayout sellStateLayout = (LinearLayout) rootView.findViewById(id);
      if (sellStateLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.totla_count;
      TextView totlaCount = (TextView) rootView.findViewById(id);
      if (totlaCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.type_tag;
      ImageView typeTag = (ImageView) rootView.findViewById(id);
      if (typeTag == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; a failure at any step skips this and
      // falls through to the exception below.
      return new ViewDigitalShareLargeBinding((FrameLayout) rootView, buyId, cardView,
          collectionName, container, contentHash, contentHashTitle, cover, createName, issuerLayout,
          itemBuyId, itemName, layoutPoster, musicView, numberLayout, price, qrCode, qrDesc,
          saleTimeer, sellStateLayout, totlaCount, typeTag, unit);
    }
    // For example, if every lookup through price succeeds and qr_code is missing, id still holds
    // com.valvarel.pixbe.R.id.qr_code, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
