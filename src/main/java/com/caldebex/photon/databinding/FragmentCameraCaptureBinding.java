/*
 * Binds the fragment_camera_capture layout, whose root is a RelativeLayout, to typed fields. Flow
 * follows the same pattern as the other bindings: inflate builds the tree and may attach it, then
 * bind resolves fourteen required IDs in a fixed order. Lookup stops at the first absent view and
 * throws, naming that ID; otherwise the private constructor stores every view in a final field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.MediaRecordButton;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.google.android.cameraview.CameraView;

public final class FragmentCameraCaptureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so the layout's root
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCameraPermission;

  @NonNull
  public final ImageView btnCancelMedia;

  @NonNull
  public final ImageView btnCaptureRatio;

  @NonNull
  public final ImageView btnExitMedia;

  @NonNull
  public final ImageView btnFlashMedia;

  @NonNull
  public final MediaRecordButton btnRecordMedia;

  @NonNull
  public final ImageView btnSceneMedia;

  @NonNull
  public final ImageView btnSureMedia;

  @NonNull
  public final LinearLayout clSquareMask;

  @NonNull
  public final CameraView cvRenderView;

  @NonNull
  public final FrameLayout flImagePreview;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final AspectRatioImageView squareTransparent;

  /**
   * Reached only from bind after all fourteen lookups have succeeded, so no field is ever null.
   */
  private FragmentCameraCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCameraPermission, @NonNull ImageView btnCancelMedia,
      @NonNull ImageView btnCaptureRatio, @NonNull ImageView btnExitMedia,
      @NonNull ImageView btnFlashMedia, @NonNull MediaRecordButton btnRecordMedia,
      @NonNull ImageView btnSceneMedia, @NonNull ImageView btnSureMedia,
      @NonNull LinearLayout clSquareMask, @NonNull CameraView cvRenderView,
      @NonNull FrameLayout flImagePreview, @NonNull ImageView ivPhotoPreview,
      @NonNull LinearLayout permissionContainer, @NonNull AspectRatioImageView squareTransparent) {
    this.rootView = rootView;
    this.btnCameraPermission = btnCameraPermission;
    this.btnCancelMedia = btnCancelMedia;
    this.btnCaptureRatio = btnCaptureRatio;
    this.btnExitMedia = btnExitMedia;
    this.btnFlashMedia = btnFlashMedia;
    this.btnRecordMedia = btnRecordMedia;
    this.btnSceneMedia = btnSceneMedia;
    this.btnSureMedia = btnSureMedia;
    this.clSquareMask = clSquareMask;
    this.cvRenderView = cvRenderView;
    this.flImagePreview = flImagePreview;
    this.ivPhotoPreview = ivPhotoPreview;
    this.permissionContainer = permissionContainer;
    this.squareTransparent = squareTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent only supplies LayoutParams, and the attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_camera_capture, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCaptureBinding bind(@NonNull View rootView) {
    // Kept outside the block so it still holds the failing ID after a break.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent, since only the
      // first failure reaches the throw.
      id = R.id.btn_camera_permission;
      TextView btnCameraPermission = rootView.findViewById(id);
      if (btnCameraPermission == null) {
        break missingId;
      }

      id = R.id.btn_cancel_media;
      ImageView btnCancelMedia = rootView.findViewById(id);
      if (btnCancelMedia == null) {
        break missingId;
      }

      id = R.id.btn_capture_ratio;
      ImageView btnCaptureRatio = rootView.findViewById(id);
      if (btnCaptureRatio == null) {
        break missingId;
      }

      id = R.id.btn_exit_media;
      ImageView btnExitMedia = rootView.findViewById(id);
      if (btnExitMedia == null) {
        break missingId;
      }

      id = R.id.btn_flash_media;
      ImageView btnFlashMedia = rootView.findViewById(id);
      if (btnFlashMedia == null) {
        break missingId;
      }

      id = R.id.btn_record_media;
      MediaRecordButton btnRecordMedia = rootView.findViewById(id);
      if (btnRecordMedia == null) {
        break missingId;
      }

      id = R.id.btn_scene_media;
      ImageView btnSceneMedia = rootView.findViewById(id);
      if (btnSceneMedia == null) {
        break missingId;
      }

      id = R.id.btn_sure_media;
      ImageView btnSureMedia = rootView.findViewById(id);
      if (btnSureMedia == null) {
        break missingId;
      }

      id = R.id.cl_square_mask;
      LinearLayout clSquareMask = rootView.findViewById(id);
      if (clSquareMask == null) {
        break missingId;
      }

      id = R.id.cv_render_view;
      CameraView cvRenderView = rootView.findViewById(id);
      if (cvRenderView == null) {
        break missingId;
      }

      id = R.id.fl_image_preview;
      FrameLayout flImagePreview = rootView.findViewById(id);
      if (flImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.permission_container;
      LinearLayout permissionContainer = rootView.findViewById(id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.square_transparent;
      AspectRatioImageView squareTransparent = rootView.findViewById(id);
      if (squareTransparent == null) {
        break missingId;
      }

      // Unlike FragmentCameraBinding, the cast to RelativeLayout comes after all lookups, so a
      // root of the wrong class throws a ClassCastException only once every ID has been found.
      return new FragmentCameraCaptureBinding((RelativeLayout) rootView, btnCameraPermission,
          btnCancelMedia, btnCaptureRatio, btnExitMedia, btnFlashMedia, btnRecordMedia,
          btnSceneMedia, btnSureMedia, clSquareMask, cvRenderView, flImagePreview, ivPhotoPreview,
          permissionContainer, squareTransparent);
    }
    // Example: with btn_flash_media absent, id holds R.id.btn_flash_media, and the exception text
    // is the fixed prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
