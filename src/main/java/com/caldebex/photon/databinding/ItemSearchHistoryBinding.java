/*
 * Wraps item_search_history, a ConstraintLayout root holding one ImageView and one TextView.
 * inflate builds the tree and hands it to bind, which needs both ids to be present and throws,
 * naming the first missing one, if either is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so the layout's view under tag_description must be an ImageView or
   * bind's cast fails.
   */
  @NonNull
  public final ImageView tagDescription;

  @NonNull
  public final TextView tagName;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagDescription, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagDescription = tagDescription;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent to attach to or to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; parent is used only for layout params, and addView
    // below does the attaching on request.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tag_description;
      ImageView tagDescription = rootView.findViewById(id);
      if (tagDescription == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, tagDescription, tagName);
    }
    // Only a break leads here, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
