/*
 * Inflates or wraps the empty_user_upload layout and exposes its ConstraintLayout root and one
 * text view. Both inflate overloads hand the root to bind. bind finds empty_content by id and
 * returns a binding only when it exists, otherwise throwing with that id's name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyUserUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  private EmptyUserUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; attaching is a later addView that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_user_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // There is a single lookup, so reaching the throw always means empty_content is absent and id
    // names it.
    missingId: {
      // The id comes from com.valvarel.pixbe.R, so the layout's text view must carry that id.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(com.valvarel.pixbe.R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new EmptyUserUploadBinding((ConstraintLayout) rootView, emptyContent);
    }
    // getResourceName supplies the readable name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
