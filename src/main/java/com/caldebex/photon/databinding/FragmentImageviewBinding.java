/*
 * Gives typed access to a layout holding an AutoFitImageView and a loading ProgressBar inside a
 * FrameLayout root. inflate passes the root to bind, which finds iv_edit_imageview and then
 * pb_edit_loading. It returns a binding only when both exist and otherwise throws a
 * NullPointerException that names the missing one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AutoFitImageView;

public final class FragmentImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitImageView ivEditImageview;

  @NonNull
  public final ProgressBar pbEditLoading;

  private FragmentImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoFitImageView ivEditImageview, @NonNull ProgressBar pbEditLoading) {
    this.rootView = rootView;
    this.ivEditImageview = ivEditImageview;
    this.pbEditLoading = pbEditLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attachToParent then adds it to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_edit_imageview;
      AutoFitImageView ivEditImageview = rootView.findViewById(id);
      if (ivEditImageview == null) {
        break missingId;
      }

      id = R.id.pb_edit_loading;
      ProgressBar pbEditLoading = rootView.findViewById(id);
      if (pbEditLoading == null) {
        break missingId;
      }

      // Both views were found at this point; the cast requires the root to be a FrameLayout.
      return new FragmentImageviewBinding((FrameLayout) rootView, ivEditImageview, pbEditLoading);
    }
    // If only the progress bar is absent, id still holds pb_edit_loading, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
