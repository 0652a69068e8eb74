/*
 * Maps the dialog_digital_normal layout onto typed fields for its action, desc and title text,
 * close image and an inner LinearLayout. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or call bind on a tree they already hold. bind looks up each
 * required view by id and refuses to build the binding when any is absent, reporting that view's
 * resource name in the exception.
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

public final class DialogDigitalNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout digitalNormalLayout;

  @NonNull
  public final TextView title;

  private DialogDigitalNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull LinearLayout digitalNormalLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.desc = desc;
    this.digitalNormalLayout = digitalNormalLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the flag is honoured by the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_digital_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Views are checked action, close, desc, digital_normal_layout, title; the first missing one
    // fixes id and skips the rest.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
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

      id = R.id.digital_normal_layout;
      LinearLayout digitalNormalLayout = rootView.findViewById(id);
      if (digitalNormalLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // getRoot later returns this cast root, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogDigitalNormalBinding((LinearLayout) rootView, action, close, desc,
          digitalNormalLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
