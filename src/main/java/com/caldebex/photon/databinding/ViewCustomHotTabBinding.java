/*
 * Binds the view_custom_hot_tab layout, a FrameLayout holding a dot view and a title text, by id
 * after inflating it. A missing child stops bind with a NullPointerException naming that id.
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

public final class ViewCustomHotTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout under dot_tab_dot is accepted.
   */
  @NonNull
  public final View dotTabDot;

  @NonNull
  public final TextView dotTabTitle;

  private ViewCustomHotTabBinding(@NonNull FrameLayout rootView, @NonNull View dotTabDot,
      @NonNull TextView dotTabTitle) {
    this.rootView = rootView;
    this.dotTabDot = dotTabDot;
    this.dotTabTitle = dotTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomHotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomHotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_hot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomHotTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_tab_dot;
      // There is no cast here, so unlike the title lookup this one cannot throw
      // ClassCastException.
      View dotTabDot = rootView.findViewById(id);
      if (dotTabDot == null) {
        break missingId;
      }

      id = R.id.dot_tab_title;
      TextView dotTabTitle = (TextView) rootView.findViewById(id);
      if (dotTabTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, even when both children were
      // found.
      return new ViewCustomHotTabBinding((FrameLayout) rootView, dotTabDot, dotTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
