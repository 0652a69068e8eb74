/*
 * Wraps the detail screen layout: a LinearLayout root with an included toolbar and a FrameLayout
 * that holds the detail content. inflate builds the tree, and bind finds both views by id,
 * wrapping the toolbar in ToolbarLayoutBinding. If either lookup fails, bind throws with that id's
 * resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view found under appbarLayout. Its child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final FrameLayout detailContainer;

  private ActivityDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull FrameLayout detailContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.detailContainer = detailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Behaves like the single-argument form when parent is null and attachToParent is false; a true
   * flag needs a non-null parent.
   */
  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.detail_container;
      FrameLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      return new ActivityDetailLayoutBinding((LinearLayout) rootView, binding_appbarLayout,
          detailContainer);
    }
    // If appbarLayout is absent, detail_container is never looked up and the error names
    // appbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
