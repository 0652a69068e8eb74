/*
 * Gives typed access to the views of the activity_camera_guide layout, whose root is a FrameLayout
 * holding two image views, a LinearLayout, a Lottie animation view and a button. The two inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up every required view beneath the root and returns a new holder
 * only when all are present; otherwise it throws, naming the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;

public final class ActivityCameraGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llLottie;

  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final Button permissionOpen;

  private ActivityCameraGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llLottie,
      @NonNull LottieAnimationView lottieview, @NonNull Button permissionOpen) {
    this.rootView = rootView;
    this.close = close;
    this.ivPlaceholder = ivPlaceholder;
    this.llLottie = llLottie;
    this.lottieview = lottieview;
    this.permissionOpen = permissionOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // below on request. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the missing view's id; the
    // return inside is reached only when all five views are found.
    missingId: {
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_lottie;
      LinearLayout llLottie = rootView.findViewById(id);
      if (llLottie == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.lottieview;
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.permission_open;
      Button permissionOpen = rootView.findViewById(id);
      if (permissionOpen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new ActivityCameraGuideBinding((FrameLayout) rootView, close, ivPlaceholder, llLottie,
          lottieview, permissionOpen);
    }
    // Only a break reaches here; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
