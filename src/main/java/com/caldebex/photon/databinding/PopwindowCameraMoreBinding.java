/*
 * Turns the popwindow_camera_more layout into typed references. The layout has a FrameLayout root
 * holding one SwitchCompat and three CheckedButton children. inflate creates the tree, optionally
 * adds it to a parent, and always hands the root to bind. bind resolves the four ids in order,
 * stops at the first absent one, and reports its resource name in a NullPointerException. Every
 * instance therefore carries four non-null controls. This holds whether it came from inflate or
 * from bind on an existing view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CheckedButton;

public final class PopwindowCameraMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only by casting the bound view. A layout whose top element is not
   * a FrameLayout fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat cameraFeatureAutoSave;

  @NonNull
  public final CheckedButton cameraFeatureDelay;

  @NonNull
  public final CheckedButton cameraFeatureGridLine;

  @NonNull
  public final CheckedButton cameraFeatureTouchTake;

  private PopwindowCameraMoreBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat cameraFeatureAutoSave, @NonNull CheckedButton cameraFeatureDelay,
      @NonNull CheckedButton cameraFeatureGridLine, @NonNull CheckedButton cameraFeatureTouchTake) {
    this.rootView = rootView;
    this.cameraFeatureAutoSave = cameraFeatureAutoSave;
    this.cameraFeatureDelay = cameraFeatureDelay;
    this.cameraFeatureGridLine = cameraFeatureGridLine;
    this.cameraFeatureTouchTake = cameraFeatureTouchTake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCameraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from the parent.
    // Attaching is done explicitly below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popwindow_camera_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCameraMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Setting id before each lookup keeps the code after the block pointing at the failed view.
    // For example, if the auto-save switch and the delay button exist but camera_feature_grid_line
    // does not, the break leaves id at R.id.camera_feature_grid_line.
    missingId: {
      id = R.id.camera_feature_auto_save;
      // The result is cast on assignment, so a view with this id that is not a SwitchCompat throws
      // ClassCastException rather than taking the break.
      SwitchCompat cameraFeatureAutoSave = rootView.findViewById(id);
      if (cameraFeatureAutoSave == null) {
        break missingId;
      }

      id = R.id.camera_feature_delay;
      // The declared type here is CheckedButton, so the layout must use that exact class, or a
      // subclass of it, for camera_feature_delay.
      CheckedButton cameraFeatureDelay = rootView.findViewById(id);
      if (cameraFeatureDelay == null) {
        break missingId;
      }

      id = R.id.camera_feature_grid_line;
      CheckedButton cameraFeatureGridLine = rootView.findViewById(id);
      if (cameraFeatureGridLine == null) {
        break missingId;
      }

      id = R.id.camera_feature_touch_take;
      CheckedButton cameraFeatureTouchTake = rootView.findViewById(id);
      if (cameraFeatureTouchTake == null) {
        break missingId;
      }

      // Reached only when all four controls were found.
      return new PopwindowCameraMoreBinding((FrameLayout) rootView, cameraFeatureAutoSave,
          cameraFeatureDelay, cameraFeatureGridLine, cameraFeatureTouchTake);
    }
    // getResourceName maps the integer id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
