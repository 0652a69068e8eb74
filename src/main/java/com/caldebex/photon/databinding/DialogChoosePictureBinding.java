/*
 * Gives typed access to the dialog_choose_picture layout: a LinearLayout root with three divider
 * Views and five TextViews. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the dividers, exposes the root again as popRootLy, then looks up the text views.
 * It returns a binding holding all of them, or throws a NullPointerException naming the first
 * missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogChoosePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divChangeImage;

  @NonNull
  public final View divDigitalImage;

  @NonNull
  public final View divLargerImage;

  @NonNull
  public final LinearLayout popRootLy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeDigitalImage;

  @NonNull
  public final TextView tvChangeImage;

  @NonNull
  public final TextView tvDigitalImage;

  @NonNull
  public final TextView tvLargerImage;

  private DialogChoosePictureBinding(@NonNull LinearLayout rootView, @NonNull View divChangeImage,
      @NonNull View divDigitalImage, @NonNull View divLargerImage,
      @NonNull LinearLayout popRootLy, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeDigitalImage, @NonNull TextView tvChangeImage,
      @NonNull TextView tvDigitalImage, @NonNull TextView tvLargerImage) {
    this.rootView = rootView;
    this.divChangeImage = divChangeImage;
    this.divDigitalImage = divDigitalImage;
    this.divLargerImage = divLargerImage;
    this.popRootLy = popRootLy;
    this.tvCancel = tvCancel;
    this.tvChangeDigitalImage = tvChangeDigitalImage;
    this.tvChangeImage = tvChangeImage;
    this.tvDigitalImage = tvDigitalImage;
    this.tvLargerImage = tvLargerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters during inflation; attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePictureBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order written, and id always holds the one being looked up, so
    // the error names the first absent view.
    missingId: {
      // The dividers are typed as plain View, so any view class carrying these ids is accepted
      // without a cast failure.
      id = R.id.div_change_image;
      View divChangeImage = rootView.findViewById(id);
      if (divChangeImage == null) {
        break missingId;
      }

      id = R.id.div_digital_image;
      View divDigitalImage = rootView.findViewById(id);
      if (divDigitalImage == null) {
        break missingId;
      }

      id = R.id.div_larger_image;
      View divLargerImage = rootView.findViewById(id);
      if (divLargerImage == null) {
        break missingId;
      }

      // popRootLy is the root itself, cast rather than looked up, so it leaves id unchanged and
      // cannot cause the missing-id exception.
      LinearLayout popRootLy = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_digital_image;
      TextView tvChangeDigitalImage = rootView.findViewById(id);
      if (tvChangeDigitalImage == null) {
        break missingId;
      }

      id = R.id.tv_change_image;
      TextView tvChangeImage = rootView.findViewById(id);
      if (tvChangeImage == null) {
        break missingId;
      }

      id = R.id.tv_digital_image;
      TextView tvDigitalImage = rootView.findViewById(id);
      if (tvDigitalImage == null) {
        break missingId;
      }

      id = R.id.tv_larger_image;
      TextView tvLargerImage = rootView.findViewById(id);
      if (tvLargerImage == null) {
        break missingId;
      }

      // Ten references go in, with rootView and popRootLy being the same object.
      return new DialogChoosePictureBinding((LinearLayout) rootView, divChangeImage, divDigitalImage,
          divLargerImage, popRootLy, tvCancel, tvChangeDigitalImage, tvChangeImage, tvDigitalImage,
          tvLargerImage);
    }
    // For example, if every lookup up to tv_digital_image succeeds but tv_larger_image is absent,
    // id equals R.id.tv_larger_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
