/*
 * Holds typed references to the fourteen child views of the fragment_withdraw_detail_layout
 * layout, whose root is a NestedScrollView. Both inflate overloads inflate the layout with
 * attachToRoot false, attach it only on request, and finish in bind. bind resolves every child in
 * alphabetical order of its ID name. It builds the holder only after all fourteen lookups succeed.
 * The first lookup that returns null stops the search, and its ID becomes the exception message.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentWithdrawDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout causeLayout;

  @NonNull
  public final MultiStateView detailStateView;

  /**
   * Declared as plain View, so any view type carrying R.id.empty_line is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final TextView viewCauseExample;

  @NonNull
  public final TextView withdrawAccount;

  @NonNull
  public final TextView withdrawCause;

  @NonNull
  public final TextView withdrawDetailMoney;

  @NonNull
  public final TextView withdrawDetailMoneyTitle;

  @NonNull
  public final TextView withdrawPhoton;

  @NonNull
  public final TextView withdrawStatus;

  @NonNull
  public final TextView withdrawTime;

  @NonNull
  public final TextView withdrawTransaction;

  @NonNull
  public final TextView withdrawType;

  /**
   * The parameter order matches the field order and the alphabetical lookup order in bind, which
   * passes the views positionally.
   */
  private FragmentWithdrawDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout causeLayout, @NonNull MultiStateView detailStateView,
      @NonNull View emptyLine, @NonNull LinearLayout exampleLayout,
      @NonNull TextView viewCauseExample, @NonNull TextView withdrawAccount,
      @NonNull TextView withdrawCause, @NonNull TextView withdrawDetailMoney,
      @NonNull TextView withdrawDetailMoneyTitle, @NonNull TextView withdrawPhoton,
      @NonNull TextView withdrawStatus, @NonNull TextView withdrawTime,
      @NonNull TextView withdrawTransaction, @NonNull TextView withdrawType) {
    this.rootView = rootView;
    this.causeLayout = causeLayout;
    this.detailStateView = detailStateView;
    this.emptyLine = emptyLine;
    this.exampleLayout = exampleLayout;
    this.viewCauseExample = viewCauseExample;
    this.withdrawAccount = withdrawAccount;
    this.withdrawCause = withdrawCause;
    this.withdrawDetailMoney = withdrawDetailMoney;
    this.withdrawDetailMoneyTitle = withdrawDetailMoneyTitle;
    this.withdrawPhoton = withdrawPhoton;
    this.withdrawStatus = withdrawStatus;
    this.withdrawTime = withdrawTime;
    this.withdrawTransaction = withdrawTransaction;
    this.withdrawType = withdrawType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and the returned View is always the
    // NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_withdraw_detail_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order of these checks decides what gets reported. For example, if view_cause_example
      // and withdraw_type are both missing, the message names view_cause_example and withdraw_type
      // is never searched.
      id = R.id.cause_layout;
      LinearLayout causeLayout = rootView.findViewById(id);
      if (causeLayout == null) {
        break missingId;
      }

      id = R.id.detail_state_view;
      MultiStateView detailStateView = rootView.findViewById(id);
      if (detailStateView == null) {
        break missingId;
      }

      id = R.id.empty_line;
      // findViewById searches the root itself as well as its descendants, so only a view inside
      // this tree can satisfy the lookup.
      View emptyLine = rootView.findViewById(id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.example_layout;
      LinearLayout exampleLayout = rootView.findViewById(id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.view_cause_example;
      TextView viewCauseExample = rootView.findViewById(id);
      if (viewCauseExample == null) {
        break missingId;
      }

      id = R.id.withdraw_account;
      // A view with this ID that is not a TextView throws ClassCastException at the assignment
      // rather than taking the missing-view path.
      TextView withdrawAccount = rootView.findViewById(id);
      if (withdrawAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_cause;
      TextView withdrawCause = rootView.findViewById(id);
      if (withdrawCause == null) {
        break missingId;
      }

      id = R.id.withdraw_detail_money;
      TextView withdrawDetailMoney = rootView.findViewById(id);
      if (withdrawDetailMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_detail_money_title;
      TextView withdrawDetailMoneyTitle = rootView.findViewById(id);
      if (withdrawDetailMoneyTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_photon;
      TextView withdrawPhoton = rootView.findViewById(id);
      if (withdrawPhoton == null) {
        break missingId;
      }

      id = R.id.withdraw_status;
      TextView withdrawStatus = rootView.findViewById(id);
      if (withdrawStatus == null) {
        break missingId;
      }

      id = R.id.withdraw_time;
      TextView withdrawTime = rootView.findViewById(id);
      if (withdrawTime == null) {
        break missingId;
      }

      id = R.id.withdraw_transaction;
      TextView withdrawTransaction = rootView.findViewById(id);
      if (withdrawTransaction == null) {
        break missingId;
      }

      id = R.id.withdraw_type;
      TextView withdrawType = rootView.findViewById(id);
      if (withdrawType == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a NestedScrollView; any other
      // root type throws ClassCastException after all the lookups have passed.
      return new FragmentWithdrawDetailLayoutBinding((NestedScrollView) rootView, causeLayout,
          detailStateView, emptyLine, exampleLayout, viewCauseExample, withdrawAccount,
          withdrawCause, withdrawDetailMoney, withdrawDetailMoneyTitle, withdrawPhoton,
          withdrawStatus, withdrawTime, withdrawTransaction, withdrawType);
    }
    // For example, if withdraw_detail_money_title alone is missing, id holds
    // R.id.withdraw_detail_money_title here, and the message ends with
    // id/withdraw_detail_money_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
