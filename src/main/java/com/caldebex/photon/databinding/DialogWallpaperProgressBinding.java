/*
 * Binds the dialog_wallpaper_progress layout to a typed object. That object holds one
 * MaterialProgressBar from the materialprogressbar library. inflate builds the tree and passes its
 * root to bind. bind finds the bar by id and throws a NullPointerException naming the id if it is
 * missing. The bar and its LinearLayout root are final and set together.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogWallpaperProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar dialogWallpaperProgress;

  private DialogWallpaperProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar dialogWallpaperProgress) {
    this.rootView = rootView;
    this.dialogWallpaperProgress = dialogWallpaperProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_wallpaper_progress, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperProgressBinding bind(@NonNull View rootView) {
    // The lookup is generic, so a view with this id that is not a MaterialProgressBar throws
    // ClassCastException rather than returning null.
    MaterialProgressBar dialogWallpaperProgress = rootView.findViewById(R.id.dialog_wallpaper_progress);
    if (dialogWallpaperProgress == null) {
      // The message ends in id/dialog_wallpaper_progress, the resource name that getResourceName
      // returns for this id.
      String missingId = rootView.getResources().getResourceName(R.id.dialog_wallpaper_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the LinearLayout root of this layout; any other type fails the cast.
    return new DialogWallpaperProgressBinding((LinearLayout) rootView, dialogWallpaperProgress);
  }
}
