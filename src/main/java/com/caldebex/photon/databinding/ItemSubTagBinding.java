/*
 * Wraps a sub-tag row from the item_sub_tag layout: one TextView inside a LinearLayout root. The
 * inflate overloads create the row and call bind. bind finds the text view by id and returns the
 * holder, or throws a NullPointerException naming the id if the view is absent.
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

public final class ItemSubTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagView;

  private ItemSubTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagView) {
    this.rootView = rootView;
    this.tvTagView = tvTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the row itself rather than parent.
    View root = inflater.inflate(R.layout.item_sub_tag, parent, false);
    // This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_tag_view;
      TextView tvTagView = rootView.findViewById(id);
      if (tvTagView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSubTagBinding((LinearLayout) rootView, tvTagView);
    }
    // Only tv_tag_view is searched, so id always names it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
