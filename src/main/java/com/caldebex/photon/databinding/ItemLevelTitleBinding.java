/*
 * Holds the two TextViews of item_level_title under a LinearLayout root; inflate builds the tree
 * and bind resolves both views, throwing with the resource name of the first missing one.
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

public final class ItemLevelTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLevelSub;

  @NonNull
  public final TextView itemLevelTitle;

  private ItemLevelTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLevelSub,
      @NonNull TextView itemLevelTitle) {
    this.rootView = rootView;
    this.itemLevelSub = itemLevelSub;
    this.itemLevelTitle = itemLevelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated without a parent has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_level_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelTitleBinding bind(@NonNull View rootView) {
    // Records the id being searched; if item_level_sub is missing, the break leaves its id here
    // and item_level_title is not searched.
    int id;
    missingId: {
      id = R.id.item_level_sub;
      TextView itemLevelSub = rootView.findViewById(R.id.item_level_sub);
      if (itemLevelSub == null) {
        break missingId;
      }

      id = R.id.item_level_title;
      TextView itemLevelTitle = rootView.findViewById(R.id.item_level_title);
      if (itemLevelTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both views are found.
      return new ItemLevelTitleBinding((LinearLayout) rootView, itemLevelSub, itemLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
