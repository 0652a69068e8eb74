/*
 * Gives typed access to the image card share layout: an inner FrameLayout, an included error
 * layout, an ImageView and a ProgressBar under a FrameLayout root. inflate passes the root to
 * bind, which looks the children up in declaration order. It throws a NullPointerException naming
 * the first ID not found. The error child is an included layout, so its view is passed to
 * ErrorNetWorkBinding.bind, which checks that layout's own children.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentImgCardShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentImgCardShareFl;

  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ImageView imgCardShareImg;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  private FragmentImgCardShareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentImgCardShareFl, @NonNull ErrorNetWorkBinding imgCardShareError,
      @NonNull ImageView imgCardShareImg, @NonNull ProgressBar imgCardShareProgress) {
    this.rootView = rootView;
    this.fragmentImgCardShareFl = fragmentImgCardShareFl;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareImg = imgCardShareImg;
    this.imgCardShareProgress = imgCardShareProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_img_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgCardShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four child IDs here come from the com.valvarel.pixbe R class, while the layout itself
      // comes from com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.fragment_img_card_share_fl;
      FrameLayout fragmentImgCardShareFl = rootView.findViewById(id);
      if (fragmentImgCardShareFl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces here, before img_card_share_img or the progress
      // bar are looked up.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_img;
      ImageView imgCardShareImg = rootView.findViewById(id);
      if (imgCardShareImg == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentImgCardShareBinding((FrameLayout) rootView, fragmentImgCardShareFl,
          binding_imgCardShareError, imgCardShareImg, imgCardShareProgress);
    }
    // The message carries the resource's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
