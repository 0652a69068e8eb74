/*
 * Binds the withdrawal description layout, whose LinearLayout root holds a MultiStateView, several
 * text views, a button and an included toolbar. inflate builds the tree and passes its root to
 * bind. bind resolves each id in turn, wraps the toolbar's root view in a nested
 * ToolbarLayoutBinding, and only then constructs the binding. A missing id ends bind with a
 * NullPointerException that names the resource, and no binding is created.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LineZoomTextView;
import com.caldebex.photon.widget.PrefixTextView;
import com.kennyc.view.MultiStateView;

public final class ActivityWithdrawDesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * This field holds a binding, not a view. The toolbar's own views are reached through it, and
   * its root is the view found under tab_layout.
   */
  @NonNull
  public final ToolbarLayoutBinding tabLayout;

  @NonNull
  public final LineZoomTextView userSettledRevenueView;

  @NonNull
  public final Button withdrawBtn;

  @NonNull
  public final TextView withdrawDesRaiders;

  @NonNull
  public final PrefixTextView withdrawDesTips;

  @NonNull
  public final TextView withdrawRate;

  @NonNull
  public final TextView withdrawTotalMoneyView;

  /**
   * The constructor receives views and the nested binding already resolved and null-checked by
   * bind. It only stores them.
   */
  private ActivityWithdrawDesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull ToolbarLayoutBinding tabLayout,
      @NonNull LineZoomTextView userSettledRevenueView, @NonNull Button withdrawBtn,
      @NonNull TextView withdrawDesRaiders, @NonNull PrefixTextView withdrawDesTips,
      @NonNull TextView withdrawRate, @NonNull TextView withdrawTotalMoneyView) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.tabLayout = tabLayout;
    this.userSettledRevenueView = userSettledRevenueView;
    this.withdrawBtn = withdrawBtn;
    this.withdrawDesRaiders = withdrawDesRaiders;
    this.withdrawDesTips = withdrawDesTips;
    this.withdrawRate = withdrawRate;
    this.withdrawTotalMoneyView = withdrawTotalMoneyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only supplies layout params. It is then added
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_des_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first one missing, reports its id.
    int id;
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      // Only the root of the included toolbar is checked at this step.
      id = com.valvarel.pixbe.R.id.tab_layout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind runs before any later id here is tried, so a failure inside that
      // binding surfaces before user_settled_revenue_view is looked up.
      ToolbarLayoutBinding binding_tabLayout = ToolbarLayoutBinding.bind(tabLayout);

      id = R.id.user_settled_revenue_view;
      // LineZoomTextView and PrefixTextView must be the actual classes, or subclasses, of the
      // views at these ids. Otherwise the cast inside findViewById throws ClassCastException.
      LineZoomTextView userSettledRevenueView = rootView.findViewById(id);
      if (userSettledRevenueView == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      Button withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_des_raiders;
      TextView withdrawDesRaiders = rootView.findViewById(id);
      if (withdrawDesRaiders == null) {
        break missingId;
      }

      id = R.id.withdraw_des_tips;
      PrefixTextView withdrawDesTips = rootView.findViewById(id);
      if (withdrawDesTips == null) {
        break missingId;
      }

      id = R.id.withdraw_rate;
      TextView withdrawRate = rootView.findViewById(id);
      if (withdrawRate == null) {
        break missingId;
      }

      id = R.id.withdraw_total_money_view;
      TextView withdrawTotalMoneyView = rootView.findViewById(id);
      if (withdrawTotalMoneyView == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityWithdrawDesLayoutBinding((LinearLayout) rootView, multiStateView,
          binding_tabLayout, userSettledRevenueView, withdrawBtn, withdrawDesRaiders,
          withdrawDesTips, withdrawRate, withdrawTotalMoneyView);
    }
    // For example, if withdraw_rate is absent, id holds its value here, and the message ends in
    // id/withdraw_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
