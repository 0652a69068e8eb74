/*
 * Gives typed access to seven views inside the item_power_consumpe layout, whose root is a
 * ConstraintLayout: four TextViews, a RoundedImageView, the FrameLayout holding it, and an
 * ImageView. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * the seven ids in turn and calls the private constructor only when all of them are found. The
 * instance is immutable, and getRoot returns the root that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPowerConsumpeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionDate;

  @NonNull
  public final TextView actionPower;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView actionType;

  /**
   * Declared as RoundedImageView, so the layout must use that class or a subclass under
   * image_view. findViewById's result is cast on assignment, and any other class there throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final FrameLayout powerImageContainer;

  @NonNull
  public final ImageView videoMarkView;

  private ItemPowerConsumpeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionDate, @NonNull TextView actionPower, @NonNull TextView actionTime,
      @NonNull TextView actionType, @NonNull RoundedImageView imageView,
      @NonNull FrameLayout powerImageContainer, @NonNull ImageView videoMarkView) {
    this.rootView = rootView;
    this.actionDate = actionDate;
    this.actionPower = actionPower;
    this.actionTime = actionTime;
    this.actionType = actionType;
    this.imageView = imageView;
    this.powerImageContainer = powerImageContainer;
    this.videoMarkView = videoMarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerConsumpeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters from the
    // layout file are dropped and the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerConsumpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the returned
    // root is always the inflated view itself and never the parent.
    View root = inflater.inflate(R.layout.item_power_consumpe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerConsumpeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order: the four TextViews first, then the image, its container and the
    // mark. With action_time absent, for example, action_date and action_power are found, id
    // becomes R.id.action_time, the break skips the last four lookups, and the exception names
    // action_time.
    missingId: {
      id = R.id.action_date;
      TextView actionDate = rootView.findViewById(id);
      if (actionDate == null) {
        break missingId;
      }

      id = R.id.action_power;
      TextView actionPower = rootView.findViewById(id);
      if (actionPower == null) {
        break missingId;
      }

      id = R.id.action_time;
      TextView actionTime = rootView.findViewById(id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.action_type;
      TextView actionType = rootView.findViewById(id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.power_image_container;
      FrameLayout powerImageContainer = rootView.findViewById(id);
      if (powerImageContainer == null) {
        break missingId;
      }

      id = R.id.video_mark_view;
      ImageView videoMarkView = rootView.findViewById(id);
      if (videoMarkView == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded, so every field of the new
      // binding is non-null, as its annotations state.
      return new ItemPowerConsumpeBinding((ConstraintLayout) rootView, actionDate, actionPower,
          actionTime, actionType, imageView, powerImageContainer, videoMarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
