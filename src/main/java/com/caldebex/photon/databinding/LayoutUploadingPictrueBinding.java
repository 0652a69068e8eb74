/*
 * Binds the views of the layout_uploading_pictrue layout to typed final fields, so callers can
 * reach each view without looking it up themselves. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up seven child views by id in a fixed order. It builds the
 * instance once all of them are found, and otherwise throws an exception that names the first
 * missing id. The root also serves as flUploading, so both fields hold one FrameLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.UploadProgressBar;

/**
 * The constructor is private, so instances come only from bind, and each field is set once there.
 */
public final class LayoutUploadingPictrueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of searching for
   * it by id.
   */
  @NonNull
  public final FrameLayout flUploading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReupload;

  @NonNull
  public final ImageView ivUploadMask;

  @NonNull
  public final UploadProgressBar pbUploadMask;

  @NonNull
  public final TextView pbUploadTips;

  @NonNull
  public final TextView textReUpload2;

  @NonNull
  public final TextView tv244;

  private LayoutUploadingPictrueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUploading, @NonNull ImageView ivClose, @NonNull ImageView ivReupload,
      @NonNull ImageView ivUploadMask, @NonNull UploadProgressBar pbUploadMask,
      @NonNull TextView pbUploadTips, @NonNull TextView textReUpload2, @NonNull TextView tv244) {
    this.rootView = rootView;
    this.flUploading = flUploading;
    this.ivClose = ivClose;
    this.ivReupload = ivReupload;
    this.ivUploadMask = ivUploadMask;
    this.pbUploadMask = pbUploadMask;
    this.pbUploadTips = pbUploadTips;
    this.textReUpload2 = textReUpload2;
    this.tv244 = tv244;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadingPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadingPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // view returned is therefore the layout root itself rather than the parent, and that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_uploading_pictrue, parent, false);
    // If attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadingPictrueBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id of the first view
    // not found. For example, if iv_close is found but iv_reupload is not, id holds the
    // iv_reupload id and the later ids are never searched.
    missingId: {
      // The root must be a FrameLayout, or this cast throws a ClassCastException before any lookup
      // runs.
      FrameLayout flUploading = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reupload;
      ImageView ivReupload = rootView.findViewById(id);
      if (ivReupload == null) {
        break missingId;
      }

      id = R.id.iv_upload_mask;
      ImageView ivUploadMask = rootView.findViewById(id);
      if (ivUploadMask == null) {
        break missingId;
      }

      id = R.id.pb_upload_mask;
      UploadProgressBar pbUploadMask = rootView.findViewById(id);
      if (pbUploadMask == null) {
        break missingId;
      }

      id = R.id.pb_upload_tips;
      TextView pbUploadTips = rootView.findViewById(id);
      if (pbUploadTips == null) {
        break missingId;
      }

      id = R.id.text_re_upload_2;
      TextView textReUpload2 = rootView.findViewById(id);
      if (textReUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_244;
      TextView tv244 = rootView.findViewById(id);
      if (tv244 == null) {
        break missingId;
      }

      return new LayoutUploadingPictrueBinding((FrameLayout) rootView, flUploading, ivClose,
          ivReupload, ivUploadMask, pbUploadMask, pbUploadTips, textReUpload2, tv244);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable;
    // this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
