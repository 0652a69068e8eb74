/*
 * Gives typed access to the three required children of the item_video_filter layout, whose root is
 * a RelativeLayout. The inflate overloads pass the inflated root to bind. bind looks up the
 * selection container, the icon and the name in that order, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemVideoFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout effectSelectedContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemVideoFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout effectSelectedContainer, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.effectSelectedContainer = effectSelectedContainer;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout params; the view is added by hand only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id gets reported: if both icon and name are missing,
    // only icon appears in the message.
    missingId: {
      id = R.id.effect_selected_container;
      FrameLayout effectSelectedContainer = rootView.findViewById(id);
      if (effectSelectedContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown, even after all three children were found.
      return new ItemVideoFilterBinding((RelativeLayout) rootView, effectSelectedContainer, icon,
          name);
    }
    // For example, if effect_selected_container and icon are found but name is not, id is
    // R.id.name here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
