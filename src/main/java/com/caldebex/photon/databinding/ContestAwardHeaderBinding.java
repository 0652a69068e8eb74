/*
 * Binds the contest award header: a timeout TextView and a tv TextView under a LinearLayout root.
 * inflate passes the built layout to bind. bind looks up timeout first, then tv, and throws on the
 * first one absent. R.id.tv is also used by the footer binding, and each lookup only searches
 * under its own root.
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

public final class ContestAwardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final TextView tv;

  private ContestAwardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView timeout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.timeout = timeout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestAwardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestAwardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built from the parent, while attachment is left to addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contest_award_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestAwardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here with id still set to that lookup's value, which the
    // throw then reports.
    missingId: {
      id = R.id.timeout;
      TextView timeout = rootView.findViewById(id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Both fields are TextView, so the argument order here decides which view each field holds.
      return new ContestAwardHeaderBinding((LinearLayout) rootView, timeout, tv);
    }
    // The id is resolved to its package:type/entry name so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
