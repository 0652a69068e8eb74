/*
 * Binds the wallpaper preview screen's layout to typed view references. inflate turns the
 * activity_wallpaper_preview layout into a view tree, can add it to a parent, and hands the root
 * to bind. bind looks up each required child by id. It then either builds the immutable holder or
 * throws an exception naming the first id it could not find. The root must be a FrameLayout, and
 * it also serves as wallpaperPreviewFl. Callers use getRoot as the screen content and the public
 * fields to reach each child.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

/**
 * Only bind creates an instance, and it does so after every lookup has returned a non-null view,
 * so no field here is null.
 */
public final class ActivityWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wallpaperPreviewAuthor;

  @NonNull
  public final MultiImageView wallpaperPreviewAvatar;

  @NonNull
  public final ConstraintLayout wallpaperPreviewBottom;

  @NonNull
  public final TextView wallpaperPreviewCount;

  @NonNull
  public final TextView wallpaperPreviewDownload;

  /**
   * This field is not filled from a lookup: bind assigns the root view itself, so it and getRoot
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout wallpaperPreviewFl;

  @NonNull
  public final View wallpaperPreviewLayer;

  @NonNull
  public final TextView wallpaperPreviewNickname;

  @NonNull
  public final LinearLayout wallpaperPreviewTimeLayout;

  @NonNull
  public final ViewPager wallpaperPreviewVp;

  /**
   * The constructor is private and stores the references without checking them; bind, its only
   * caller, has already null-checked each one.
   */
  private ActivityWallpaperPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wallpaperPreviewAuthor, @NonNull MultiImageView wallpaperPreviewAvatar,
      @NonNull ConstraintLayout wallpaperPreviewBottom, @NonNull TextView wallpaperPreviewCount,
      @NonNull TextView wallpaperPreviewDownload, @NonNull FrameLayout wallpaperPreviewFl,
      @NonNull View wallpaperPreviewLayer, @NonNull TextView wallpaperPreviewNickname,
      @NonNull LinearLayout wallpaperPreviewTimeLayout, @NonNull ViewPager wallpaperPreviewVp) {
    this.rootView = rootView;
    this.wallpaperPreviewAuthor = wallpaperPreviewAuthor;
    this.wallpaperPreviewAvatar = wallpaperPreviewAvatar;
    this.wallpaperPreviewBottom = wallpaperPreviewBottom;
    this.wallpaperPreviewCount = wallpaperPreviewCount;
    this.wallpaperPreviewDownload = wallpaperPreviewDownload;
    this.wallpaperPreviewFl = wallpaperPreviewFl;
    this.wallpaperPreviewLayer = wallpaperPreviewLayer;
    this.wallpaperPreviewNickname = wallpaperPreviewNickname;
    this.wallpaperPreviewTimeLayout = wallpaperPreviewTimeLayout;
    this.wallpaperPreviewVp = wallpaperPreviewVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching the root; addView below does the attaching. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. Control then
    // reaches the throw with id still holding the id that failed. For example, if the avatar is
    // absent, id is wallpaper_preview_avatar, and the later ids are never tried.
    missingId: {
      id = com.valvarel.pixbe.R.id.wallpaper_preview_author;
      LinearLayout wallpaperPreviewAuthor = rootView.findViewById(id);
      if (wallpaperPreviewAuthor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_avatar;
      MultiImageView wallpaperPreviewAvatar = rootView.findViewById(id);
      if (wallpaperPreviewAvatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_bottom;
      ConstraintLayout wallpaperPreviewBottom = rootView.findViewById(id);
      if (wallpaperPreviewBottom == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_count;
      TextView wallpaperPreviewCount = rootView.findViewById(id);
      if (wallpaperPreviewCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_download;
      TextView wallpaperPreviewDownload = rootView.findViewById(id);
      if (wallpaperPreviewDownload == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no missing-view check applies here. If the root
      // is not a FrameLayout, the cast throws ClassCastException before the remaining lookups run.
      FrameLayout wallpaperPreviewFl = (FrameLayout) rootView;

      id = com.valvarel.pixbe.R.id.wallpaper_preview_layer;
      View wallpaperPreviewLayer = rootView.findViewById(id);
      if (wallpaperPreviewLayer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_nickname;
      TextView wallpaperPreviewNickname = rootView.findViewById(id);
      if (wallpaperPreviewNickname == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_time_layout;
      LinearLayout wallpaperPreviewTimeLayout = rootView.findViewById(id);
      if (wallpaperPreviewTimeLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wallpaper_preview_vp;
      ViewPager wallpaperPreviewVp = rootView.findViewById(id);
      if (wallpaperPreviewVp == null) {
        break missingId;
      }

      // This return is reached only after all nine lookups have found a view.
      return new ActivityWallpaperPreviewBinding((FrameLayout) rootView, wallpaperPreviewAuthor,
          wallpaperPreviewAvatar, wallpaperPreviewBottom, wallpaperPreviewCount,
          wallpaperPreviewDownload, wallpaperPreviewFl, wallpaperPreviewLayer,
          wallpaperPreviewNickname, wallpaperPreviewTimeLayout, wallpaperPreviewVp);
    }
    // getResourceName expands the failing id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
