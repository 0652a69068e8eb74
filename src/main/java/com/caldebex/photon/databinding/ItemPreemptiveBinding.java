/*
 * Holds the five required views of item_preemptive, four TextViews and a LinearLayout, under a
 * RelativeLayout root. The inflate overloads create the layout and defer to bind. bind checks each
 * id in declaration order and reports the first missing one by its resource name. The references
 * never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPreemptiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView goUse;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout tagLayout;

  private ItemPreemptiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView goUse, @NonNull TextView labelView, @NonNull TextView nameLabel,
      @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.date = date;
    this.goUse = goUse;
    this.labelView = labelView;
    this.nameLabel = nameLabel;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreemptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreemptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters at this step. It is added to separately, and only
    // when attachToParent is true, which also requires it to be non-null.
    View root = inflater.inflate(R.layout.item_preemptive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreemptiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If date is the view missing, id holds R.id.date when the break runs, none of the other four
    // lookups happen, and the message names date.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.go_use;
      TextView goUse = rootView.findViewById(id);
      if (goUse == null) {
        break missingId;
      }

      // The R.id constants must be spelled exactly as in the layout, which mixes forms such as
      // go_use and labelView. Renaming an id in the layout means changing the matching constant
      // here.
      id = R.id.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Four of these arguments are TextViews, so the compiler would not catch two of them passed
      // in the wrong order. The order must follow the constructor's parameter list.
      return new ItemPreemptiveBinding((RelativeLayout) rootView, date, goUse, labelView, nameLabel,
          tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
