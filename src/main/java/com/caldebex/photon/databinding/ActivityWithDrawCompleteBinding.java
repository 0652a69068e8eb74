/*
 * Binds the withdrawal-complete layout to typed fields so callers need no lookups of their own.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind finds each child view by id and builds the binding through the private constructor
 * only once every lookup has succeeded. Callers then read the views through the public final
 * fields and reach the root through getRoot. The ids come from two different R classes, so each
 * one must match the id written in the inflated layout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once and
 * refers to a view inside the tree returned by getRoot.
 */
public final class ActivityWithDrawCompleteBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeWithdraw;

  @NonNull
  public final TextView completeWithdrawTitle;

  @NonNull
  public final TextView createTime;

  /**
   * This field is declared as a plain View, so any view class placed at empty_line passes the
   * lookup.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final ImageView initiateWithdraw;

  @NonNull
  public final TextView initiateWithdrawTitle;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final ImageView reviewWithdraw;

  @NonNull
  public final TextView reviewWithdrawTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView withdrawAccountTitle;

  /**
   * This is the only Button here. If the view at withdraw_done_btn is not a Button or a subclass
   * of it, bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final Button withdrawDoneBtn;

  @NonNull
  public final TextView withdrawMoneyTitle;

  @NonNull
  public final TextView withdrawMoneyView;

  @NonNull
  public final TextView withdrawSucceedAccount;

  @NonNull
  public final TextView withdrawType;

  @NonNull
  public final TextView withdrawTypeTitle;

  private ActivityWithDrawCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeWithdraw, @NonNull TextView completeWithdrawTitle,
      @NonNull TextView createTime, @NonNull View emptyLine, @NonNull ImageView initiateWithdraw,
      @NonNull TextView initiateWithdrawTitle, @NonNull TextView order, @NonNull TextView orderNum,
      @NonNull ImageView reviewWithdraw, @NonNull TextView reviewWithdrawTitle,
      @NonNull TextView tvTime, @NonNull TextView withdrawAccountTitle,
      @NonNull Button withdrawDoneBtn, @NonNull TextView withdrawMoneyTitle,
      @NonNull TextView withdrawMoneyView, @NonNull TextView withdrawSucceedAccount,
      @NonNull TextView withdrawType, @NonNull TextView withdrawTypeTitle) {
    this.rootView = rootView;
    this.completeWithdraw = completeWithdraw;
    this.completeWithdrawTitle = completeWithdrawTitle;
    this.createTime = createTime;
    this.emptyLine = emptyLine;
    this.initiateWithdraw = initiateWithdraw;
    this.initiateWithdrawTitle = initiateWithdrawTitle;
    this.order = order;
    this.orderNum = orderNum;
    this.reviewWithdraw = reviewWithdraw;
    this.reviewWithdrawTitle = reviewWithdrawTitle;
    this.tvTime = tvTime;
    this.withdrawAccountTitle = withdrawAccountTitle;
    this.withdrawDoneBtn = withdrawDoneBtn;
    this.withdrawMoneyTitle = withdrawMoneyTitle;
    this.withdrawMoneyView = withdrawMoneyView;
    this.withdrawSucceedAccount = withdrawSucceedAccount;
    this.withdrawType = withdrawType;
    this.withdrawTypeTitle = withdrawTypeTitle;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached anywhere, and LayoutInflater has no parent
    // against which to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // for the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_with_draw_complete, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout file loses any required id, bind throws here, right after inflation, rather
    // than later when a field is used.
    return bind(root);
  }

  /**
   * bind works on any view whose tree holds these ids, not only on trees built by inflate.
   * findViewById searches rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityWithDrawCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first one missing, reports its id.
    int id;
    // Each break skips the constructor call and jumps to the error path after the block. At that
    // point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.complete_withdraw;
      // findViewById's generic result is cast to the declared type. A view with this id but of an
      // unrelated class therefore throws ClassCastException instead of being treated as missing.
      ImageView completeWithdraw = rootView.findViewById(id);
      if (completeWithdraw == null) {
        break missingId;
      }

      id = R.id.complete_withdraw_title;
      TextView completeWithdrawTitle = rootView.findViewById(id);
      if (completeWithdrawTitle == null) {
        break missingId;
      }

      // Some ids come from the com.valvarel.pixbe R class and others from
      // com.caldebex.photon.R; the id found must match the one in the inflated layout.
      id = com.valvarel.pixbe.R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.empty_line;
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

      id = com.valvarel.pixbe.R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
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

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.withdraw_account_title;
      TextView withdrawAccountTitle = rootView.findViewById(id);
      if (withdrawAccountTitle == null) {
        break missingId;
      }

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

      // This is reached only when all eighteen lookups returned a view.
      return new ActivityWithDrawCompleteBinding((LinearLayout) rootView, completeWithdraw,
          completeWithdrawTitle, createTime, emptyLine, initiateWithdraw, initiateWithdrawTitle,
          order, orderNum, reviewWithdraw, reviewWithdrawTitle, tvTime, withdrawAccountTitle,
          withdrawDoneBtn, withdrawMoneyTitle, withdrawMoneyView, withdrawSucceedAccount,
          withdrawType, withdrawTypeTitle);
    }
    // getResourceName returns the package:type/entry form. If order and tv_time are both absent,
    // only order is named, in a message ending in id/order, because tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
