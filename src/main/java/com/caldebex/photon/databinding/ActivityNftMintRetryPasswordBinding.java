/*
 * Wraps the retry-password layout, a `FrameLayout` root holding a content container, description
 * label, password field, submit and cancel views and a title. `inflate` creates the tree and
 * `bind` resolves six children by id. `bind` also reuses the root as the `container` field. It
 * returns a binding once all lookups succeed, and otherwise throws with the missing view's
 * resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftMintRetryPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * This refers to the same object as `rootView`, so changes made through `container` act on the
   * view `getRoot` returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final QMUISpanTouchFixTextView keyDescriptionLabel;

  @NonNull
  public final XEditText passwordEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, and reached only from `bind` after every lookup has passed. Both `rootView` and
   * `container` receive the same root.
   */
  private ActivityNftMintRetryPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentContainer,
      @NonNull QMUISpanTouchFixTextView keyDescriptionLabel, @NonNull XEditText passwordEdit,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.contentContainer = contentContainer;
    this.keyDescriptionLabel = keyDescriptionLabel;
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
  public static ActivityNftMintRetryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintRetryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the returned view as the layout's own
    // root, ready for `bind`.
    View root = inflater.inflate(R.layout.activity_nft_mint_retry_password, parent, false);
    if (attachToParent) {
      // `parent` must be non-null whenever `attachToParent` is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintRetryPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave `id` on that view. A layout missing only
    // `passwordEdit` skips the `submitButton` and `titleLabel` checks.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, so it never breaks to the throw. It fails
      // with `ClassCastException` instead if the root is not a `FrameLayout`.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.keyDescriptionLabel;
      QMUISpanTouchFixTextView keyDescriptionLabel = rootView.findViewById(id);
      if (keyDescriptionLabel == null) {
        break missingId;
      }

      // `passwordEdit` and `submitButton` take their ids from `com.valvarel.pixbe.R`, while the
      // other lookups use `com.caldebex.photon.R`.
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

      // The same root is passed twice, once as `rootView` and once as `container`.
      return new ActivityNftMintRetryPasswordBinding((FrameLayout) rootView, cancelButton, container,
          contentContainer, keyDescriptionLabel, passwordEdit, submitButton, titleLabel);
    }
    // Converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
