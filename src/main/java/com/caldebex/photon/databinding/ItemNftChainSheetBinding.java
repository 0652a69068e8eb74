/*
 * Wraps the item_nft_chain_sheet layout, whose FrameLayout root holds a CheckBox, the divder view,
 * a CircleImageView, two TextViews and a RelativeLayout found under the id rootview. That
 * RelativeLayout field, rootview, is separate from the private root field rootView even though the
 * names differ only in case. getRoot returns the FrameLayout, not rootview. Instances come only
 * from inflate or bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CircleImageView;

public final class ItemNftChainSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divder;

  @NonNull
  public final CircleImageView iconImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rootview;

  private ItemNftChainSheetBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divder, @NonNull CircleImageView iconImageView, @NonNull TextView name,
      @NonNull TextView price, @NonNull RelativeLayout rootview) {
    // rootView is the outer view that was passed to bind. rootview, assigned a few lines below, is
    // whatever the id lookup returned.
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divder = divder;
    this.iconImageView = iconImageView;
    this.name = name;
    this.price = price;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftChainSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftChainSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent is used only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_nft_chain_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftChainSheetBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, the id to report is stored, so a null result breaks out with the right
    // name. Checks run from checkbox to rootview, and the first missing one ends the search.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divder;
      View divder = rootView.findViewById(id);
      if (divder == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      CircleImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rootview;
      // findViewById searches the root itself as well as its descendants, so this returns
      // whichever view carries the rootview id.
      RelativeLayout rootview = rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      // The outer root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemNftChainSheetBinding((FrameLayout) rootView, checkbox, divder, iconImageView,
          name, price, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
