/*
 * Binds the item_pop_contest_award layout, a FrameLayout root with one TextView, text. inflate
 * inflates without attaching, adds the root to parent only when asked, and passes it to bind; bind
 * finds the text view or throws a NullPointerException whose message carries the id's resource
 * name.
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
public final class ItemPopContestAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemPopContestAwardBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopContestAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets its layout params apply to the root, while the
    // addView call is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_contest_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopContestAwardBinding bind(@NonNull View rootView) {
    TextView text = rootView.findViewById(androidx.room.R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(androidx.room.R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPopContestAwardBinding((FrameLayout) rootView, text);
  }
}
