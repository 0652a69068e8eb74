/*
 * Turns the pop_contest_selsct_time_order layout into typed references to two LinearLayout rows
 * and two ImageView checks. inflate creates the view tree, optionally adds it to a parent, and
 * always finishes through bind. bind resolves the four children in a fixed order and builds the
 * instance only when every one exists. A binding is therefore never built with a partially
 * matching layout.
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

public final class PopContestSelsctTimeOrderBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is set only through the cast in bind, so the layout's top element
   * has to be a LinearLayout.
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

  private PopContestSelsctTimeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeHot, @NonNull LinearLayout llTimeOrder,
      @NonNull ImageView orderHotCheck, @NonNull ImageView orderTimeCheck) {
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
  public static PopContestSelsctTimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContestSelsctTimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. A true
    // attachToParent adds the root manually, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_contest_selsct_time_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContestSelsctTimeOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookup order sets which id gets reported. If both ll_time_hot and order_time_check are
    // absent, only ll_time_hot appears in the message, because the first break skips the rest.
    missingId: {
      id = R.id.ll_time_hot;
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

      // Reached only after all four lookups returned non-null views.
      return new PopContestSelsctTimeOrderBinding((LinearLayout) rootView, llTimeHot, llTimeOrder,
          orderHotCheck, orderTimeCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
