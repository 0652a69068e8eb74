/*
 * Binds the video recording layout: a RelativeLayout root and seventeen required child views of
 * widget, layout and media types. Both inflate overloads end in bind, which checks every id in one
 * pass. bind either returns a binding whose fields are all non-null or throws naming the first
 * missing id. Because the constructor is private, bind is the only place where the full set of
 * views is gathered.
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
import com.caldebex.photon.ui.media.MediaRecordTextView;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.ui.media.video.FocusIndicator;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class FragmentRecordVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAudioPermission;

  @NonNull
  public final TextView btnCameraPermission;

  @NonNull
  public final ImageView btnCancelMedia;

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
  public final RelativeLayout flVideoOperationLayout;

  @NonNull
  public final FrameLayout flVideoPreview;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final PLVideoTextureView glsvPreviewVideoView;

  @NonNull
  public final SquareGLSurfaceView glsvVideoView;

  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final MediaRecordTextView tvRecordDuration;

  /**
   * The parameter order matches both the field order and bind's lookup order. Swapping two
   * arguments of the same type, such as two of the ImageView buttons, would still compile but
   * would bind views to the wrong fields.
   */
  private FragmentRecordVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAudioPermission, @NonNull TextView btnCameraPermission,
      @NonNull ImageView btnCancelMedia, @NonNull ImageView btnExitMedia,
      @NonNull ImageView btnFlashMedia, @NonNull MediaRecordButton btnRecordMedia,
      @NonNull ImageView btnSceneMedia, @NonNull ImageView btnSureMedia,
      @NonNull RelativeLayout flVideoOperationLayout, @NonNull FrameLayout flVideoPreview,
      @NonNull FocusIndicator focusIndicator, @NonNull PLVideoTextureView glsvPreviewVideoView,
      @NonNull SquareGLSurfaceView glsvVideoView, @NonNull FrameLayout noDataContainer,
      @NonNull LinearLayout permissionContainer, @NonNull FrameLayout recordContainer,
      @NonNull MediaRecordTextView tvRecordDuration) {
    this.rootView = rootView;
    this.btnAudioPermission = btnAudioPermission;
    this.btnCameraPermission = btnCameraPermission;
    this.btnCancelMedia = btnCancelMedia;
    this.btnExitMedia = btnExitMedia;
    this.btnFlashMedia = btnFlashMedia;
    this.btnRecordMedia = btnRecordMedia;
    this.btnSceneMedia = btnSceneMedia;
    this.btnSureMedia = btnSureMedia;
    this.flVideoOperationLayout = flVideoOperationLayout;
    this.flVideoPreview = flVideoPreview;
    this.focusIndicator = focusIndicator;
    this.glsvPreviewVideoView = glsvPreviewVideoView;
    this.glsvVideoView = glsvVideoView;
    this.noDataContainer = noDataContainer;
    this.permissionContainer = permissionContainer;
    this.recordContainer = recordContainer;
    this.tvRecordDuration = tvRecordDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, typed as RelativeLayout; this is the view a caller
    // adds to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so RelativeLayout attributes on the root are not applied, and the
    // caller adds the view where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this root rather than parent. Manual
    // attachment follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The seventeen lookups run in field order and the first null ends the block. For example,
    // with both btn_flash_media and tv_record_duration gone, only btn_flash_media is named, and
    // restoring it reveals tv_record_duration on the next bind.
    missingId: {
      id = R.id.btn_audio_permission;
      // findViewById searches the root and all of its descendants, so nesting depth does not
      // matter. Ids must be unique in the tree, though, or the first match found in the search
      // wins.
      TextView btnAudioPermission = rootView.findViewById(id);
      if (btnAudioPermission == null) {
        break missingId;
      }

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
      // The implicit cast to MediaRecordButton throws ClassCastException if the view under this id
      // is of another class. That fails the binding differently from a missing view.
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

      id = R.id.fl_video_operation_layout;
      // This field is typed RelativeLayout, so the view with this id must be one; a view of
      // another class here throws ClassCastException.
      RelativeLayout flVideoOperationLayout = rootView.findViewById(id);
      if (flVideoOperationLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_preview;
      FrameLayout flVideoPreview = rootView.findViewById(id);
      if (flVideoPreview == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      FocusIndicator focusIndicator = rootView.findViewById(id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.glsv_preview_video_view;
      PLVideoTextureView glsvPreviewVideoView = rootView.findViewById(id);
      if (glsvPreviewVideoView == null) {
        break missingId;
      }

      id = R.id.glsv_video_view;
      SquareGLSurfaceView glsvVideoView = rootView.findViewById(id);
      if (glsvVideoView == null) {
        break missingId;
      }

      id = R.id.no_data_container;
      FrameLayout noDataContainer = rootView.findViewById(id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.permission_container;
      LinearLayout permissionContainer = rootView.findViewById(id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.record_container;
      FrameLayout recordContainer = rootView.findViewById(id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      MediaRecordTextView tvRecordDuration = rootView.findViewById(id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The root cast throws
      // ClassCastException unless the top view is a RelativeLayout.
      return new FragmentRecordVideoBinding((RelativeLayout) rootView, btnAudioPermission,
          btnCameraPermission, btnCancelMedia, btnExitMedia, btnFlashMedia, btnRecordMedia,
          btnSceneMedia, btnSureMedia, flVideoOperationLayout, flVideoPreview, focusIndicator,
          glsvPreviewVideoView, glsvVideoView, noDataContainer, permissionContainer,
          recordContainer, tvRecordDuration);
    }
    // Turns the failing int id into its package:type/entry name. An id with no resource entry
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
