/*
 * Binds the item_group_post_ad layout: a FrameLayout root and one required ImageView. inflate
 * creates the tree and passes it to bind, which throws naming the image id if that view is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGroupPostAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGroupPostAdImg;

  private ItemGroupPostAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGroupPostAdImg) {
    this.rootView = rootView;
    this.itemGroupPostAdImg = itemGroupPostAdImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPostAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params and addView does the
    // attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPostAdBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the labeled block has one exit: a missing image breaks out with id set
    // to item_group_post_ad_img, which is reported below.
    missingId: {
      id = R.id.item_group_post_ad_img;
      ImageView itemGroupPostAdImg = rootView.findViewById(id);
      if (itemGroupPostAdImg == null) {
        break missingId;
      }

      return new ItemGroupPostAdBinding((FrameLayout) rootView, itemGroupPostAdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
