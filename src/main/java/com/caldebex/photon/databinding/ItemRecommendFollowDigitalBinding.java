/*
 * Holds a typed reference to the single RecyclerView in the item_recommend_follow_digital layout.
 * The inflate overloads build the layout and pass its root to bind, which returns a binding only
 * when that list is found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemRecommendFollowDigitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendDigital;

  private ItemRecommendFollowDigitalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendDigital) {
    this.rootView = rootView;
    this.rvRecommendDigital = rvRecommendDigital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_recommend_follow_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowDigitalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // With a single lookup, any failure here can only report rv_recommend_digital.
    missingId: {
      id = R.id.rv_recommend_digital;
      RecyclerView rvRecommendDigital = rootView.findViewById(id);
      if (rvRecommendDigital == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or the cast throws.
      return new ItemRecommendFollowDigitalBinding((LinearLayout) rootView, rvRecommendDigital);
    }
    // Only reached when the list is not found inside the given view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
