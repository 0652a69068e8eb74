/*
 * Binds the item_digital_avatar layout: a FrameLayout root with an ImageView and a
 * RoundedImageView from the roundedimageview library. The inflate overloads and a direct bind call
 * all end in bind, which either fills both fields or throws naming the first view it did not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDigitalAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bord;

  @NonNull
  public final RoundedImageView ivAvatar;

  private ItemDigitalAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView bord,
      @NonNull RoundedImageView ivAvatar) {
    this.rootView = rootView;
    this.bord = bord;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated view, not parent, for bind to use.
    // When attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_digital_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bord is searched first. If both children are missing, id still holds bord's ID when the
    // break runs, so the exception names bord.
    missingId: {
      id = R.id.bord;
      ImageView bord = rootView.findViewById(id);
      if (bord == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The search result is assigned to a RoundedImageView, so a view with this ID of another
      // class fails with ClassCastException.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemDigitalAvatarBinding((FrameLayout) rootView, bord, ivAvatar);
    }
    // Only reachable through break. The message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
