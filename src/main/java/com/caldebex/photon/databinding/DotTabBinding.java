/*
 * Binds the dot_tab layout: bind finds a dot view and a title TextView under a ConstraintLayout
 * root, and inflate supplies that root by inflating the layout first.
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

public final class DotTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever widget type the layout uses at dot_tab_dot satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View dotTabDot;

  @NonNull
  public final TextView dotTabTitle;

  private DotTabBinding(@NonNull ConstraintLayout rootView, @NonNull View dotTabDot,
      @NonNull TextView dotTabTitle) {
    this.rootView = rootView;
    this.dotTabDot = dotTabDot;
    this.dotTabTitle = dotTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params; attaching is separate and needs a non-null parent.
    View root = inflater.inflate(R.layout.dot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // dot_tab_dot is checked first, so if both views are missing only its name is reported.
      id = R.id.dot_tab_dot;
      View dotTabDot = rootView.findViewById(id);
      if (dotTabDot == null) {
        break missingId;
      }

      id = R.id.dot_tab_title;
      TextView dotTabTitle = rootView.findViewById(id);
      if (dotTabTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; other types throw ClassCastException.
      return new DotTabBinding((ConstraintLayout) rootView, dotTabDot, dotTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
