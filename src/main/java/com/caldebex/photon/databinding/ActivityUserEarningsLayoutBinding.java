/*
 * Binds the activity_user_earnings_layout layout, whose root must be a LinearLayout, and exposes
 * its one required child, a PixSwipeRefreshLayout. The inflate overloads build the tree and hand
 * the root to bind, which looks the child up by id and throws a NullPointerException naming that
 * id if it is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityUserEarningsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PixSwipeRefreshLayout earningsListRefreshView;

  private ActivityUserEarningsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PixSwipeRefreshLayout earningsListRefreshView) {
    this.rootView = rootView;
    this.earningsListRefreshView = earningsListRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attaching is left to the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_earnings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEarningsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.earnings_list_refresh_view;
      PixSwipeRefreshLayout earningsListRefreshView = rootView.findViewById(id);
      if (earningsListRefreshView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after the child lookup succeeds.
      return new ActivityUserEarningsLayoutBinding((LinearLayout) rootView,
          earningsListRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
