/*
 * Inflates or wraps the empty_user_content layout and exposes its RelativeLayout root, a text view
 * and an image view. Both inflate overloads hand the root to bind. bind returns a binding only
 * when both children are found by id, and otherwise throws, naming the first missing one.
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

public final class EmptyUserContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private EmptyUserContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.empty_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null result, leaving id as that view's id. For example, a
    // present empty_content with an absent empty_image gives R.id.empty_image at the throw.
    missingId: {
      // empty_content is resolved through com.valvarel.pixbe.R, while empty_image uses this
      // package's R.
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

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new EmptyUserContentBinding((RelativeLayout) rootView, emptyContent, emptyImage);
    }
    // getResourceName supplies the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
