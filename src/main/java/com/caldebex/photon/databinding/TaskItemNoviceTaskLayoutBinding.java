/*
 * Binds a task row with a LinearLayout root to its five child views: two images, a title, a unit
 * text and a status button. inflate creates the view from R.layout.task_item_novice_task_layout
 * and delegates to bind, which looks up each child by id in a fixed order. The first child that is
 * not found stops the lookups and raises a NullPointerException naming that id's resource. The
 * binding is built only when all five are present.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class TaskItemNoviceTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotTaskView;

  @NonNull
  public final ImageView taskImageView;

  @NonNull
  public final TextView taskPixtUnitView;

  @NonNull
  public final Button taskStatusBtn;

  @NonNull
  public final TextView taskTitleView;

  private TaskItemNoviceTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotTaskView, @NonNull ImageView taskImageView,
      @NonNull TextView taskPixtUnitView, @NonNull Button taskStatusBtn,
      @NonNull TextView taskTitleView) {
    this.rootView = rootView;
    this.hotTaskView = hotTaskView;
    this.taskImageView = taskImageView;
    this.taskPixtUnitView = taskPixtUnitView;
    this.taskStatusBtn = taskStatusBtn;
    this.taskTitleView = taskTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemNoviceTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemNoviceTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit that
    // parent; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_novice_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemNoviceTaskLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor and goes to the exception below,
    // with id still holding the failed lookup. For example, if task_image_view is missing,
    // hot_task_view has already been found and id names task_image_view.
    missingId: {
      id = R.id.hot_task_view;
      ImageView hotTaskView = rootView.findViewById(id);
      if (hotTaskView == null) {
        break missingId;
      }

      id = R.id.task_image_view;
      ImageView taskImageView = rootView.findViewById(id);
      if (taskImageView == null) {
        break missingId;
      }

      id = R.id.task_pixt_unit_view;
      TextView taskPixtUnitView = rootView.findViewById(id);
      if (taskPixtUnitView == null) {
        break missingId;
      }

      id = R.id.task_status_btn;
      Button taskStatusBtn = rootView.findViewById(id);
      if (taskStatusBtn == null) {
        break missingId;
      }

      id = R.id.task_title_view;
      TextView taskTitleView = rootView.findViewById(id);
      if (taskTitleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaskItemNoviceTaskLayoutBinding((LinearLayout) rootView, hotTaskView,
          taskImageView, taskPixtUnitView, taskStatusBtn, taskTitleView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
