/*
 * Wraps the private-key entry layout in an object with typed references to its back button,
 * description label, key edit field, submit view and title. `inflate` creates the view tree and
 * `bind` resolves the five children by id. An instance is returned only when all five are found.
 * Otherwise `bind` throws with the resource name of the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftMintPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final QMUISpanTouchFixTextView descriptionLabel;

  @NonNull
  public final EditText keyEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only `bind` calls this private constructor, and only after all five lookups succeed. Every
   * public field therefore holds a real view.
   */
  private ActivityNftMintPrivateKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull QMUISpanTouchFixTextView descriptionLabel,
      @NonNull EditText keyEdit, @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionLabel = descriptionLabel;
    this.keyEdit = keyEdit;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching is left to the `addView`
    // call, which runs only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_nft_mint_private_key, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintPrivateKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null one ends the block. A layout lacking both
    // `keyEdit` and `titleLabel` reports only `keyEdit`.
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      QMUISpanTouchFixTextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.keyEdit;
      EditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      // `submitButton` is typed as a `TextView`, so any view class deriving from `TextView`
      // satisfies this lookup.
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws before any binding is returned.
      return new ActivityNftMintPrivateKeyBinding((ConstraintLayout) rootView, backButton,
          descriptionLabel, keyEdit, submitButton, titleLabel);
    }
    // `id` still holds the value from the lookup that failed, which is resolved to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
