/*
 * Wraps a layout whose root is a FrameLayout containing a CameraView and two buttons, and exposes
 * them as typed fields. Inflating builds the layout and passes the root to bind. bind looks up the
 * camera and then each button in turn, and returns an instance only when all three are found;
 * otherwise it throws naming the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.cameraview.CameraView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView testCamera;

  @NonNull
  public final Button testCameraBtn;

  @NonNull
  public final Button testCameraSwitch;

  /**
   * Private, so every instance comes from bind, which checks each argument for null beforehand.
   */
  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull CameraView testCamera,
      @NonNull Button testCameraBtn, @NonNull Button testCameraSwitch) {
    this.rootView = rootView;
    this.testCamera = testCamera;
    this.testCameraBtn = testCameraBtn;
    this.testCameraSwitch = testCameraSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind then casts to
    // FrameLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labelled block skips the return, leaving id at the lookup that failed.
    missingId: {
      id = com.valvarel.pixbe.R.id.test_camera;
      CameraView testCamera = rootView.findViewById(id);
      if (testCamera == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.test_camera_btn;
      Button testCameraBtn = rootView.findViewById(id);
      if (testCameraBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.test_camera_switch;
      Button testCameraSwitch = rootView.findViewById(id);
      if (testCameraSwitch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all three views are found; a root of another
      // type throws ClassCastException here.
      return new ActivityTestBinding((FrameLayout) rootView, testCamera, testCameraBtn,
          testCameraSwitch);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
