/*
 * Holds typed references to the three child views of the item_recommend_group layout: a list, a
 * text and a title row under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind searches for the children in order and builds the binding only when all three exist;
 * otherwise it throws, naming the first id it could not find.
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

public final class ItemRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendGroup;

  @NonNull
  public final TextView tvMoreGroup;

  @NonNull
  public final RelativeLayout userActiveGroupTitleView;

  private ItemRecommendGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendGroup, @NonNull TextView tvMoreGroup,
      @NonNull RelativeLayout userActiveGroupTitleView) {
    this.rootView = rootView;
    this.rvRecommendGroup = rvRecommendGroup;
    this.tvMoreGroup = tvMoreGroup;
    this.userActiveGroupTitleView = userActiveGroupTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGroupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is set before each search, so a break leaves the id of the child that failed.
    missingId: {
      id = R.id.rv_recommend_group;
      RecyclerView rvRecommendGroup = rootView.findViewById(id);
      if (rvRecommendGroup == null) {
        break missingId;
      }

      id = R.id.tv_more_group;
      TextView tvMoreGroup = rootView.findViewById(id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      id = R.id.user_active_group_title_view;
      RelativeLayout userActiveGroupTitleView = rootView.findViewById(id);
      if (userActiveGroupTitleView == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout; any other root type throws ClassCastException.
      return new ItemRecommendGroupBinding((LinearLayout) rootView, rvRecommendGroup, tvMoreGroup,
          userActiveGroupTitleView);
    }
    // The message names only the first missing view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
