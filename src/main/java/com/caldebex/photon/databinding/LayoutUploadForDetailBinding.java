/*
 * Binds layout_upload_for_detail, a FrameLayout upload overlay holding close, reupload, mask and
 * video images, an UploadProgressBar and three text views. The root is exposed twice, through
 * getRoot and as flUploading, and both refer to the same object. bind checks eight ids in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id
 * missing. Both inflate overloads end in bind, so a tree inflated elsewhere is checked the same
 * way.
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

public final class LayoutUploadForDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind sets it by casting the root, not by an id lookup.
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
  public final ImageView ivVideo;

  @NonNull
  public final UploadProgressBar pbUploadMask;

  @NonNull
  public final TextView pbUploadTips;

  @NonNull
  public final TextView textReUpload1;

  @NonNull
  public final TextView tv244;

  private LayoutUploadForDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUploading, @NonNull ImageView ivClose, @NonNull ImageView ivReupload,
      @NonNull ImageView ivUploadMask, @NonNull ImageView ivVideo,
      @NonNull UploadProgressBar pbUploadMask, @NonNull TextView pbUploadTips,
      @NonNull TextView textReUpload1, @NonNull TextView tv244) {
    this.rootView = rootView;
    this.flUploading = flUploading;
    this.ivClose = ivClose;
    this.ivReupload = ivReupload;
    this.ivUploadMask = ivUploadMask;
    this.ivVideo = ivVideo;
    this.pbUploadMask = pbUploadMask;
    this.pbUploadTips = pbUploadTips;
    this.textReUpload1 = textReUpload1;
    this.tv244 = tv244;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The explicit addView attaches the
    // root when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadForDetailBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root that is not a FrameLayout throws ClassCastException
    // before any child is searched.
    FrameLayout flUploading = (FrameLayout) rootView;

    int id;
    // Each id is assigned before its lookup, so the break leaves id at the first absent view. For
    // example, if pb_upload_mask is missing, iv_close through iv_video were found, the last three
    // are never searched, and the message names pb_upload_mask.
    missingId: {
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

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pb_upload_mask;
      // The generic result is cast to UploadProgressBar on assignment. A view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      UploadProgressBar pbUploadMask = rootView.findViewById(id);
      if (pbUploadMask == null) {
        break missingId;
      }

      id = R.id.pb_upload_tips;
      TextView pbUploadTips = rootView.findViewById(id);
      if (pbUploadTips == null) {
        break missingId;
      }

      id = R.id.text_re_upload_1;
      TextView textReUpload1 = rootView.findViewById(id);
      if (textReUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_244;
      TextView tv244 = rootView.findViewById(id);
      if (tv244 == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as flUploading, so both fields hold the
      // same FrameLayout.
      return new LayoutUploadForDetailBinding((FrameLayout) rootView, flUploading, ivClose,
          ivReupload, ivUploadMask, ivVideo, pbUploadMask, pbUploadTips, textReUpload1, tv244);
    }
    // getResourceName converts the failing integer id into its package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
