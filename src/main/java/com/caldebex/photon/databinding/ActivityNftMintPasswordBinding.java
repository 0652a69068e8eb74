/*
 * Gives typed, non-null references to the five views of the activity_nft_mint_password layout,
 * whose root is a FrameLayout. Both inflate overloads end in bind, which finds each view by ID and
 * passes them to the private constructor. If any view is missing, bind throws instead of building
 * the object.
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

public final class ActivityNftMintPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final XEditText passwordEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityNftMintPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView descriptionLabel,
      @NonNull XEditText passwordEdit, @NonNull TextView submitButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionLabel = descriptionLabel;
    this.passwordEdit = passwordEdit;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_nft_mint_password, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = (TextView) rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // passwordEdit's ID is read from the other package's R class, and descriptionLabel's from
      // the app's own.
      id = com.valvarel.pixbe.R.id.passwordEdit;
      // If this lookup returns null, id holds passwordEdit's value, so the message names it and
      // the two earlier views are discarded.
      XEditText passwordEdit = (XEditText) rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityNftMintPasswordBinding((FrameLayout) rootView, backButton, descriptionLabel,
          passwordEdit, submitButton, titleLabel);
    }
    // Only reached through a break; id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
