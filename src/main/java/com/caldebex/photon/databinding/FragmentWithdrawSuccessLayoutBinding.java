/*
 * Holds typed references to the withdraw result layout, whose root is a NestedScrollView. It holds
 * sixteen children: three ImageViews, eleven TextViews, one Button and one plain View. The inflate
 * overloads inflate that layout and hand the root to bind. bind looks up the sixteen ids in a
 * fixed order and either builds the holder or throws with the name of the first missing id.
 * Because the constructor is private and is called only after every lookup succeeds, every public
 * field of an instance is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentWithdrawSuccessLayoutBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns, and all sixteen public fields are looked up beneath it.
   * The type is NestedScrollView, so getRoot hands back the scroll container itself, not its inner
   * child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView completeWithdraw;

  @NonNull
  public final TextView completeWithdrawTitle;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id, and callers get
   * only the View API through this field.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final ImageView initiateWithdraw;

  @NonNull
  public final TextView initiateWithdrawTitle;

  @NonNull
  public final ImageView reviewWithdraw;

  @NonNull
  public final TextView reviewWithdrawTitle;

  @NonNull
  public final TextView withdrawAccountTitle;

  @NonNull
  public final Button withdrawDoneBtn;

  @NonNull
  public final TextView withdrawMoneyTitle;

  @NonNull
  public final TextView withdrawMoneyView;

  @NonNull
  public final TextView withdrawPhotonTitle;

  @NonNull
  public final TextView withdrawPhotonView;

  @NonNull
  public final TextView withdrawSucceedAccount;

  @NonNull
  public final TextView withdrawType;

  @NonNull
  public final TextView withdrawTypeTitle;

  /**
   * The constructor is private, so this holder is built only from bind once all sixteen lookups
   * have returned non-null views.
   */
  private FragmentWithdrawSuccessLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView completeWithdraw, @NonNull TextView completeWithdrawTitle,
      @NonNull View emptyLine, @NonNull ImageView initiateWithdraw,
      @NonNull TextView initiateWithdrawTitle, @NonNull ImageView reviewWithdraw,
      @NonNull TextView reviewWithdrawTitle, @NonNull TextView withdrawAccountTitle,
      @NonNull Button withdrawDoneBtn, @NonNull TextView withdrawMoneyTitle,
      @NonNull TextView withdrawMoneyView, @NonNull TextView withdrawPhotonTitle,
      @NonNull TextView withdrawPhotonView, @NonNull TextView withdrawSucceedAccount,
      @NonNull TextView withdrawType, @NonNull TextView withdrawTypeTitle) {
    this.rootView = rootView;
    this.completeWithdraw = completeWithdraw;
    this.completeWithdrawTitle = completeWithdrawTitle;
    this.emptyLine = emptyLine;
    this.initiateWithdraw = initiateWithdraw;
    this.initiateWithdrawTitle = initiateWithdrawTitle;
    this.reviewWithdraw = reviewWithdraw;
    this.reviewWithdrawTitle = reviewWithdrawTitle;
    this.withdrawAccountTitle = withdrawAccountTitle;
    this.withdrawDoneBtn = withdrawDoneBtn;
    this.withdrawMoneyTitle = withdrawMoneyTitle;
    this.withdrawMoneyView = withdrawMoneyView;
    this.withdrawPhotonTitle = withdrawPhotonTitle;
    this.withdrawPhotonView = withdrawPhotonView;
    this.withdrawSucceedAccount = withdrawSucceedAccount;
    this.withdrawType = withdrawType;
    this.withdrawTypeTitle = withdrawTypeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout params and is not attached
    // anywhere when bind runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params during inflation. The explicit
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws a NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.fragment_withdraw_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawSuccessLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. For example, if the root lacks
    // R.id.review_withdraw, the first five lookups succeed, id ends as that sixth id, and the
    // remaining ten lookups never run.
    missingId: {
      id = R.id.complete_withdraw;
      ImageView completeWithdraw = rootView.findViewById(id);
      if (completeWithdraw == null) {
        break missingId;
      }

      id = R.id.complete_withdraw_title;
      TextView completeWithdrawTitle = rootView.findViewById(id);
      if (completeWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.empty_line;
      // Stored as a plain View, so any view class found under this id passes the null check.
      View emptyLine = rootView.findViewById(id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.initiate_withdraw;
      ImageView initiateWithdraw = rootView.findViewById(id);
      if (initiateWithdraw == null) {
        break missingId;
      }

      id = R.id.initiate_withdraw_title;
      TextView initiateWithdrawTitle = rootView.findViewById(id);
      if (initiateWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.review_withdraw;
      ImageView reviewWithdraw = rootView.findViewById(id);
      if (reviewWithdraw == null) {
        break missingId;
      }

      id = R.id.review_withdraw_title;
      TextView reviewWithdrawTitle = rootView.findViewById(id);
      if (reviewWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_account_title;
      TextView withdrawAccountTitle = rootView.findViewById(id);
      if (withdrawAccountTitle == null) {
        break missingId;
      }

      // Several ids here come from com.valvarel.pixbe.R instead of the package R; each must match
      // the id actually used in the layout or the lookup returns null and bind throws.
      id = com.valvarel.pixbe.R.id.withdraw_done_btn;
      Button withdrawDoneBtn = rootView.findViewById(id);
      if (withdrawDoneBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_money_title;
      TextView withdrawMoneyTitle = rootView.findViewById(id);
      if (withdrawMoneyTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.withdraw_money_view;
      TextView withdrawMoneyView = rootView.findViewById(id);
      if (withdrawMoneyView == null) {
        break missingId;
      }

      id = R.id.withdraw_photon_title;
      TextView withdrawPhotonTitle = rootView.findViewById(id);
      if (withdrawPhotonTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_photon_view;
      TextView withdrawPhotonView = rootView.findViewById(id);
      if (withdrawPhotonView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.withdraw_succeed_account;
      TextView withdrawSucceedAccount = rootView.findViewById(id);
      if (withdrawSucceedAccount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.withdraw_type;
      TextView withdrawType = rootView.findViewById(id);
      if (withdrawType == null) {
        break missingId;
      }

      id = R.id.withdraw_type_title;
      TextView withdrawTypeTitle = rootView.findViewById(id);
      if (withdrawTypeTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup has succeeded. A root of any
      // other type throws ClassCastException here instead of reaching the missing-view message.
      return new FragmentWithdrawSuccessLayoutBinding((NestedScrollView) rootView, completeWithdraw,
          completeWithdrawTitle, emptyLine, initiateWithdraw, initiateWithdrawTitle, reviewWithdraw,
          reviewWithdrawTitle, withdrawAccountTitle, withdrawDoneBtn, withdrawMoneyTitle,
          withdrawMoneyView, withdrawPhotonTitle, withdrawPhotonView, withdrawSucceedAccount,
          withdrawType, withdrawTypeTitle);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view, the
    // first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
