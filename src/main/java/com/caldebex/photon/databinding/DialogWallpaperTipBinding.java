/*
 * Binds the dialog_wallpaper_tip layout to typed references to its views. inflate turns the layout
 * into a view tree and passes its root to bind. bind looks up six children by id and hands them,
 * with the LinearLayout root, to the private constructor. Every field is final and set once there,
 * and bind throws instead of constructing when a lookup fails, so no field of a returned binding
 * is null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class DialogWallpaperTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView dialogWallpaperAvatar;

  @NonNull
  public final Button dialogWallpaperBtn;

  @NonNull
  public final AppCompatImageButton dialogWallpaperClose;

  @NonNull
  public final TextView dialogWallpaperDesc;

  @NonNull
  public final TextView dialogWallpaperDesc2;

  @NonNull
  public final TextView dialogWallpaperName;

  private DialogWallpaperTipBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView dialogWallpaperAvatar, @NonNull Button dialogWallpaperBtn,
      @NonNull AppCompatImageButton dialogWallpaperClose, @NonNull TextView dialogWallpaperDesc,
      @NonNull TextView dialogWallpaperDesc2, @NonNull TextView dialogWallpaperName) {
    this.rootView = rootView;
    this.dialogWallpaperAvatar = dialogWallpaperAvatar;
    this.dialogWallpaperBtn = dialogWallpaperBtn;
    this.dialogWallpaperClose = dialogWallpaperClose;
    this.dialogWallpaperDesc = dialogWallpaperDesc;
    this.dialogWallpaperDesc2 = dialogWallpaperDesc2;
    this.dialogWallpaperName = dialogWallpaperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is not attached and gets no layout params from a
    // container; the caller adds getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout's own root, not the parent; attaching is done by addView below.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wallpaper_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each findViewById, so after a break it still holds the id of the
    // lookup that failed; views already found are discarded.
    missingId: {
      id = R.id.dialog_wallpaper_avatar;
      MultiImageView dialogWallpaperAvatar = rootView.findViewById(id);
      if (dialogWallpaperAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_btn;
      Button dialogWallpaperBtn = rootView.findViewById(id);
      if (dialogWallpaperBtn == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_close;
      AppCompatImageButton dialogWallpaperClose = rootView.findViewById(id);
      if (dialogWallpaperClose == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_desc;
      TextView dialogWallpaperDesc = rootView.findViewById(id);
      if (dialogWallpaperDesc == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_desc2;
      TextView dialogWallpaperDesc2 = rootView.findViewById(id);
      if (dialogWallpaperDesc2 == null) {
        break missingId;
      }

      id = R.id.dialog_wallpaper_name;
      TextView dialogWallpaperName = rootView.findViewById(id);
      if (dialogWallpaperName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown even after all six lookups succeeded.
      return new DialogWallpaperTipBinding((LinearLayout) rootView, dialogWallpaperAvatar,
          dialogWallpaperBtn, dialogWallpaperClose, dialogWallpaperDesc, dialogWallpaperDesc2,
          dialogWallpaperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
