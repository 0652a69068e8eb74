/*
 * Wraps a selected-group row from the item_selected_group layout: a FrameLayout root holding one
 * TextView. Either inflate overload builds the row and hands it to bind. bind fetches the text
 * view by id and returns the holder, or throws a NullPointerException naming the id if the view is
 * absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSelectedGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.seleectText, so the layout's id must keep this exact spelling for bind to
   * succeed.
   */
  @NonNull
  public final TextView seleectText;

  private ItemSelectedGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView seleectText) {
    this.rootView = rootView;
    this.seleectText = seleectText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row rather than parent.
    View root = inflater.inflate(R.layout.item_selected_group, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.seleectText;
      TextView seleectText = rootView.findViewById(id);
      if (seleectText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSelectedGroupBinding((FrameLayout) rootView, seleectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
