/*
 * Holds typed references to a small layout with a LinearLayout root, one ImageView and one
 * TextView. Both inflate overloads go through bind, which returns a holder only when both children
 * are found and otherwise throws with the missing id's name.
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

public final class GroupTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupmark;

  @NonNull
  public final TextView textview;

  /**
   * The constructor is private, so instances come only from bind after both lookups succeed.
   */
  private GroupTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupmark,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.groupmark = groupmark;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.group_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the ImageView lookup fails, the TextView lookup is skipped, and the message names
    // R.id.groupmark.
    missingId: {
      id = R.id.groupmark;
      ImageView groupmark = rootView.findViewById(id);
      if (groupmark == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new GroupTextBinding((LinearLayout) rootView, groupmark, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
