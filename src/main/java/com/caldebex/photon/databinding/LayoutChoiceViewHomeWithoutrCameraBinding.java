/*
 * Binds the layout_choice_view_home_withoutr_camera layout, a RelativeLayout root with six
 * required children that include a BlurView and a CardView. The inflate overloads inflate it and
 * hand the root to bind, which looks up each id in order and throws a NullPointerException naming
 * the first absent one. Unlike LayoutChoiceViewHomeBinding, it has no ll_camera, ll_ai_generator
 * or ai_new_icon fields, so callers cannot reach those views through this type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

import eightbitlab.com.blurview.BlurView;

public final class LayoutChoiceViewHomeWithoutrCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final CardView bottomview;

  @NonNull
  public final ImageView choicePublish;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Holds the root again, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rootview;

  private LayoutChoiceViewHomeWithoutrCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adImage, @NonNull BlurView blurview, @NonNull CardView bottomview,
      @NonNull ImageView choicePublish, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.blurview = blurview;
    this.bottomview = bottomview;
    this.choicePublish = choicePublish;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceViewHomeWithoutrCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceViewHomeWithoutrCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind requires;
    // attaching happens below only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choice_view_home_withoutr_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceViewHomeWithoutrCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_image and blurview are resolved through com.valvarel.pixbe.R, so those views must carry
      // ids from that class.
      id = com.valvarel.pixbe.R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.blurview;
      BlurView blurview = rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.bottomview;
      CardView bottomview = rootView.findViewById(id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.choice_publish;
      ImageView choicePublish = rootView.findViewById(id);
      if (choicePublish == null) {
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout, after all six
      // lookups have passed.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new LayoutChoiceViewHomeWithoutrCameraBinding((RelativeLayout) rootView, adImage,
          blurview, bottomview, choicePublish, llImage, llVideo, rootview);
    }
    // Only the break reaches here, leaving id at the failed lookup; for example, a missing
    // ll_video yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
