/*
 * Gives typed access to a layout whose root is a RatioFrameLayout and that exposes no child views.
 * inflate builds the view from R.layout.task_item_header_layout, optionally adds it to a parent,
 * and passes it to bind, which rejects null and casts the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class TaskItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  private TaskItemHeaderLayoutBinding(@NonNull RatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemHeaderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new TaskItemHeaderLayoutBinding((RatioFrameLayout) rootView);
  }
}
