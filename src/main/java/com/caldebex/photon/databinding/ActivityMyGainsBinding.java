/*
 * Binds the activity_my_gains layout. Its LinearLayout root holds nine children: six TextViews, an
 * ImageView, a FrameLayout and a MultiStateView. The inflate overloads create the root without
 * attaching it during inflation and then call bind. bind resolves each child in field order,
 * returning a binding only when all nine exist. Otherwise it throws a NullPointerException naming
 * the first id that came back null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityMyGainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * All six TextView fields share one type, so the compiler cannot catch them being swapped in the
   * constructor call.
   */
  @NonNull
  public final TextView canWathdrawBalance;

  @NonNull
  public final TextView canWathdrawBalanceNum;

  @NonNull
  public final TextView cantWathdrawBalance;

  @NonNull
  public final TextView cantWathdrawBalanceNum;

  @NonNull
  public final TextView cashWithdrawal;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final FrameLayout fmMoney;

  @NonNull
  public final MultiStateView stateView;

  /**
   * Private: bind is the only caller, and it passes views only after each passed its null check.
   */
  private ActivityMyGainsBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView canWathdrawBalance, @NonNull TextView canWathdrawBalanceNum,
      @NonNull TextView cantWathdrawBalance, @NonNull TextView cantWathdrawBalanceNum,
      @NonNull TextView cashWithdrawal, @NonNull ImageView faq, @NonNull FrameLayout fmMoney,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.balance = balance;
    this.canWathdrawBalance = canWathdrawBalance;
    this.canWathdrawBalanceNum = canWathdrawBalanceNum;
    this.cantWathdrawBalance = cantWathdrawBalance;
    this.cantWathdrawBalanceNum = cantWathdrawBalanceNum;
    this.cashWithdrawal = cashWithdrawal;
    this.faq = faq;
    this.fmMoney = fmMoney;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Adding the root to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params. The inflate result stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_my_gains, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws before bind is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGainsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight to the throw below with id set.
      // Example: if balance is absent, id becomes balance's id and none of the other eight views
      // are searched.
      TextView balance = rootView.findViewById(com.valvarel.pixbe.R.id.balance);
      if (balance == null) {
        id = com.valvarel.pixbe.R.id.balance;
        break missingId;
      }
      // can_wathdraw_balance and cant_wathdraw_balance come from com.caldebex.photon.R while
      // their _num partners come from com.valvarel.pixbe.R; each lookup must match the id class
      // the layout actually uses.
      TextView canWathdrawBalance = rootView.findViewById(R.id.can_wathdraw_balance);
      if (canWathdrawBalance == null) {
        id = R.id.can_wathdraw_balance;
        break missingId;
      }
      TextView canWathdrawBalanceNum = rootView.findViewById(com.valvarel.pixbe.R.id.can_wathdraw_balance_num);
      if (canWathdrawBalanceNum == null) {
        id = com.valvarel.pixbe.R.id.can_wathdraw_balance_num;
        break missingId;
      }
      TextView cantWathdrawBalance = rootView.findViewById(R.id.cant_wathdraw_balance);
      if (cantWathdrawBalance == null) {
        id = R.id.cant_wathdraw_balance;
        break missingId;
      }
      TextView cantWathdrawBalanceNum = rootView.findViewById(com.valvarel.pixbe.R.id.cant_wathdraw_balance_num);
      if (cantWathdrawBalanceNum == null) {
        id = com.valvarel.pixbe.R.id.cant_wathdraw_balance_num;
        break missingId;
      }
      TextView cashWithdrawal = rootView.findViewById(com.valvarel.pixbe.R.id.cash_withdrawal);
      if (cashWithdrawal == null) {
        id = com.valvarel.pixbe.R.id.cash_withdrawal;
        break missingId;
      }
      ImageView faq = rootView.findViewById(com.valvarel.pixbe.R.id.faq);
      if (faq == null) {
        id = com.valvarel.pixbe.R.id.faq;
        break missingId;
      }
      // fmMoney also comes from com.caldebex.photon.R, unlike the neighbouring ids from
      // com.valvarel.pixbe.R.
      FrameLayout fmMoney = rootView.findViewById(R.id.fm_money);
      if (fmMoney == null) {
        id = R.id.fm_money;
        break missingId;
      }
      // stateView is checked last, so its absence is reported only when all eight earlier lookups
      // succeeded.
      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        id = com.valvarel.pixbe.R.id.state_view;
        break missingId;
      }
      // Argument order must track the constructor's parameter order exactly, since the
      // cash-related TextViews are interchangeable by type.
      return new ActivityMyGainsBinding((LinearLayout) rootView, balance, canWathdrawBalance,
          canWathdrawBalanceNum, cantWathdrawBalance, cantWathdrawBalanceNum, cashWithdrawal, faq,
          fmMoney, stateView);
    }
    // getResourceName maps the recorded int id back to its full resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
