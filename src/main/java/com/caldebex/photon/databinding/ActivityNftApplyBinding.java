/*
 * Holds typed references to the three views of the activity_nft_apply layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up each child in
 * turn and either constructs the binding with final fields or throws a NullPointerException naming
 * the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityNftApplyBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView backButton, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nft_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // applyButton and backButton use ids from com.valvarel.pixbe.R, and webviewContainer uses one
    // from com.caldebex.photon.R, so ids from both classes must match views in the inflated
    // layout.
    missingId: {
      id = com.valvarel.pixbe.R.id.applyButton;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all three lookups
      // succeed.
      return new ActivityNftApplyBinding((ConstraintLayout) rootView, applyButton, backButton,
          webviewContainer);
    }
    // Only the first missing id, in the order applyButton, backButton, webviewContainer, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
