/*
 * Binds the wallpaper switch screen's layout to typed view references. inflate builds the
 * activity_wallpaper_switch tree, can attach it to a parent, and passes the root to bind. bind
 * finds six required children by id in a fixed order. It either returns the holder or throws an
 * exception naming the first missing id. The root must be a FrameLayout, and getRoot returns it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityWallpaperSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wallpaperSwitchBack;

  @NonNull
  public final CheckBox wallpaperSwitchCkb;

  @NonNull
  public final TextView wallpaperSwitchCkbText;

  @NonNull
  public final FrameLayout wallpaperSwitchFl;

  @NonNull
  public final TextView wallpaperSwitchRight;

  @NonNull
  public final SwitchCompat wallpaperSwitchSwitch;

  /**
   * The constructor is private; bind is its only caller and passes references it has already
   * null-checked.
   */
  private ActivityWallpaperSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView wallpaperSwitchBack, @NonNull CheckBox wallpaperSwitchCkb,
      @NonNull TextView wallpaperSwitchCkbText, @NonNull FrameLayout wallpaperSwitchFl,
      @NonNull TextView wallpaperSwitchRight, @NonNull SwitchCompat wallpaperSwitchSwitch) {
    this.rootView = rootView;
    this.wallpaperSwitchBack = wallpaperSwitchBack;
    this.wallpaperSwitchCkb = wallpaperSwitchCkb;
    this.wallpaperSwitchCkbText = wallpaperSwitchCkbText;
    this.wallpaperSwitchFl = wallpaperSwitchFl;
    this.wallpaperSwitchRight = wallpaperSwitchRight;
    this.wallpaperSwitchSwitch = wallpaperSwitchSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallpaper_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so only one missing id is reported
    // even when several views are absent.
    missingId: {
      id = com.valvarel.pixbe.R.id.wallpaper_switch_back;
      ImageView wallpaperSwitchBack = rootView.findViewById(id);
      if (wallpaperSwitchBack == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_switch_ckb;
      CheckBox wallpaperSwitchCkb = rootView.findViewById(id);
      if (wallpaperSwitchCkb == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_switch_ckb_text;
      TextView wallpaperSwitchCkbText = rootView.findViewById(id);
      if (wallpaperSwitchCkbText == null) {
        break missingId;
      }

      // Unlike the preview screen's container, this FrameLayout is found by its own id.
      // findViewById also tests the root view itself, so a root carrying this id would match here.
      id = com.valvarel.pixbe.R.id.wallpaper_switch_fl;
      FrameLayout wallpaperSwitchFl = rootView.findViewById(id);
      if (wallpaperSwitchFl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_switch_right;
      TextView wallpaperSwitchRight = rootView.findViewById(id);
      if (wallpaperSwitchRight == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_switch_switch;
      SwitchCompat wallpaperSwitchSwitch = rootView.findViewById(id);
      if (wallpaperSwitchSwitch == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityWallpaperSwitchBinding((FrameLayout) rootView, wallpaperSwitchBack,
          wallpaperSwitchCkb, wallpaperSwitchCkbText, wallpaperSwitchFl, wallpaperSwitchRight,
          wallpaperSwitchSwitch);
    }
    // The id left from the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
