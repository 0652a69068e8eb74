/*
 * Binds a gender option row: a RelativeLayout root holding a selector icon and a label. inflate
 * produces the tree, and bind resolves both children by id. bind returns a binding or throws a
 * NullPointerException that names the first id not found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGenderSelectorIcon;

  @NonNull
  public final TextView tvGender;

  private ItemGenderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGenderSelectorIcon, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.ivGenderSelectorIcon = ivGenderSelectorIcon;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off during inflation so the returned view is the row's own root; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // If the icon is found but tv_gender is not, id has moved on to R.id.tv_gender and the break
    // lands at the throw below with that name. If both are missing, only the icon's id is
    // reported.
    missingId: {
      id = R.id.iv_gender_selector_icon;
      ImageView ivGenderSelectorIcon = rootView.findViewById(id);
      if (ivGenderSelectorIcon == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      return new ItemGenderLayoutBinding((RelativeLayout) rootView, ivGenderSelectorIcon, tvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
