/*
 * Turns the pop_discover_contest_selsct layout into typed references. The references are two
 * LinearLayout rows, two ImageView checks and two TextViews. inflate builds the tree, optionally
 * adds it to a parent, then calls bind. bind checks the six ids one after another and stops at the
 * first absent one, throwing an exception that carries its resource name. Five ids come from the
 * photon R and tv_time from com.valvarel.pixbe.R. Because of that, every one of them must match an
 * id actually present in this layout for bind to succeed.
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

public final class PopDiscoverContestSelsctBinding implements ViewBinding {
  /**
   * Stored only by bind after casting its argument, so inflating a layout whose top element is not
   * a LinearLayout fails with ClassCastException.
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

  @NonNull
  public final TextView tvComposite;

  @NonNull
  public final TextView tvTime;

  private PopDiscoverContestSelsctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeHot, @NonNull LinearLayout llTimeOrder,
      @NonNull ImageView orderHotCheck, @NonNull ImageView orderTimeCheck,
      @NonNull TextView tvComposite, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llTimeHot = llTimeHot;
    this.llTimeOrder = llTimeOrder;
    this.orderHotCheck = orderHotCheck;
    this.orderTimeCheck = orderTimeCheck;
    this.tvComposite = tvComposite;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDiscoverContestSelsctBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDiscoverContestSelsctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false. A later addView does the attaching, and
    // that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_discover_contest_selsct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDiscoverContestSelsctBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before each lookup so that the code after the block always knows which view
    // was missing. For example, a layout lacking only tv_composite passes the first four checks
    // and breaks with id set to R.id.tv_composite.
    missingId: {
      id = R.id.ll_time_hot;
      // The assignment casts whatever findViewById returns. A view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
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

      id = R.id.tv_composite;
      TextView tvComposite = rootView.findViewById(id);
      if (tvComposite == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R rather than the photon R, so it has to resolve to
      // the id used in the layout.
      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six views were found, so none of the public fields is ever null.
      return new PopDiscoverContestSelsctBinding((LinearLayout) rootView, llTimeHot, llTimeOrder,
          orderHotCheck, orderTimeCheck, tvComposite, tvTime);
    }
    // getResourceName converts the integer id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
