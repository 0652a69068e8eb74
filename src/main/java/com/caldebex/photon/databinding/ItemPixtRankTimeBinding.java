/*
 * Binds the item_pixt_rank_time layout, a FrameLayout root holding one TextView named time.
 * inflate inflates without attaching, optionally adds the root to the parent, then hands it to
 * bind, which looks up the text view and throws a NullPointerException carrying the resource name
 * if it is absent.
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

/**
 * A view binding for {@link android.widget.FrameLayout}.
 */
public final class ItemPixtRankTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView time;

  private ItemPixtRankTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPixtRankTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPixtRankTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_pixt_rank_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPixtRankTimeBinding bind(@NonNull View rootView) {
    TextView time = rootView.findViewById(androidx.room.R.id.time);
    if (time == null) {
      String missingId = rootView.getResources().getResourceName(androidx.room.R.id.time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a FrameLayout.
    return new ItemPixtRankTimeBinding((FrameLayout) rootView, time);
  }
}
