/*
 * Binds the fragment_home_combition layout. bind exposes its single FrameLayout, home_content,
 * next to the ConstraintLayout root, and inflate feeds the freshly built tree into bind. If
 * home_content is absent, bind throws a NullPointerException naming it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentHomeCombitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeContent;

  private FragmentHomeCombitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeContent) {
    this.rootView = rootView;
    this.homeContent = homeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCombitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCombitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that attaching happens only through addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_combition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCombitionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // The only lookup; if it fails, this id is the one reported.
      id = R.id.home_content;
      FrameLayout homeContent = rootView.findViewById(id);
      if (homeContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeCombitionBinding((ConstraintLayout) rootView, homeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
