/*
 * Wraps the private-key-close layout, a `ConstraintLayout` root with a back button, two
 * description labels, a `Layer` over the info area, key and name labels, a submit view and a
 * title. `inflate` creates the tree and hands the root to `bind`. `bind` looks up the eight
 * children in field order. It returns a binding only when all are present, and otherwise throws
 * with the resource name of the first missing one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftPrivateKeyCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description1Label;

  @NonNull
  public final TextView description2Label;

  /**
   * A `ConstraintLayout` `Layer` helper: it groups referenced views so they can be transformed or
   * given a background together.
   */
  @NonNull
  public final Layer infoBackground;

  /**
   * Typed as `QMUISpanTouchFixTextView`, so the lookup needs the layout's view with this id to be
   * that class or a subclass.
   */
  @NonNull
  public final QMUISpanTouchFixTextView keyLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, and called only from `bind` after every lookup has returned a view. None of the
   * fields are null.
   */
  private ActivityNftPrivateKeyCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView description1Label,
      @NonNull TextView description2Label, @NonNull Layer infoBackground,
      @NonNull QMUISpanTouchFixTextView keyLabel, @NonNull TextView nameLabel,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description1Label = description1Label;
    this.description2Label = description2Label;
    this.infoBackground = infoBackground;
    this.keyLabel = keyLabel;
    this.nameLabel = nameLabel;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftPrivateKeyCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftPrivateKeyCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_nft_private_key_close, parent, false);
    if (attachToParent) {
      // A true `attachToParent` with a null parent would be dereferenced here, so callers must
      // pair the two.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftPrivateKeyCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving `id` on that view. If `infoBackground` is missing,
    // the `keyLabel`, `nameLabel`, `submitButton` and `titleLabel` checks are skipped.
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description1Label;
      TextView description1Label = rootView.findViewById(id);
      if (description1Label == null) {
        break missingId;
      }

      id = R.id.description2Label;
      TextView description2Label = rootView.findViewById(id);
      if (description2Label == null) {
        break missingId;
      }

      id = R.id.infoBackground;
      Layer infoBackground = rootView.findViewById(id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.keyLabel;
      QMUISpanTouchFixTextView keyLabel = rootView.findViewById(id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      // `backButton` and `submitButton` take ids from `com.valvarel.pixbe.R`. The other six
      // lookups use `com.caldebex.photon.R`.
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

      // The root must be a `ConstraintLayout`, or this cast throws `ClassCastException`.
      return new ActivityNftPrivateKeyCloseBinding((ConstraintLayout) rootView, backButton,
          description1Label, description2Label, infoBackground, keyLabel, nameLabel, submitButton,
          titleLabel);
    }
    // `getResourceName` gives the failed id as package:type/entry text, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
