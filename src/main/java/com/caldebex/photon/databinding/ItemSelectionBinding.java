/*
 * Binds a selection item from the item_selection layout, whose LinearLayout root also serves as
 * itemSelectionLayout, plus one TextView. inflate creates the row and calls bind. bind resolves
 * the text view by id and returns the holder, or throws naming the missing id. The exposed layout
 * field lets callers reach the root by that name as well as through getRoot.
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

public final class ItemSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSelectionLayout;

  @NonNull
  public final TextView itemSelectionTv;

  private ItemSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSelectionLayout, @NonNull TextView itemSelectionTv) {
    this.rootView = rootView;
    this.itemSelectionLayout = itemSelectionLayout;
    this.itemSelectionTv = itemSelectionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself. Attaching follows only when requested.
    View root = inflater.inflate(R.layout.item_selection, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // This is a cast of the root itself, not a child lookup, so itemSelectionLayout and rootView
      // are the same object. A root that is not a LinearLayout throws ClassCastException before
      // the text view is searched.
      LinearLayout itemSelectionLayout = (LinearLayout) rootView;

      id = R.id.item_selection_tv;
      TextView itemSelectionTv = rootView.findViewById(id);
      if (itemSelectionTv == null) {
        break missingId;
      }

      return new ItemSelectionBinding((LinearLayout) rootView, itemSelectionLayout,
          itemSelectionTv);
    }
    // Only item_selection_tv can be missing, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
