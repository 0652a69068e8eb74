/*
 * Wraps the mint-retry layout, whose only required child is `loadingProgress`. `inflate` builds
 * the tree and `bind` looks that child up, then returns a binding holding it and the
 * `ConstraintLayout` root, or throws naming its id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftMintRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a `CardView`, so callers get card methods on this field, not `ProgressBar` ones.
   */
  @NonNull
  public final CardView loadingProgress;

  private ActivityNftMintRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields parent-suited layout params and still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_nft_mint_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintRetryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the thrown message can only ever name `loadingProgress`.
    missingId: {
      id = com.valvarel.pixbe.R.id.loadingProgress;
      CardView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A root of any type other than `ConstraintLayout` throws `ClassCastException` here.
      return new ActivityNftMintRetryBinding((ConstraintLayout) rootView, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
