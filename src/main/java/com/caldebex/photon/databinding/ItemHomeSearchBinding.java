/*
 * Inflates or wraps item_home_search, a ConstraintLayout root holding one TextView. The inflate
 * overloads create the view tree, attach it on request and pass it to bind. bind resolves
 * tv_home_search and builds the holder, or throws an exception naming that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeSearch;

  /**
   * Private constructor; bind supplies both arguments only after the lookup has found the
   * TextView.
   */
  private ItemHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeSearch) {
    this.rootView = rootView;
    this.tvHomeSearch = tvHomeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: a detached item without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_home_search;
      TextView tvHomeSearch = rootView.findViewById(id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view given to bind is not itself a
      // ConstraintLayout.
      return new ItemHomeSearchBinding((ConstraintLayout) rootView, tvHomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
