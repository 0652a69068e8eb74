/*
 * Gives typed access to the views of the withdrawal detail layout: account, amounts, service
 * charge, state text, a failure-reason row and a state view. inflate builds the tree and passes it
 * to bind, which resolves each child by ID in a fixed order. bind either constructs the binding or
 * throws a NullPointerException naming the first ID not found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityIncomeWithDrawDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ConstraintLayout llFailedReason;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView platform;

  @NonNull
  public final TextView serviceCharge;

  @NonNull
  public final TextView state;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView tvReason;

  /**
   * Reached only from bind after every lookup succeeded. Arguments are positional and mostly
   * TextView, so the order here and in bind's return must stay in step.
   */
  private ActivityIncomeWithDrawDesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView createTime,
      @NonNull ConstraintLayout llFailedReason, @NonNull TextView money, @NonNull TextView order,
      @NonNull TextView platform, @NonNull TextView serviceCharge, @NonNull TextView state,
      @NonNull MultiStateView stateview, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.account = account;
    this.createTime = createTime;
    this.llFailedReason = llFailedReason;
    this.money = money;
    this.order = order;
    this.platform = platform;
    this.serviceCharge = serviceCharge;
    this.state = state;
    this.stateview = stateview;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeWithDrawDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeWithDrawDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent here only shapes layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_income_with_draw_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeWithDrawDesBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. A null from any lookup breaks out with id still set to that
    // view's ID, and the remaining lookups are skipped.
    missingId: {
      id = com.valvarel.pixbe.R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // The failure-reason row must be present in the layout like any other child; bind checks
      // only that each lookup is non-null, not the view's visibility.
      id = com.valvarel.pixbe.R.id.ll_failed_reason;
      ConstraintLayout llFailedReason = rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.platform;
      TextView platform = rootView.findViewById(id);
      if (platform == null) {
        break missingId;
      }

      // Uses the local R class while neighbouring IDs use com.valvarel.pixbe.R; the two must
      // agree on this ID's value.
      id = R.id.service_charge;
      TextView serviceCharge = rootView.findViewById(id);
      if (serviceCharge == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException follows.
      return new ActivityIncomeWithDrawDesBinding((LinearLayout) rootView, account, createTime,
          llFailedReason, money, order, platform, serviceCharge, state, stateview, tvReason);
    }
    // Builds the error text from the resource name of the ID left in id, so the exception
    // identifies the absent view, for example tv_reason's name if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
