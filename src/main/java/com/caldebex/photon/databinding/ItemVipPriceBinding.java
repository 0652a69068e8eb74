/*
 * Wraps the item_vip_price layout and exposes ten required child views as final fields, plus the
 * FrameLayout root through getRoot. inflate builds the layout and calls bind. bind resolves the
 * children one at a time in field order, and the first lookup that returns null becomes a
 * NullPointerException carrying that view's resource name. Every field is set once in the private
 * constructor, so a binding either holds all ten views or is never created.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmMoney;

  @NonNull
  public final LinearLayout llPixt;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ConstraintLayout pricelayout;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPixt;

  @NonNull
  public final TextView tvPixtCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommend;

  private ItemVipPriceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmMoney,
      @NonNull LinearLayout llPixt, @NonNull LinearLayout llPrice,
      @NonNull ConstraintLayout pricelayout, @NonNull TextView textOriginalPrice,
      @NonNull TextView title, @NonNull TextView tvPixt, @NonNull TextView tvPixtCount,
      @NonNull TextView tvPrice, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.fmMoney = fmMoney;
    this.llPixt = llPixt;
    this.llPrice = llPrice;
    this.pricelayout = pricelayout;
    this.textOriginalPrice = textOriginalPrice;
    this.title = title;
    this.tvPixt = tvPixt;
    this.tvPixtCount = tvPixtCount;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the parent only supplies layout params; when
    // attachToParent is true it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because the lookups run in a fixed sequence, only the earliest missing view is reported when
    // several are absent; for example, with both ll_price and tv_price missing, the error names
    // ll_price.
    missingId: {
      id = R.id.fm_money;
      FrameLayout fmMoney = rootView.findViewById(id);
      if (fmMoney == null) {
        break missingId;
      }

      id = R.id.ll_pixt;
      LinearLayout llPixt = rootView.findViewById(id);
      if (llPixt == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.pricelayout;
      ConstraintLayout pricelayout = rootView.findViewById(id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.text_original_price;
      TextView textOriginalPrice = rootView.findViewById(id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      // The title id comes from androidx.room.R instead of the app's R, so the layout's title view
      // must carry that id value for this lookup to succeed.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pixt;
      TextView tvPixt = rootView.findViewById(id);
      if (tvPixt == null) {
        break missingId;
      }

      id = R.id.tv_pixt_count;
      TextView tvPixtCount = rootView.findViewById(id);
      if (tvPixtCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here, after all ten lookups have succeeded.
      return new ItemVipPriceBinding((FrameLayout) rootView, fmMoney, llPixt, llPrice, pricelayout,
          textOriginalPrice, title, tvPixt, tvPixtCount, tvPrice, tvRecommend);
    }
    // getResourceName turns the numeric id into the package:type/name form, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
