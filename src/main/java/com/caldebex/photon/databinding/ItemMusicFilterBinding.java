/*
 * Binds the item_music_filter layout, whose root is a RelativeLayout, to typed fields: a download
 * button, an icon, a background image, a name text, a nested RelativeLayout and a
 * PixbeProgressBar. inflate creates the layout and passes its root to bind. bind resolves the six
 * children by ID, throws for the first one it cannot find, and then calls the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class ItemMusicFilterBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMusicDownload;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivMusicBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final PixbeProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlName;

  private ItemMusicFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMusicDownload, @NonNull ImageView icon, @NonNull ImageView ivMusicBg,
      @NonNull TextView name, @NonNull PixbeProgressBar pbLoading,
      @NonNull RelativeLayout rlName) {
    this.rootView = rootView;
    this.btnMusicDownload = btnMusicDownload;
    this.icon = icon;
    this.ivMusicBg = ivMusicBg;
    this.name = name;
    this.pbLoading = pbLoading;
    this.rlName = rlName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not converted to
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind. If
    // attachToParent is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    // Example: with icon and rl_name both missing, the block exits at the icon check and the
    // message names that ID.
    missingId: {
      id = R.id.btn_music_download;
      ImageView btnMusicDownload = rootView.findViewById(id);
      if (btnMusicDownload == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_music_bg;
      ImageView ivMusicBg = rootView.findViewById(id);
      if (ivMusicBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This ID comes from the com.valvarel.pixbe R class, so it must resolve to the same value
      // the layout uses.
      id = com.valvarel.pixbe.R.id.pb_loading;
      PixbeProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      // rlName is a second RelativeLayout found below the root; only rootView goes through the
      // cast.
      return new ItemMusicFilterBinding((RelativeLayout) rootView, btnMusicDownload, icon,
          ivMusicBg, name, pbLoading, rlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
