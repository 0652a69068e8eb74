/*
 * Gives typed, non-null references to the views of the activity_nft_mint_block_chain layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which finds each required child
 * by ID and builds the instance through the private constructor, or throws if one is absent. The
 * root is exposed twice, through getRoot and through the container field, because bind takes it
 * directly instead of searching for it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityNftMintBlockChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUISpanTouchFixTextView briefLabel;

  @NonNull
  public final TextView cancelButton;

  /**
   * The same object as rootView, not a separate child, so changes made through it apply to the
   * whole screen.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final CardView loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Receives the root twice, as rootView and as container; bind passes the same reference for
   * both.
   */
  private ActivityNftMintBlockChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUISpanTouchFixTextView briefLabel, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView labelImage, @NonNull CardView loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull TextView submitButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.briefLabel = briefLabel;
    this.cancelButton = cancelButton;
    this.container = container;
    this.contentContainer = contentContainer;
    this.labelImage = labelImage;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintBlockChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintBlockChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_nft_mint_block_chain, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintBlockChainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.briefLabel;
      // A view found under this ID but of another class throws ClassCastException, not the
      // missing-view error.
      QMUISpanTouchFixTextView briefLabel = (QMUISpanTouchFixTextView) rootView.findViewById(id);
      if (briefLabel == null) {
        break missingId;
      }

      // If cancelButton is missing, id holds its value at the break and the container step below
      // never runs.
      id = R.id.cancelButton;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the container, so id is left unchanged. A
      // root that is not a ConstraintLayout throws ClassCastException here, before
      // contentContainer is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = (ImageView) rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      // From here the IDs switch between the app's R class and the other package's R class.
      id = com.valvarel.pixbe.R.id.loadingProgress;
      CardView loadingProgress = (CardView) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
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

      // This cast already succeeded for container, so it cannot fail at this point.
      return new ActivityNftMintBlockChainBinding((ConstraintLayout) rootView, briefLabel,
          cancelButton, container, contentContainer, labelImage, loadingProgress, recyclerView,
          submitButton, titleLabel);
    }
    // id names the lookup that returned null; the cast step for container never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
