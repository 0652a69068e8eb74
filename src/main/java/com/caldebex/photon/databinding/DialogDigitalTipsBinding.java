/*
 * Exposes the views of the dialog_digital_tips layout as typed fields: action and desc text plus
 * three images, including close and icon. The inflate methods produce the view tree and bind
 * collects the views by id, in order, before any instance exists. A missing id aborts bind with a
 * NullPointerException whose message names the absent resource, so every field of a returned
 * binding refers to a view in the same tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogDigitalTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  private DialogDigitalTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ImageView bottomBackground, @NonNull ImageView close, @NonNull TextView desc,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.action = action;
    this.bottomBackground = bottomBackground;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips both parent-derived layout parameters and attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when the flag is true the root is added manually,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_digital_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order of checks is action, bottom_background, close, desc, icon; a tree missing close and
    // icon reports close.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException before the binding
      // is returned.
      return new DialogDigitalTipsBinding((LinearLayout) rootView, action, bottomBackground, close,
          desc, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
