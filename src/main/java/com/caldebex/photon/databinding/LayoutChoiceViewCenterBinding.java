/*
 * Binds the layout_choice_view_center layout, which has a RelativeLayout root, and exposes two
 * ImageViews and three LinearLayouts found inside it. Callers obtain an instance from inflate,
 * which inflates the layout and forwards the root to bind, or they call bind directly on an
 * existing root. bind checks the five ids in a fixed order and stops at the first missing one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutChoiceViewCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiNewIcon;

  @NonNull
  public final ImageView choicePublish;

  @NonNull
  public final LinearLayout llAiGenerator;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private LayoutChoiceViewCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiNewIcon, @NonNull ImageView choicePublish,
      @NonNull LinearLayout llAiGenerator, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.aiNewIcon = aiNewIcon;
    this.choicePublish = choicePublish;
    this.llAiGenerator = llAiGenerator;
    this.llImage = llImage;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceViewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceViewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_choice_view_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceViewCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and the block is left at the first null. For example, if
    // both ll_image and ll_video are absent, the message names only ll_image.
    missingId: {
      id = R.id.ai_new_icon;
      ImageView aiNewIcon = rootView.findViewById(id);
      if (aiNewIcon == null) {
        break missingId;
      }

      id = R.id.choice_publish;
      ImageView choicePublish = rootView.findViewById(id);
      if (choicePublish == null) {
        break missingId;
      }

      id = R.id.ll_ai_generator;
      LinearLayout llAiGenerator = rootView.findViewById(id);
      if (llAiGenerator == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root throws ClassCastException
      // here, after all lookups have passed.
      return new LayoutChoiceViewCenterBinding((RelativeLayout) rootView, aiNewIcon, choicePublish,
          llAiGenerator, llImage, llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
