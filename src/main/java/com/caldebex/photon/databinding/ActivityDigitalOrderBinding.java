/*
 * Binds the 25 views of the activity_digital_order layout to typed final fields: a back button, a
 * cover image, twenty text views and three RelativeLayout containers. Callers get an instance
 * through inflate, which inflates the layout and forwards the root to bind, or by calling bind on
 * an existing tree. bind looks up each id in a fixed sequence and returns a populated instance
 * only when all of them resolve. The first absent id ends the sequence and is named in the thrown
 * exception. No field is reassigned after construction.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioImageView;

public final class ActivityDigitalOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as RatioImageView, so the layout element with id cover must be that class or a subclass.
   */
  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView itemAmmont;

  @NonNull
  public final TextView itemBlock;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemIssuer;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPayTime;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView lineAmmontName;

  @NonNull
  public final TextView lineBlock;

  @NonNull
  public final TextView lineCreateTime;

  @NonNull
  public final TextView lineIdName;

  @NonNull
  public final TextView lineIssuerName;

  @NonNull
  public final TextView lineItemName;

  @NonNull
  public final TextView lineNumber;

  @NonNull
  public final TextView linePay;

  @NonNull
  public final TextView lineTypeName;

  /**
   * Named after the lint_pay_time id it is read from in bind.
   */
  @NonNull
  public final TextView lintPayTime;

  @NonNull
  public final TextView payType;

  @NonNull
  public final RelativeLayout relaBlock;

  @NonNull
  public final RelativeLayout relaDigitalId;

  @NonNull
  public final RelativeLayout relaType;

  /**
   * Twenty parameters share the TextView type, so the compiler cannot catch two of them passed in
   * swapped positions; bind's call must follow this exact order.
   */
  private ActivityDigitalOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RatioImageView cover, @NonNull TextView createTime, @NonNull TextView itemAmmont,
      @NonNull TextView itemBlock, @NonNull TextView itemId, @NonNull TextView itemIssuer,
      @NonNull TextView itemName, @NonNull TextView itemNumber, @NonNull TextView itemPayTime,
      @NonNull TextView itemType, @NonNull TextView lineAmmontName, @NonNull TextView lineBlock,
      @NonNull TextView lineCreateTime, @NonNull TextView lineIdName,
      @NonNull TextView lineIssuerName, @NonNull TextView lineItemName, @NonNull TextView lineNumber,
      @NonNull TextView linePay, @NonNull TextView lineTypeName, @NonNull TextView lintPayTime,
      @NonNull TextView payType, @NonNull RelativeLayout relaBlock,
      @NonNull RelativeLayout relaDigitalId, @NonNull RelativeLayout relaType) {
    // No null checks happen here; the non-null guarantee rests on bind leaving through break
    // before construction whenever a lookup fails.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cover = cover;
    this.createTime = createTime;
    this.itemAmmont = itemAmmont;
    this.itemBlock = itemBlock;
    this.itemId = itemId;
    this.itemIssuer = itemIssuer;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPayTime = itemPayTime;
    this.itemType = itemType;
    this.lineAmmontName = lineAmmontName;
    this.lineBlock = lineBlock;
    this.lineCreateTime = lineCreateTime;
    this.lineIdName = lineIdName;
    this.lineIssuerName = lineIssuerName;
    this.lineItemName = lineItemName;
    this.lineNumber = lineNumber;
    this.linePay = linePay;
    this.lineTypeName = lineTypeName;
    this.lintPayTime = lintPayTime;
    this.payType = payType;
    this.relaBlock = relaBlock;
    this.relaDigitalId = relaDigitalId;
    this.relaType = relaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater always returns the layout root; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_digital_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalOrderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // back_btn, cover, create_time and item_name come from com.valvarel.pixbe.R while the other
      // ids come from this package's R, so renaming any of them means editing the matching R
      // class.
      id = com.valvarel.pixbe.R.id.back_btn;
      // A lookup whose id is absent from the tree returns null rather than throwing, which lets
      // each check route to the named exception below.
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      // The generic findViewById casts at this assignment, so a view with this id of the wrong
      // class throws ClassCastException instead of reaching the null check.
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // Lookups run strictly in this order; if both item_ammont and pay_type are absent, only
      // item_ammont is reported because the first break skips the rest.
      id = R.id.item_ammont;
      TextView itemAmmont = rootView.findViewById(id);
      if (itemAmmont == null) {
        break missingId;
      }

      id = R.id.item_block;
      TextView itemBlock = rootView.findViewById(id);
      if (itemBlock == null) {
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

      id = R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_pay_time;
      TextView itemPayTime = rootView.findViewById(id);
      if (itemPayTime == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.line_ammont_name;
      TextView lineAmmontName = rootView.findViewById(id);
      if (lineAmmontName == null) {
        break missingId;
      }

      id = R.id.line_block;
      TextView lineBlock = rootView.findViewById(id);
      if (lineBlock == null) {
        break missingId;
      }

      id = R.id.line_create_time;
      TextView lineCreateTime = rootView.findViewById(id);
      if (lineCreateTime == null) {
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

      id = R.id.line_number;
      TextView lineNumber = rootView.findViewById(id);
      if (lineNumber == null) {
        break missingId;
      }

      id = R.id.line_pay;
      TextView linePay = rootView.findViewById(id);
      if (linePay == null) {
        break missingId;
      }

      id = R.id.line_type_name;
      TextView lineTypeName = rootView.findViewById(id);
      if (lineTypeName == null) {
        break missingId;
      }

      id = R.id.lint_pay_time;
      TextView lintPayTime = rootView.findViewById(id);
      if (lintPayTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      // These container lookups run last, so one of them is reported only when all 22 earlier
      // lookups succeeded.
      id = R.id.rela_block;
      RelativeLayout relaBlock = rootView.findViewById(id);
      if (relaBlock == null) {
        break missingId;
      }

      id = R.id.rela_digital_id;
      RelativeLayout relaDigitalId = rootView.findViewById(id);
      if (relaDigitalId == null) {
        break missingId;
      }

      id = R.id.rela_type;
      RelativeLayout relaType = rootView.findViewById(id);
      if (relaType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, so a different root type fails
      // here even when every view was found.
      return new ActivityDigitalOrderBinding((LinearLayout) rootView, backBtn, cover, createTime,
          itemAmmont, itemBlock, itemId, itemIssuer, itemName, itemNumber, itemPayTime, itemType,
          lineAmmontName, lineBlock, lineCreateTime, lineIdName, lineIssuerName, lineItemName,
          lineNumber, linePay, lineTypeName, lintPayTime, payType, relaBlock, relaDigitalId,
          relaType);
    }
    // Only breaks reach this line, so id still names the failed lookup; with rela_type absent and
    // everything else present, the message ends with id/rela_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
