/*
 * Wraps the item_task_banner layout, whose ConstraintLayout root must contain a banner view with
 * the task_banner_view id. inflate builds the tree, and bind checks for that one child, returning
 * the holder or throwing with the missing id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class ItemTaskBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MZBannerView taskBannerView;

  private ItemTaskBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MZBannerView taskBannerView) {
    this.rootView = rootView;
    this.taskBannerView = taskBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent, if any, only supplies layout params, and addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_banner_view;
      MZBannerView taskBannerView = rootView.findViewById(id);
      if (taskBannerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemTaskBannerBinding((ConstraintLayout) rootView, taskBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
