/*
 * Binds the six child views of R.layout.activity_nft_private_key_open, a FrameLayout-rooted layout
 * with a password field, several labels and a submit control. The inflate overloads build the tree
 * and call bind. bind resolves each id in order and throws on the first absent view, so every
 * field of a returned instance is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ActivityNftPrivateKeyOpenBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to FrameLayout, so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Held as the project's XEditText, so the view with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final XEditText passwordEdit;

  @NonNull
  public final TextView promptLabel;

  /**
   * Held as a TextView, so the layout only needs a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  private ActivityNftPrivateKeyOpenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView descriptionLabel,
      @NonNull XEditText passwordEdit, @NonNull TextView promptLabel,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionLabel = descriptionLabel;
    this.passwordEdit = passwordEdit;
    this.promptLabel = promptLabel;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftPrivateKeyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only valid when attachToParent is false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ActivityNftPrivateKeyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through the inflater means root is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_nft_private_key_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftPrivateKeyOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The backButton, passwordEdit and submitButton ids come from a second R class. The
      // remaining three come from this module's R.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.passwordEdit;
      XEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.promptLabel;
      TextView promptLabel = rootView.findViewById(id);
      if (promptLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast to FrameLayout is the last thing that can still
      // fail.
      return new ActivityNftPrivateKeyOpenBinding((FrameLayout) rootView, backButton,
          descriptionLabel, passwordEdit, promptLabel, submitButton, titleLabel);
    }
    // Example: with descriptionLabel absent, id holds R.id.descriptionLabel. The exception message
    // then ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
