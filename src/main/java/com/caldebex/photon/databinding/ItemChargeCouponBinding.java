/*
 * Binds the item_charge_coupon row, whose ConstraintLayout root holds the coupontv and price text
 * views. The inflate overloads hand the new row to bind, which looks up both children. It then
 * passes the root into the constructor twice: once as the private root returned by getRoot and
 * once as the public rootView field, so both refer to the same object. A missing child ends in a
 * NullPointerException naming it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemChargeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView coupontv;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout rootView;

  private ItemChargeCouponBinding(@NonNull ConstraintLayout root, @NonNull TextView coupontv,
      @NonNull TextView price, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.coupontv = coupontv;
    this.price = price;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChargeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charge_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.coupontv;
      TextView coupontv = rootView.findViewById(id);
      if (coupontv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root is also exposed as the public rootView field; it needs no lookup because it is
      // the view passed in.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      return new ItemChargeCouponBinding((ConstraintLayout) rootView, coupontv, price, rootView0);
    }
    // id holds price only when coupontv was found, since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
