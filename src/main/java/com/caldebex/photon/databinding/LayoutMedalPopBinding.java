/*
 * Binds the layout_medal_pop layout, a FrameLayout root holding nine children looked up by id,
 * among them a LottieAnimationView, a share Button and text fields for medal details. inflate
 * builds the tree and calls bind. bind resolves each child in order, takes the root itself as the
 * rootview field, and builds the holder only if nothing is missing; otherwise it throws, naming
 * the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;

public final class LayoutMedalPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final LottieAnimationView lightBadgesAnim;

  @NonNull
  public final TextView lightBrief;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalLightTime;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final TextView medalRule;

  /**
   * This field and rootView both refer to the one FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final Button share;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * rootview sits between medalRule and share in the parameter list, which matches the order in
   * which bind produces the values.
   */
  private LayoutMedalPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView closePop,
      @NonNull LottieAnimationView lightBadgesAnim, @NonNull TextView lightBrief,
      @NonNull ImageView medalIcon, @NonNull TextView medalLightTime, @NonNull TextView medalName,
      @NonNull TextView medalRule, @NonNull FrameLayout rootview, @NonNull Button share,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.lightBadgesAnim = lightBadgesAnim;
    this.lightBrief = lightBrief;
    this.medalIcon = medalIcon;
    this.medalLightTime = medalLightTime;
    this.medalName = medalName;
    this.medalRule = medalRule;
    this.rootview = rootview;
    this.share = share;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medal_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalPopBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      ImageView closePop = rootView.findViewById(R.id.close_pop);
      if (closePop == null) {
        id = R.id.close_pop;
        break missingId;
      }
      // The Lottie view is only located here; the binding loads and starts no animation.
      LottieAnimationView lightBadgesAnim = rootView.findViewById(R.id.light_badges_anim);
      if (lightBadgesAnim == null) {
        id = R.id.light_badges_anim;
        break missingId;
      }
      TextView lightBrief = rootView.findViewById(R.id.light_brief);
      if (lightBrief == null) {
        id = R.id.light_brief;
        break missingId;
      }
      ImageView medalIcon = rootView.findViewById(R.id.medal_icon);
      if (medalIcon == null) {
        id = R.id.medal_icon;
        break missingId;
      }
      TextView medalLightTime = rootView.findViewById(R.id.medal_light_time);
      if (medalLightTime == null) {
        id = R.id.medal_light_time;
        break missingId;
      }
      TextView medalName = rootView.findViewById(R.id.medal_name);
      if (medalName == null) {
        id = R.id.medal_name;
        break missingId;
      }
      TextView medalRule = rootView.findViewById(R.id.medal_rule);
      if (medalRule == null) {
        id = R.id.medal_rule;
        break missingId;
      }
      // rootview is taken from the cast root rather than by id, so it never triggers the
      // missing-view path. Its place among the lookups has no effect on which id gets reported.
      FrameLayout rootview = (FrameLayout) rootView;

      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        id = R.id.view_content;
        break missingId;
      }
      // The FrameLayout cast at the rootview step has already succeeded by this point, so the cast
      // of the first argument cannot fail.
      return new LayoutMedalPopBinding((FrameLayout) rootView, closePop, lightBadgesAnim, lightBrief, medalIcon, medalLightTime, medalName, medalRule, rootview, share, viewContent);
    }
    // Example: a layout lacking R.id.share reaches here with id set at the share check. closePop
    // through medalRule and rootview were already resolved, and viewContent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
