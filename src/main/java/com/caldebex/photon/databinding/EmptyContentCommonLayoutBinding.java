/*
 * Holds typed references to the empty_content_common_layout layout: a LinearLayout root with a
 * Button, an ImageView and a TextView, all resolved from the local R. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind checks button, image and text in that
 * order and throws on the first one missing, naming its resource.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyContentCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyBtnView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptyTextView;

  private EmptyContentCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button emptyBtnView, @NonNull ImageView emptyImageView,
      @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyBtnView = emptyBtnView;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false; addView below attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.empty_content_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentCommonLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Each null lookup breaks out with id already set; if only empty_text_view is missing, the
    // button and image lookups pass first and the message names empty_text_view.
    missingId: {
      id = R.id.empty_btn_view;
      Button emptyBtnView = rootView.findViewById(id);
      if (emptyBtnView == null) {
        break missingId;
      }

      id = R.id.empty_image_view;
      ImageView emptyImageView = rootView.findViewById(id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Reached only when all three views are present; the cast requires a LinearLayout root.
      return new EmptyContentCommonLayoutBinding((LinearLayout) rootView, emptyBtnView,
          emptyImageView, emptyTextView);
    }
    // The exception message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
