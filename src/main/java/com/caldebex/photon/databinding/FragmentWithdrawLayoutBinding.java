/*
 * Holds typed references to the views of the withdraw form layout, whose root is a LinearLayout:
 * two EditText fields, three TextViews and a confirm Button. Both inflate overloads finish by
 * calling bind. Callers can also call bind directly on a root they already inflated. bind looks up
 * each child by id in a fixed order. It either builds the immutable holder or throws, naming the
 * first id it could not find, so every public field is non-null once an instance exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentWithdrawLayoutBinding implements ViewBinding {
  /**
   * The view that getRoot returns; every other field is a descendant that bind found under this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWithdrawAccount;

  @NonNull
  public final EditText etWithdrawPixtView;

  @NonNull
  public final TextView withdrawAccountError;

  @NonNull
  public final Button withdrawConfirmBtn;

  @NonNull
  public final TextView withdrawDesView;

  @NonNull
  public final TextView withdrawMoneyView;

  /**
   * The constructor is private, so an instance can only come from bind, and only after all six
   * lookups have succeeded.
   */
  private FragmentWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWithdrawAccount, @NonNull EditText etWithdrawPixtView,
      @NonNull TextView withdrawAccountError, @NonNull Button withdrawConfirmBtn,
      @NonNull TextView withdrawDesView, @NonNull TextView withdrawMoneyView) {
    this.rootView = rootView;
    this.etWithdrawAccount = etWithdrawAccount;
    this.etWithdrawPixtView = etWithdrawPixtView;
    this.withdrawAccountError = withdrawAccountError;
    this.withdrawConfirmBtn = withdrawConfirmBtn;
    this.withdrawDesView = withdrawDesView;
    this.withdrawMoneyView = withdrawMoneyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so parent only supplies layout
    // params during inflation and the attach happens in the next step. bind then runs on the
    // inflated root, not on parent. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, and id still holds the lookup that failed.
    // For example, if the confirm button is absent, the first three lookups succeed, id ends as
    // R.id.withdraw_confirm_btn, and the last two lookups never run.
    missingId: {
      id = R.id.et_withdraw_account;
      EditText etWithdrawAccount = rootView.findViewById(id);
      if (etWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.et_withdraw_pixt_view;
      EditText etWithdrawPixtView = rootView.findViewById(id);
      if (etWithdrawPixtView == null) {
        break missingId;
      }

      id = R.id.withdraw_account_error;
      TextView withdrawAccountError = rootView.findViewById(id);
      if (withdrawAccountError == null) {
        break missingId;
      }

      id = R.id.withdraw_confirm_btn;
      Button withdrawConfirmBtn = rootView.findViewById(id);
      if (withdrawConfirmBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_des_view;
      TextView withdrawDesView = rootView.findViewById(id);
      if (withdrawDesView == null) {
        break missingId;
      }

      // This id is taken from com.valvarel.pixbe.R rather than the package R, so the lookup only
      // succeeds if the inflated layout uses that same id value.
      id = com.valvarel.pixbe.R.id.withdraw_money_view;
      TextView withdrawMoneyView = rootView.findViewById(id);
      if (withdrawMoneyView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException here, but only after all six lookups have passed.
      return new FragmentWithdrawLayoutBinding((LinearLayout) rootView, etWithdrawAccount,
          etWithdrawPixtView, withdrawAccountError, withdrawConfirmBtn, withdrawDesView,
          withdrawMoneyView);
    }
    // Converts the numeric id into its full resource name for the message. The failure surfaces as
    // a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
