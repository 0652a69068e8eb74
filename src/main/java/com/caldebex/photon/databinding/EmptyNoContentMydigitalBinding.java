/*
 * Inflates or wraps the empty_no_content_mydigital layout and exposes its ConstraintLayout root
 * and three child views as final fields. Both inflate overloads end in bind, which builds an
 * instance only when all three children are found, so a returned binding never holds a null field.
 * Callers place getRoot in their hierarchy and use the fields to set text, the image and the
 * go-home view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyNoContentMydigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView goHome;

  private EmptyNoContentMydigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage, @NonNull TextView goHome) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.goHome = goHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoContentMydigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoContentMydigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // it returns the layout's own root, which bind needs. Attaching is done separately on the next
    // line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_no_content_mydigital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoContentMydigitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and leave the block at the first absent view, with id still
    // naming that view. For example, a layout without go_home reaches the throw with id equal to
    // R.id.go_home.
    missingId: {
      // This id comes from the com.valvarel.pixbe R class, so the text view in the layout must
      // carry that id.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(com.valvarel.pixbe.R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(R.id.empty_image);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.go_home;
      TextView goHome = rootView.findViewById(R.id.go_home);
      if (goHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EmptyNoContentMydigitalBinding((ConstraintLayout) rootView, emptyContent,
          emptyImage, goHome);
    }
    // getResourceName yields a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
