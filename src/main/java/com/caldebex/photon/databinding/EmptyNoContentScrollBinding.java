/*
 * Inflates or wraps the empty_no_content_scroll layout, whose root is a NestedScrollView, and
 * exposes a text view, an image view and an inner LinearLayout. Both inflate overloads finish in
 * bind, which looks each child up by id and returns a binding only when all three exist. Otherwise
 * it throws, naming the first missing id. Callers show getRoot and change the children through the
 * public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyNoContentScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout rootEmptyLayout;

  private EmptyNoContentScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage,
      @NonNull LinearLayout rootEmptyLayout) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.rootEmptyLayout = rootEmptyLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, so bind receives the
    // NestedScrollView rather than the parent. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.empty_no_content_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoContentScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id already set to that view's id. For instance, a
    // missing root_empty_layout leaves id as R.id.root_empty_layout for the message.
    missingId: {
      // empty_content is resolved through com.valvarel.pixbe.R, while the other two ids come from
      // this package's R.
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

      id = R.id.root_empty_layout;
      LinearLayout rootEmptyLayout = rootView.findViewById(R.id.root_empty_layout);
      if (rootEmptyLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new EmptyNoContentScrollBinding((NestedScrollView) rootView, emptyContent, emptyImage,
          rootEmptyLayout);
    }
    // getResourceName converts the recorded id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
