/*
 * Wraps the coupon-choice layout in an object with typed references to its views. `inflate` builds
 * the view tree from the layout resource and passes its top view to `bind`. `bind` looks up eight
 * required children by id and hands them, with the root, to the private constructor. It throws as
 * soon as one lookup fails. Callers then read the public fields and use `getRoot` for the top
 * view. The ids come from two resource classes, `com.caldebex.photon.R` and
 * `com.valvarel.pixbe.R`.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftMintPayChooseCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * The constructor is private, so `bind` is the only way to get an instance, and `bind` calls it
   * only after every lookup has returned a view. No field is ever null on a built object.
   */
  private ActivityNftMintPayChooseCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar loadingProgress,
      @NonNull TextView messageLabel, @NonNull ImageView noDataImageView,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull Button submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.noDataImageView = noDataImageView;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintPayChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintPayChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with `attachToRoot` false lets the inflater build layout params that suit
    // that parent, while still returning the layout's own top view rather than the parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_nft_mint_pay_choose_coupon, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so a caller that asks to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintPayChooseCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the throw, skipping the
    // constructor. For example, a missing `retryButton` leaves `id` set to that view's id, and the
    // `submitButton` and `titleLabel` lookups never run.
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.messageLabel;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // This id is read from `com.caldebex.photon.R`, while the seven before it come from
      // `com.valvarel.pixbe.R`.
      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a `ConstraintLayout`. Any other root type
      // fails here with a `ClassCastException`.
      return new ActivityNftMintPayChooseCouponBinding((ConstraintLayout) rootView, backButton,
          loadingProgress, messageLabel, noDataImageView, recyclerView, retryButton, submitButton,
          titleLabel);
    }
    // `getResourceName` turns the int id into its package:type/entry name, so the message names
    // the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
