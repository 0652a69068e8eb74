/*
 * Holds typed references to the empty_no_content layout: a ConstraintLayout root with a TextView
 * and an ImageView. Its fields and lookups match the circle-publish and black no-content bindings,
 * differing only in the layout that inflate loads. bind checks the text view first and then the
 * image, throwing with the resource name of the first one absent.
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

public final class EmptyNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private EmptyNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.empty_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // A null lookup breaks out with id set to that view; with only the image missing, the message
    // names empty_image.
    missingId: {
      // Resolved from com.valvarel.pixbe.R while the image id uses local R; both must match the
      // layout.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      // Checked only after the text view, so the text id is reported when both are absent.
      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // Reached with both views found; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new EmptyNoContentBinding((ConstraintLayout) rootView, emptyContent, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
