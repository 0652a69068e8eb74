/*
 * Turns the pop_grouporder layout into typed references to two LinearLayout rows and two ImageView
 * checks. The ids are the same four that PopContestSelsctTimeOrderBinding resolves, but they are
 * read from a different layout resource. inflate creates the tree, optionally attaches it, and
 * always passes the root through bind. bind fails fast on the first absent id, so an instance
 * exists only when all four children are present.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PopGrouporderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the bound view, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeHot;

  @NonNull
  public final LinearLayout llTimeOrder;

  @NonNull
  public final ImageView orderHotCheck;

  @NonNull
  public final ImageView orderTimeCheck;

  private PopGrouporderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTimeHot,
      @NonNull LinearLayout llTimeOrder, @NonNull ImageView orderHotCheck,
      @NonNull ImageView orderTimeCheck) {
    this.rootView = rootView;
    this.llTimeHot = llTimeHot;
    this.llTimeOrder = llTimeOrder;
    this.orderHotCheck = orderHotCheck;
    this.orderTimeCheck = orderTimeCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGrouporderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGrouporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only borrows the parent for layout params.
    // Attaching happens below, and with a null parent and attachToParent true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_grouporder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGrouporderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup first records its id, so a break always reports the view that failed. For
    // example, if only order_hot_check is absent, the first two checks pass and the message names
    // order_hot_check.
    missingId: {
      id = R.id.ll_time_hot;
      // A view with this id but of another class throws ClassCastException at this assignment
      // instead of breaking out.
      LinearLayout llTimeHot = rootView.findViewById(id);
      if (llTimeHot == null) {
        break missingId;
      }

      id = R.id.ll_time_order;
      LinearLayout llTimeOrder = rootView.findViewById(id);
      if (llTimeOrder == null) {
        break missingId;
      }

      id = R.id.order_hot_check;
      ImageView orderHotCheck = rootView.findViewById(id);
      if (orderHotCheck == null) {
        break missingId;
      }

      id = R.id.order_time_check;
      ImageView orderTimeCheck = rootView.findViewById(id);
      if (orderTimeCheck == null) {
        break missingId;
      }

      // Only reached with all four lookups non-null.
      return new PopGrouporderBinding((LinearLayout) rootView, llTimeHot, llTimeOrder, orderHotCheck,
          orderTimeCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
