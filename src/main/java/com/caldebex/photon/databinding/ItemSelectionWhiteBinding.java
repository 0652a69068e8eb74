/*
 * Holds the title TextView of a white selection row built from the item_selection_white layout
 * under a LinearLayout root. The inflate overloads create the row and delegate to bind. bind looks
 * up the title by id and either returns the holder or throws a NullPointerException naming the id.
 * getRoot returns the same view that was passed to bind.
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

public final class ItemSelectionWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectionWhiteTitle;

  private ItemSelectionWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectionWhiteTitle) {
    this.rootView = rootView;
    this.itemSelectionWhiteTitle = itemSelectionWhiteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row rather than parent because attachToRoot is false. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_selection_white, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionWhiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.item_selection_white_title;
      TextView itemSelectionWhiteTitle = rootView.findViewById(id);
      if (itemSelectionWhiteTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectionWhiteBinding((LinearLayout) rootView, itemSelectionWhiteTitle);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
