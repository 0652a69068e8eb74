/*
 * Binds the contest award title layout: one TextView, contactinfo, inside a FrameLayout root.
 * inflate creates the layout and passes it to bind. bind looks up the single child and returns the
 * binding, or throws with that id's name if the view is absent.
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

public final class ContestAwardTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactinfo;

  private ContestAwardTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView contactinfo) {
    this.rootView = rootView;
    this.contactinfo = contactinfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestAwardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestAwardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_award_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestAwardTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean contactinfo was not found, and id then holds
    // R.id.contactinfo.
    missingId: {
      id = R.id.contactinfo;
      TextView contactinfo = rootView.findViewById(id);
      if (contactinfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContestAwardTitleBinding((FrameLayout) rootView, contactinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
