/*
 * Wraps the retry-private-key layout: a `FrameLayout` root with a content container, description
 * label, key edit field, submit and cancel views and a title. `inflate` builds the tree and `bind`
 * fills the fields by id lookups, reusing the root itself as `container`. It returns a binding
 * only when every lookup finds its view, and otherwise throws naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftMintRetryPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Refers to the same `FrameLayout` as `rootView` and `getRoot`, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final QMUISpanTouchFixTextView keyDescriptionLabel;

  @NonNull
  public final EditText keyEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only `bind` constructs this, after all six id lookups succeed. `rootView` and `container` are
   * set to one object.
   */
  private ActivityNftMintRetryPrivateKeyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentContainer,
      @NonNull QMUISpanTouchFixTextView keyDescriptionLabel, @NonNull EditText keyEdit,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.contentContainer = contentContainer;
    this.keyDescriptionLabel = keyDescriptionLabel;
    this.keyEdit = keyEdit;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintRetryPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintRetryPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_nft_mint_retry_private_key, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintRetryPrivateKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with `id` left on the failing view. A missing
    // `contentContainer`, for example, stops before the label, edit, submit and title lookups.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot trigger the missing-view path. A
      // non-`FrameLayout` root throws `ClassCastException` here.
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

      // `keyEdit` is looked up as a plain `EditText`, so any subclass in the layout satisfies it.
      id = R.id.keyEdit;
      EditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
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

      // The root is passed as both `rootView` and `container`.
      return new ActivityNftMintRetryPrivateKeyBinding((FrameLayout) rootView, cancelButton,
          container, contentContainer, keyDescriptionLabel, keyEdit, submitButton, titleLabel);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
