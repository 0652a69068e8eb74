/*
 * Holds the two TextViews of the item_income_profile layout under a LinearLayout root; inflate
 * builds the views and bind resolves them, throwing with the first absent id if either is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemIncomeProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView transitionCount;

  private ItemIncomeProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView totalMoney,
      @NonNull TextView transitionCount) {
    this.rootView = rootView;
    this.totalMoney = totalMoney;
    this.transitionCount = transitionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_income_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeProfileBinding bind(@NonNull View rootView) {
    // If total_money is missing, the block exits before transition_count is searched, so the
    // thrown message names the first absent view in this order.
    int id;
    missingId: {
      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(R.id.total_money);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.transition_count;
      TextView transitionCount = rootView.findViewById(R.id.transition_count);
      if (transitionCount == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemIncomeProfileBinding((LinearLayout) rootView, totalMoney, transitionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
