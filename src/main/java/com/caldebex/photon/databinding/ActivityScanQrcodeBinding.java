/*
 * Collects typed references to the views of the activity_scan_qrcode layout: two text buttons, a
 * camera preview, a graphic overlay, a viewfinder, and a toolbar with its title. inflate builds
 * the tree and calls bind, which confirms that all seven views exist, in declaration order, before
 * the private constructor stores them. A missing view aborts with a NullPointerException naming
 * its resource, and a root that is not a RelativeLayout fails the cast. A returned instance
 * therefore has every field set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.ViewfinderView;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMyQrcode;

  @NonNull
  public final TextView btnNextStep;

  /**
   * The preview, overlay and viewfinder types come from the com.kathline.barcode library; this
   * class only holds references to them.
   */
  @NonNull
  public final CameraSourcePreview cameraPreView;

  @NonNull
  public final GraphicOverlay overlayview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewfinderView viewmfinderview;

  private ActivityScanQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMyQrcode, @NonNull TextView btnNextStep,
      @NonNull CameraSourcePreview cameraPreView, @NonNull GraphicOverlay overlayview,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewfinderView viewmfinderview) {
    this.rootView = rootView;
    this.btnMyQrcode = btnMyQrcode;
    this.btnNextStep = btnNextStep;
    this.cameraPreView = cameraPreView;
    this.overlayview = overlayview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewmfinderview = viewmfinderview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflation only borrows the parent's layout params. The addView below
    // performs the single attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookup order decides which id the error reports. With both toolbar and toolbar_title absent,
    // id is left at toolbar because the search stops at the first null.
    missingId: {
      id = R.id.btn_my_qrcode;
      TextView btnMyQrcode = rootView.findViewById(R.id.btn_my_qrcode);
      if (btnMyQrcode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_next_step;
      TextView btnNextStep = rootView.findViewById(com.valvarel.pixbe.R.id.btn_next_step);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.camera_pre_view;
      CameraSourcePreview cameraPreView = rootView.findViewById(R.id.camera_pre_view);
      if (cameraPreView == null) {
        break missingId;
      }

      id = R.id.overlayview;
      GraphicOverlay overlayview = rootView.findViewById(R.id.overlayview);
      if (overlayview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewmfinderview;
      ViewfinderView viewmfinderview = rootView.findViewById(R.id.viewmfinderview);
      if (viewmfinderview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a RelativeLayout root.
      return new ActivityScanQrcodeBinding((RelativeLayout) rootView, btnMyQrcode, btnNextStep,
          cameraPreView, overlayview, toolbar, toolbarTitle, viewmfinderview);
    }
    // getResourceName turns the stored id into package:type/name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
