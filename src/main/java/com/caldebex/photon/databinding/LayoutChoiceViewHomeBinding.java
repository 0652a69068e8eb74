/*
 * Binds the layout_choice_view_home layout and keeps references to its RelativeLayout root and
 * nine required children, among them a BlurView from the eightbitlab library and a CardView. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves each id in turn
 * and throws with the id's resource name on the first miss. Some ids are read from
 * com.valvarel.pixbe.R rather than this package's R, so those views must carry the ids defined
 * there.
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

public final class LayoutChoiceViewHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView aiNewIcon;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final CardView bottomview;

  @NonNull
  public final ImageView choicePublish;

  @NonNull
  public final LinearLayout llAiGenerator;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * This is the same object as the private root, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rootview;

  private LayoutChoiceViewHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull ImageView aiNewIcon, @NonNull BlurView blurview, @NonNull CardView bottomview,
      @NonNull ImageView choicePublish, @NonNull LinearLayout llAiGenerator,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llImage, @NonNull LinearLayout llVideo,
      @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.aiNewIcon = aiNewIcon;
    this.blurview = blurview;
    this.bottomview = bottomview;
    this.choicePublish = choicePublish;
    this.llAiGenerator = llAiGenerator;
    this.llCamera = llCamera;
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
  public static LayoutChoiceViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the inflated root rather than parent depends on attachToRoot being false;
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_choice_view_home, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceViewHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is resolved through com.valvarel.pixbe.R; if no view in this layout carries it,
      // bind fails here and the message holds its resource name.
      id = com.valvarel.pixbe.R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ai_new_icon;
      ImageView aiNewIcon = rootView.findViewById(id);
      if (aiNewIcon == null) {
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

      id = R.id.ll_ai_generator;
      LinearLayout llAiGenerator = rootView.findViewById(id);
      if (llAiGenerator == null) {
        break missingId;
      }

      // A missing ll_camera makes bind throw here, naming ll_camera, even when every earlier
      // lookup succeeded.
      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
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

      // No lookup happens here: the root itself is exposed again, and the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new LayoutChoiceViewHomeBinding((RelativeLayout) rootView, adImage, aiNewIcon,
          blurview, bottomview, choicePublish, llAiGenerator, llCamera, llImage, llVideo, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
