/*
 * Gives typed access to the task center layout's list and its refresh wrapper, both found under a
 * LinearLayout root. Inflating builds the layout and passes the root to bind. bind returns an
 * instance only when both lookups succeed and otherwise throws with the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskCenterList;

  @NonNull
  public final PixSwipeRefreshLayout taskCenterRefresh;

  /**
   * The constructor is private, so every instance comes from bind with both views already checked
   * for null.
   */
  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taskCenterList, @NonNull PixSwipeRefreshLayout taskCenterRefresh) {
    this.rootView = rootView;
    this.taskCenterList = taskCenterList;
    this.taskCenterRefresh = taskCenterRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because attaching through the inflater would return the parent,
    // not the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, so the throw below runs with id set to the view
    // that was missing.
    missingId: {
      id = com.valvarel.pixbe.R.id.task_center_list;
      RecyclerView taskCenterList = rootView.findViewById(id);
      if (taskCenterList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.task_center_refresh;
      PixSwipeRefreshLayout taskCenterRefresh = rootView.findViewById(id);
      if (taskCenterRefresh == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, taskCenterList,
          taskCenterRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
