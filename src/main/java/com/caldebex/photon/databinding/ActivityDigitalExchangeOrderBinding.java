/*
 * Binds the views of the exchange-order layout: inflate builds the view tree and passes its root
 * to bind, which finds 18 required children by id and passes them with the root to the private
 * constructor. Lookups happen in a set order inside a labelled block, and a null result breaks out
 * with the failing id kept in a local. That id is then resolved to its resource name for the
 * NullPointerException, so a mismatch between layout and binding shows up when bind is called.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioImageView;

/**
 * Every field is final and is set in the constructor, which in this class only bind calls after
 * all 18 lookups have succeeded.
 */
public final class ActivityDigitalExchangeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final TextView exchangeReceiver;

  @NonNull
  public final TextView exchangeSender;

  @NonNull
  public final TextView itemBlock;

  @NonNull
  public final TextView itemExchangeTime;

  @NonNull
  public final TextView itemExchangeType;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemIssuer;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView lineBlock;

  @NonNull
  public final TextView lineExchangeReceiver;

  @NonNull
  public final TextView lineExchangeSender;

  @NonNull
  public final TextView lineExchangeTime;

  @NonNull
  public final TextView lineExchangeType;

  @NonNull
  public final TextView lineIdName;

  @NonNull
  public final TextView lineIssuerName;

  @NonNull
  public final TextView lineItemName;

  /**
   * Assigns without checking, relying on bind to have passed non-null views of the declared types.
   */
  private ActivityDigitalExchangeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RatioImageView cover,
      @NonNull TextView exchangeReceiver, @NonNull TextView exchangeSender,
      @NonNull TextView itemBlock, @NonNull TextView itemExchangeTime,
      @NonNull TextView itemExchangeType, @NonNull TextView itemId, @NonNull TextView itemIssuer,
      @NonNull TextView itemName, @NonNull TextView lineBlock,
      @NonNull TextView lineExchangeReceiver, @NonNull TextView lineExchangeSender,
      @NonNull TextView lineExchangeTime, @NonNull TextView lineExchangeType,
      @NonNull TextView lineIdName, @NonNull TextView lineIssuerName,
      @NonNull TextView lineItemName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cover = cover;
    this.exchangeReceiver = exchangeReceiver;
    this.exchangeSender = exchangeSender;
    this.itemBlock = itemBlock;
    this.itemExchangeTime = itemExchangeTime;
    this.itemExchangeType = itemExchangeType;
    this.itemId = itemId;
    this.itemIssuer = itemIssuer;
    this.itemName = itemName;
    this.lineBlock = lineBlock;
    this.lineExchangeReceiver = lineExchangeReceiver;
    this.lineExchangeSender = lineExchangeSender;
    this.lineExchangeTime = lineExchangeTime;
    this.lineExchangeType = lineExchangeType;
    this.lineIdName = lineIdName;
    this.lineIssuerName = lineIssuerName;
    this.lineItemName = lineItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDigitalExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityDigitalExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because the inflater would return the parent rather than the
    // layout root when attaching, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_digital_exchange_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be this layout's LinearLayout root; any other root type throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityDigitalExchangeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return at the end of this block and lands on the error path that follows
    // it.
    missingId: {
      // Order matters for the message: for example, if back_btn and item_id are both missing, the
      // break at back_btn leaves id on back_btn, so only back_btn is reported.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      // A view found under this id but not of type RatioImageView throws ClassCastException on
      // this assignment rather than being reported as missing.
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exchange_receiver;
      TextView exchangeReceiver = rootView.findViewById(id);
      if (exchangeReceiver == null) {
        break missingId;
      }

      id = R.id.exchange_sender;
      TextView exchangeSender = rootView.findViewById(id);
      if (exchangeSender == null) {
        break missingId;
      }

      id = R.id.item_block;
      TextView itemBlock = rootView.findViewById(id);
      if (itemBlock == null) {
        break missingId;
      }

      id = R.id.item_exchange_time;
      TextView itemExchangeTime = rootView.findViewById(id);
      if (itemExchangeTime == null) {
        break missingId;
      }

      id = R.id.item_exchange_type;
      TextView itemExchangeType = rootView.findViewById(id);
      if (itemExchangeType == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = rootView.findViewById(id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_issuer;
      TextView itemIssuer = rootView.findViewById(id);
      if (itemIssuer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line_block;
      TextView lineBlock = rootView.findViewById(id);
      if (lineBlock == null) {
        break missingId;
      }

      id = R.id.line_exchange_receiver;
      TextView lineExchangeReceiver = rootView.findViewById(id);
      if (lineExchangeReceiver == null) {
        break missingId;
      }

      id = R.id.line_exchange_sender;
      TextView lineExchangeSender = rootView.findViewById(id);
      if (lineExchangeSender == null) {
        break missingId;
      }

      id = R.id.line_exchange_time;
      TextView lineExchangeTime = rootView.findViewById(id);
      if (lineExchangeTime == null) {
        break missingId;
      }

      id = R.id.line_exchange_type;
      TextView lineExchangeType = rootView.findViewById(id);
      if (lineExchangeType == null) {
        break missingId;
      }

      id = R.id.line_id_name;
      TextView lineIdName = rootView.findViewById(id);
      if (lineIdName == null) {
        break missingId;
      }

      id = R.id.line_issuer_name;
      TextView lineIssuerName = rootView.findViewById(id);
      if (lineIssuerName == null) {
        break missingId;
      }

      id = R.id.line_item_name;
      TextView lineItemName = rootView.findViewById(id);
      if (lineItemName == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ActivityDigitalExchangeOrderBinding((LinearLayout) rootView, backBtn, cover,
          exchangeReceiver, exchangeSender, itemBlock, itemExchangeTime, itemExchangeType, itemId,
          itemIssuer, itemName, lineBlock, lineExchangeReceiver, lineExchangeSender, lineExchangeTime,
          lineExchangeType, lineIdName, lineIssuerName, lineItemName);
    }
    // Resolves the id left by the failed lookup into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
