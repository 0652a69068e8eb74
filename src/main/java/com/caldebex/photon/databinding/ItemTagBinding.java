/*
 * Holds a tag row from the item_tag layout: an ImageView icon and a TextView label inside a
 * LinearLayout root. Either inflate overload builds the row and delegates to bind. bind looks up
 * the icon and then the label by id. It returns the holder when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTypeIcon;

  @NonNull
  public final TextView itemTypeText;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemTypeIcon,
      @NonNull TextView itemTypeText) {
    this.rootView = rootView;
    this.itemTypeIcon = itemTypeIcon;
    this.itemTypeText = itemTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself. parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.item_type_icon;
      ImageView itemTypeIcon = rootView.findViewById(id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      id = R.id.item_type_text;
      TextView itemTypeText = rootView.findViewById(id);
      if (itemTypeText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ItemTagBinding((LinearLayout) rootView, itemTypeIcon, itemTypeText);
    }
    // If item_type_icon is found but item_type_text is not, id holds item_type_text and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
