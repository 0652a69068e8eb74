/*
 * Gives typed access to the two TextViews of the item_work_total_reward layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * total earning view and then the settled status view, and returns a binding only when both exist;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemWorkTotalRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalEarningView;

  @NonNull
  public final TextView workSettledStatusView;

  private ItemWorkTotalRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalEarningView, @NonNull TextView workSettledStatusView) {
    this.rootView = rootView;
    this.totalEarningView = totalEarningView;
    this.workSettledStatusView = workSettledStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTotalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTotalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching; the manual addView below runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_total_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTotalRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order fixes which id is reported: with both views missing, the error names
    // total_earning_view.
    missingId: {
      id = R.id.total_earning_view;
      TextView totalEarningView = rootView.findViewById(id);
      if (totalEarningView == null) {
        break missingId;
      }

      id = R.id.work_settled_status_view;
      TextView workSettledStatusView = rootView.findViewById(id);
      if (workSettledStatusView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // after both lookups have passed.
      return new ItemWorkTotalRewardBinding((LinearLayout) rootView, totalEarningView,
          workSettledStatusView);
    }
    // For example, when only work_settled_status_view is missing, id holds
    // R.id.work_settled_status_view and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
