/*
 * Binds the item_income_withdraw layout: a RelativeLayout root holding an ImageView, a
 * LinearLayout and four TextViews. inflate builds the tree, adds it to the parent only when asked,
 * and delegates to bind. bind searches for each child by id and returns a binding only when all
 * six are found; otherwise it throws with the name of the first missing one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemIncomeWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemIncomeWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llRight, @NonNull TextView money, @NonNull TextView status,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.llRight = llRight;
    this.money = money;
    this.status = status;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the view is added by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_income_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeWithdrawBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block names the view that failed; if
    // tv_time is absent, id holds tv_time and tv_title is never searched.
    int id;
    missingId: {
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(com.jess.arms.R.id.image);
      if (image == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so ll_right may sit at any depth; its
      // id comes from this app's R while most others come from another R class.
      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.money;
      TextView money = rootView.findViewById(com.valvarel.pixbe.R.id.money);
      if (money == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.status;
      TextView status = rootView.findViewById(com.valvarel.pixbe.R.id.status);
      if (status == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(com.valvarel.pixbe.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds.
      return new ItemIncomeWithdrawBinding((RelativeLayout) rootView, image, llRight, money, status,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
