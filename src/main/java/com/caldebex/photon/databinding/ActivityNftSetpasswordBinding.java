/*
 * Binds R.layout.activity_nft_setpassword, which holds two XEditText fields, two description
 * labels, a submit control, a title and a back image under a ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind. bind resolves the seven ids in a fixed order and
 * throws on the first missing one. The private constructor is reached only with every view
 * present, so no field is ever null.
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
import com.caldebex.photon.widget.XEditText;

public final class ActivityNftSetpasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The confirmation field and passwordEdit are separate views. bind looks up passwordConfirmEdit
   * first, so if both are missing the error names passwordConfirmEdit.
   */
  @NonNull
  public final XEditText passwordConfirmEdit;

  @NonNull
  public final TextView passwordDescriptionLabel;

  @NonNull
  public final TextView passwordDescriptionLabel2;

  @NonNull
  public final XEditText passwordEdit;

  /**
   * Held as a TextView; the view under this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; the order of the arguments in bind's return must line up with these parameters, since
   * the two XEditText and the TextView parameters could be swapped without a compile error.
   */
  private ActivityNftSetpasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull XEditText passwordConfirmEdit,
      @NonNull TextView passwordDescriptionLabel, @NonNull TextView passwordDescriptionLabel2,
      @NonNull XEditText passwordEdit, @NonNull TextView submitButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.passwordDescriptionLabel = passwordDescriptionLabel;
    this.passwordDescriptionLabel2 = passwordDescriptionLabel2;
    this.passwordEdit = passwordEdit;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftSetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityNftSetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_nft_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftSetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids for backButton, passwordConfirmEdit, passwordEdit and submitButton come from a
      // second R class instead of this module's R.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.passwordConfirmEdit;
      XEditText passwordConfirmEdit = rootView.findViewById(id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.passwordDescriptionLabel;
      TextView passwordDescriptionLabel = rootView.findViewById(id);
      if (passwordDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.passwordDescriptionLabel2;
      TextView passwordDescriptionLabel2 = rootView.findViewById(id);
      if (passwordDescriptionLabel2 == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.passwordEdit;
      XEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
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

      // Reached only after all seven lookups found a view. A root that is not a ConstraintLayout
      // fails with a ClassCastException here.
      return new ActivityNftSetpasswordBinding((ConstraintLayout) rootView, backButton,
          passwordConfirmEdit, passwordDescriptionLabel, passwordDescriptionLabel2, passwordEdit,
          submitButton, titleLabel);
    }
    // Example: if backButton and passwordConfirmEdit exist but passwordDescriptionLabel does not,
    // id holds R.id.passwordDescriptionLabel, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
