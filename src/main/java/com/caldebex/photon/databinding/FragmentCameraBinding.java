/*
 * Binds the fragment_camera layout to typed fields, so callers reach its views without repeated ID
 * lookups. Either inflate overload builds the view tree from R.layout.fragment_camera, adds it to
 * a parent if asked, and hands the root to bind. bind can also be called on a tree that is already
 * inflated. bind looks up each required ID under the root in a fixed order, stops at the first one
 * not found and throws, and otherwise passes every view to the private constructor. The resulting
 * object keeps the root and all views in final fields, so its references never change after
 * creation.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.camera.CameraGridLine;
import com.caldebex.photon.widget.CheckedButton;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.caldebex.photon.widget.RatioImageView;
import com.google.android.cameraview.CameraView;

/**
 * Holds one reference per required view of the layout, plus the root. Instances exist only through
 * bind, so every field is filled once and is never reassigned.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; it is also stored a second time as
   * fragmentCameraRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentCameraBotCl;

  @NonNull
  public final CheckedTextView fragmentCameraBtnClose;

  @NonNull
  public final CheckedTextView fragmentCameraBtnFlash;

  @NonNull
  public final CheckedTextView fragmentCameraBtnMore;

  @NonNull
  public final CheckedTextView fragmentCameraBtnRatio;

  @NonNull
  public final CheckedTextView fragmentCameraBtnSwitch;

  @NonNull
  public final CameraView fragmentCameraCamera;

  @NonNull
  public final LinearLayout fragmentCameraFeatureLl;

  @NonNull
  public final View fragmentCameraFocusRect;

  @NonNull
  public final RatioImageView fragmentCameraImg;

  @NonNull
  public final ImageView fragmentCameraImgAlbum;

  @NonNull
  public final CheckedTextView fragmentCameraImgFaq;

  @NonNull
  public final CheckedTextView fragmentCameraImgShare;

  @NonNull
  public final CameraGridLine fragmentCameraLine;

  @NonNull
  public final LinearLayout fragmentCameraMask;

  @NonNull
  public final RatioImageView fragmentCameraMaskSquareTransparent;

  @NonNull
  public final RatioFrameLayout fragmentCameraParent;

  @NonNull
  public final CheckedButton fragmentCameraPreviewBack;

  @NonNull
  public final ConstraintLayout fragmentCameraPreviewCl;

  @NonNull
  public final ImageView fragmentCameraPreviewImg916;

  @NonNull
  public final RatioFrameLayout fragmentCameraPreviewRfl;

  @NonNull
  public final CheckedButton fragmentCameraPreviewSave;

  @NonNull
  public final View fragmentCameraRatioMask;

  /**
   * Not found by ID: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentCameraRoot;

  @NonNull
  public final CheckedTextView fragmentCameraTake;

  @NonNull
  public final View fragmentCameraTakeLayer;

  @NonNull
  public final TextView fragmentCameraTextDelay;

  /**
   * Guidelines are ConstraintLayout helper views, but they are bound like any other view, so the
   * layout must contain all three or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CheckedTextView textCameraBlock;

  @NonNull
  public final CheckedTextView textTakeCounts;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view. The constructor itself performs no checks and only stores its arguments.
   */
  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentCameraBotCl, @NonNull CheckedTextView fragmentCameraBtnClose,
      @NonNull CheckedTextView fragmentCameraBtnFlash,
      @NonNull CheckedTextView fragmentCameraBtnMore,
      @NonNull CheckedTextView fragmentCameraBtnRatio,
      @NonNull CheckedTextView fragmentCameraBtnSwitch, @NonNull CameraView fragmentCameraCamera,
      @NonNull LinearLayout fragmentCameraFeatureLl, @NonNull View fragmentCameraFocusRect,
      @NonNull RatioImageView fragmentCameraImg, @NonNull ImageView fragmentCameraImgAlbum,
      @NonNull CheckedTextView fragmentCameraImgFaq,
      @NonNull CheckedTextView fragmentCameraImgShare, @NonNull CameraGridLine fragmentCameraLine,
      @NonNull LinearLayout fragmentCameraMask,
      @NonNull RatioImageView fragmentCameraMaskSquareTransparent,
      @NonNull RatioFrameLayout fragmentCameraParent,
      @NonNull CheckedButton fragmentCameraPreviewBack,
      @NonNull ConstraintLayout fragmentCameraPreviewCl,
      @NonNull ImageView fragmentCameraPreviewImg916,
      @NonNull RatioFrameLayout fragmentCameraPreviewRfl,
      @NonNull CheckedButton fragmentCameraPreviewSave, @NonNull View fragmentCameraRatioMask,
      @NonNull FrameLayout fragmentCameraRoot, @NonNull CheckedTextView fragmentCameraTake,
      @NonNull View fragmentCameraTakeLayer, @NonNull TextView fragmentCameraTextDelay,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull CheckedTextView textCameraBlock, @NonNull CheckedTextView textTakeCounts,
      @NonNull TextView tvPerson, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fragmentCameraBotCl = fragmentCameraBotCl;
    this.fragmentCameraBtnClose = fragmentCameraBtnClose;
    this.fragmentCameraBtnFlash = fragmentCameraBtnFlash;
    this.fragmentCameraBtnMore = fragmentCameraBtnMore;
    this.fragmentCameraBtnRatio = fragmentCameraBtnRatio;
    this.fragmentCameraBtnSwitch = fragmentCameraBtnSwitch;
    this.fragmentCameraCamera = fragmentCameraCamera;
    this.fragmentCameraFeatureLl = fragmentCameraFeatureLl;
    this.fragmentCameraFocusRect = fragmentCameraFocusRect;
    this.fragmentCameraImg = fragmentCameraImg;
    this.fragmentCameraImgAlbum = fragmentCameraImgAlbum;
    this.fragmentCameraImgFaq = fragmentCameraImgFaq;
    this.fragmentCameraImgShare = fragmentCameraImgShare;
    this.fragmentCameraLine = fragmentCameraLine;
    this.fragmentCameraMask = fragmentCameraMask;
    this.fragmentCameraMaskSquareTransparent = fragmentCameraMaskSquareTransparent;
    this.fragmentCameraParent = fragmentCameraParent;
    this.fragmentCameraPreviewBack = fragmentCameraPreviewBack;
    this.fragmentCameraPreviewCl = fragmentCameraPreviewCl;
    this.fragmentCameraPreviewImg916 = fragmentCameraPreviewImg916;
    this.fragmentCameraPreviewRfl = fragmentCameraPreviewRfl;
    this.fragmentCameraPreviewSave = fragmentCameraPreviewSave;
    this.fragmentCameraRatioMask = fragmentCameraRatioMask;
    this.fragmentCameraRoot = fragmentCameraRoot;
    this.fragmentCameraTake = fragmentCameraTake;
    this.fragmentCameraTakeLayer = fragmentCameraTakeLayer;
    this.fragmentCameraTextDelay = fragmentCameraTextDelay;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textCameraBlock = textCameraBlock;
    this.textTakeCounts = textTakeCounts;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  /**
   * The covariant return type narrows ViewBinding's View to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to generate LayoutParams from, so the root
   * element's layout_ attributes are not applied until some parent later sets params.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets LayoutParams of
    // the parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required ID resolves under rootView; otherwise it throws,
   * naming the first ID in lookup order that was not found. Later IDs are not checked once one is
   * missing.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the throw below reports.
    int id;
    // The block ends in a return, so execution only reaches the code after it through a break,
    // which means only the missing-view path leads to the throw.
    missingId: {
      // id is set before each lookup so the value left in it on a break always matches the view
      // that was null.
      id = R.id.fragment_camera_bot_cl;
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // variable's type, so a view of the wrong class causes a ClassCastException rather than a
      // null.
      ConstraintLayout fragmentCameraBotCl = rootView.findViewById(id);
      if (fragmentCameraBotCl == null) {
        break missingId;
      }

      id = R.id.fragment_camera_btn_close;
      CheckedTextView fragmentCameraBtnClose = rootView.findViewById(id);
      if (fragmentCameraBtnClose == null) {
        break missingId;
      }

      id = R.id.fragment_camera_btn_flash;
      CheckedTextView fragmentCameraBtnFlash = rootView.findViewById(id);
      if (fragmentCameraBtnFlash == null) {
        break missingId;
      }

      id = R.id.fragment_camera_btn_more;
      CheckedTextView fragmentCameraBtnMore = rootView.findViewById(id);
      if (fragmentCameraBtnMore == null) {
        break missingId;
      }

      id = R.id.fragment_camera_btn_ratio;
      CheckedTextView fragmentCameraBtnRatio = rootView.findViewById(id);
      if (fragmentCameraBtnRatio == null) {
        break missingId;
      }

      id = R.id.fragment_camera_btn_switch;
      CheckedTextView fragmentCameraBtnSwitch = rootView.findViewById(id);
      if (fragmentCameraBtnSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_camera_camera;
      CameraView fragmentCameraCamera = rootView.findViewById(id);
      if (fragmentCameraCamera == null) {
        break missingId;
      }

      id = R.id.fragment_camera_feature_ll;
      LinearLayout fragmentCameraFeatureLl = rootView.findViewById(id);
      if (fragmentCameraFeatureLl == null) {
        break missingId;
      }

      id = R.id.fragment_camera_focus_rect;
      View fragmentCameraFocusRect = rootView.findViewById(id);
      if (fragmentCameraFocusRect == null) {
        break missingId;
      }

      id = R.id.fragment_camera_img;
      RatioImageView fragmentCameraImg = rootView.findViewById(id);
      if (fragmentCameraImg == null) {
        break missingId;
      }

      id = R.id.fragment_camera_img_album;
      ImageView fragmentCameraImgAlbum = rootView.findViewById(id);
      if (fragmentCameraImgAlbum == null) {
        break missingId;
      }

      id = R.id.fragment_camera_img_faq;
      CheckedTextView fragmentCameraImgFaq = rootView.findViewById(id);
      if (fragmentCameraImgFaq == null) {
        break missingId;
      }

      id = R.id.fragment_camera_img_share;
      CheckedTextView fragmentCameraImgShare = rootView.findViewById(id);
      if (fragmentCameraImgShare == null) {
        break missingId;
      }

      id = R.id.fragment_camera_line;
      CameraGridLine fragmentCameraLine = rootView.findViewById(id);
      if (fragmentCameraLine == null) {
        break missingId;
      }

      id = R.id.fragment_camera_mask;
      LinearLayout fragmentCameraMask = rootView.findViewById(id);
      if (fragmentCameraMask == null) {
        break missingId;
      }

      id = R.id.fragment_camera_mask_square_transparent;
      RatioImageView fragmentCameraMaskSquareTransparent = rootView.findViewById(id);
      if (fragmentCameraMaskSquareTransparent == null) {
        break missingId;
      }

      id = R.id.fragment_camera_parent;
      RatioFrameLayout fragmentCameraParent = rootView.findViewById(id);
      if (fragmentCameraParent == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_back;
      CheckedButton fragmentCameraPreviewBack = rootView.findViewById(id);
      if (fragmentCameraPreviewBack == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_cl;
      ConstraintLayout fragmentCameraPreviewCl = rootView.findViewById(id);
      if (fragmentCameraPreviewCl == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_img_916;
      ImageView fragmentCameraPreviewImg916 = rootView.findViewById(id);
      if (fragmentCameraPreviewImg916 == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_rfl;
      RatioFrameLayout fragmentCameraPreviewRfl = rootView.findViewById(id);
      if (fragmentCameraPreviewRfl == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_save;
      CheckedButton fragmentCameraPreviewSave = rootView.findViewById(id);
      if (fragmentCameraPreviewSave == null) {
        break missingId;
      }

      id = R.id.fragment_camera_ratio_mask;
      View fragmentCameraRatioMask = rootView.findViewById(id);
      if (fragmentCameraRatioMask == null) {
        break missingId;
      }

      // The root is cast instead of looked up; if it is not a FrameLayout this throws a
      // ClassCastException here, before the remaining IDs are checked.
      FrameLayout fragmentCameraRoot = (FrameLayout) rootView;

      // Lookups resume after the root cast, so a missing fragment_camera_take is reported only
      // when the root is a FrameLayout.
      id = R.id.fragment_camera_take;
      CheckedTextView fragmentCameraTake = rootView.findViewById(id);
      if (fragmentCameraTake == null) {
        break missingId;
      }

      id = R.id.fragment_camera_take_layer;
      View fragmentCameraTakeLayer = rootView.findViewById(id);
      if (fragmentCameraTakeLayer == null) {
        break missingId;
      }

      id = R.id.fragment_camera_text_delay;
      TextView fragmentCameraTextDelay = rootView.findViewById(id);
      if (fragmentCameraTextDelay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.text_camera_block;
      CheckedTextView textCameraBlock = rootView.findViewById(id);
      if (textCameraBlock == null) {
        break missingId;
      }

      id = R.id.text_take_counts;
      CheckedTextView textTakeCounts = rootView.findViewById(id);
      if (textTakeCounts == null) {
        break missingId;
      }

      // This ID and the next come from the R class of another package, not this app's R. The
      // lookup compares only the integer, so the layout's views must carry those exact values.
      id = com.valvarel.pixbe.R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentCameraRoot, so both fields
      // refer to one object.
      return new FragmentCameraBinding((FrameLayout) rootView, fragmentCameraBotCl,
          fragmentCameraBtnClose, fragmentCameraBtnFlash, fragmentCameraBtnMore,
          fragmentCameraBtnRatio, fragmentCameraBtnSwitch, fragmentCameraCamera,
          fragmentCameraFeatureLl, fragmentCameraFocusRect, fragmentCameraImg,
          fragmentCameraImgAlbum, fragmentCameraImgFaq, fragmentCameraImgShare, fragmentCameraLine,
          fragmentCameraMask, fragmentCameraMaskSquareTransparent, fragmentCameraParent,
          fragmentCameraPreviewBack, fragmentCameraPreviewCl, fragmentCameraPreviewImg916,
          fragmentCameraPreviewRfl, fragmentCameraPreviewSave, fragmentCameraRatioMask,
          fragmentCameraRoot, fragmentCameraTake, fragmentCameraTakeLayer, fragmentCameraTextDelay,
          guideline, guideline1, guideline2, textCameraBlock, textTakeCounts, tvPerson, tvTime);
    }
    // Example: if every view up to fragment_camera_img_album exists but that one does not, id
    // still holds R.id.fragment_camera_img_album, and the message ends in its resource name, in
    // the form package:id/fragment_camera_img_album. getResourceName throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
