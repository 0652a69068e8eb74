/*
 * Holds typed references to a layout with a FrameLayout root that contains one included
 * sub-layout. bind finds the included view by id and passes it to ErrorNetWorkCommonBinding.bind,
 * then stores the result. Callers therefore reach the included layout's views through
 * networkErrorLayout. Both inflate overloads end in bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class GroupsDetailErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object, not a View: it is built from the view found under
   * R.id.network_error_layout.
   */
  @NonNull
  public final ErrorNetWorkCommonBinding networkErrorLayout;

  private GroupsDetailErrorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorNetWorkCommonBinding networkErrorLayout) {
    this.rootView = rootView;
    this.networkErrorLayout = networkErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsDetailErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsDetailErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.groups_detail_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsDetailErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.network_error_layout;
      // Looked up as a plain View, because the found view is passed on to the nested bind rather
      // than stored directly.
      View networkErrorLayout = rootView.findViewById(id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null from this method.
      // Anything it throws propagates out of this bind unchanged.
      ErrorNetWorkCommonBinding binding_networkErrorLayout = ErrorNetWorkCommonBinding.bind(networkErrorLayout);

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new GroupsDetailErrorLayoutBinding((FrameLayout) rootView, binding_networkErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
