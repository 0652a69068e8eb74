/*
 * Gives typed access to a layout whose root is a single TextView. inflate creates that view from
 * R.layout.task_item_category_layout and always passes it to bind. bind casts the root and stores
 * the same object in both rootView and taskCategoryTitle.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class TaskItemCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView taskCategoryTitle;

  private TaskItemCategoryLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView taskCategoryTitle) {
    this.rootView = rootView;
    this.taskCategoryTitle = taskCategoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching, so the view is added only once, below; attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.task_item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemCategoryLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title itself, so there is no lookup by id; a root of any other type throws
    // ClassCastException here.
    TextView taskCategoryTitle = (TextView) rootView;

    return new TaskItemCategoryLayoutBinding((TextView) rootView, taskCategoryTitle);
  }
}
