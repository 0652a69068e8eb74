/*
 * Wraps item_recommend_user, whose LinearLayout root holds a RecyclerView, a TextView and a
 * RelativeLayout group. inflate builds the tree from the layout resource and delegates to bind.
 * bind needs all three ids to be present beneath the root and returns a holder whose fields are
 * set once in the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding sets no adapter or layout manager on it and only holds the reference.
   */
  @NonNull
  public final RecyclerView rvRecommendUser;

  @NonNull
  public final TextView tvMoreUser;

  @NonNull
  public final RelativeLayout userActiveGroupTitleView;

  private ItemRecommendUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendUser, @NonNull TextView tvMoreUser,
      @NonNull RelativeLayout userActiveGroupTitleView) {
    this.rootView = rootView;
    this.rvRecommendUser = rvRecommendUser;
    this.tvMoreUser = tvMoreUser;
    this.userActiveGroupTitleView = userActiveGroupTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is given, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; addView below does the attaching when
    // asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_recommend_user;
      // Checked first, so when several views are missing the error names rv_recommend_user.
      RecyclerView rvRecommendUser = rootView.findViewById(id);
      if (rvRecommendUser == null) {
        break missingId;
      }

      id = R.id.tv_more_user;
      TextView tvMoreUser = rootView.findViewById(id);
      if (tvMoreUser == null) {
        break missingId;
      }

      id = R.id.user_active_group_title_view;
      RelativeLayout userActiveGroupTitleView = rootView.findViewById(id);
      if (userActiveGroupTitleView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ItemRecommendUserBinding((LinearLayout) rootView, rvRecommendUser, tvMoreUser,
          userActiveGroupTitleView);
    }
    // Only a break reaches here, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
