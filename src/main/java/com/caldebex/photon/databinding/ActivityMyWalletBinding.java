/*
 * Holds typed references to the views of the activity_my_wallet layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and hands the results to the
 * private constructor, so every field is set exactly once. If any lookup returns null, bind throws
 * a NullPointerException that names the missing resource instead of returning a partial binding.
 * getRoot returns the same root view that bind received.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each public field is a non-null reference to one view inside the root, assigned once in the
 * constructor, so callers read these fields rather than calling findViewById again.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView gainsButton;

  @NonNull
  public final TextView gainsCountLabel;

  @NonNull
  public final RoundedImageView gainsImageView;

  @NonNull
  public final TextView gainsLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView nftButton;

  @NonNull
  public final TextView nftCountLabel;

  @NonNull
  public final TextView nftCouponButton;

  @NonNull
  public final TextView nftCouponCountLabel;

  @NonNull
  public final RoundedImageView nftCouponImageView;

  @NonNull
  public final TextView nftCouponLabel;

  @NonNull
  public final RoundedImageView nftImageView;

  @NonNull
  public final TextView nftLabel;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView pixbeCountLabel;

  @NonNull
  public final RoundedImageView pixbeImageView;

  @NonNull
  public final TextView pixbeStrategyButton;

  @NonNull
  public final TextView pixbeStrategyButton2;

  @NonNull
  public final TextView pixbeViewButton;

  /**
   * Looked up with an id from com.valvarel.pixbe.R, as are backButton, messageLabel,
   * noDataImageView and retryButton; every other field uses an id from com.caldebex.photon.R.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView wallpaperButton;

  @NonNull
  public final TextView wallpaperCountLabel;

  @NonNull
  public final RoundedImageView wallpaperImageView;

  @NonNull
  public final TextView wallpaperIntroduceButton;

  @NonNull
  public final TextView wallpaperIntroduceButton2;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checking and stores each reference in the field of the same name.
   */
  private ActivityMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView gainsButton,
      @NonNull TextView gainsCountLabel, @NonNull RoundedImageView gainsImageView,
      @NonNull TextView gainsLabel, @NonNull TextView messageLabel, @NonNull TextView nftButton,
      @NonNull TextView nftCountLabel, @NonNull TextView nftCouponButton,
      @NonNull TextView nftCouponCountLabel, @NonNull RoundedImageView nftCouponImageView,
      @NonNull TextView nftCouponLabel, @NonNull RoundedImageView nftImageView,
      @NonNull TextView nftLabel, @NonNull ImageView noDataImageView,
      @NonNull TextView pixbeCountLabel, @NonNull RoundedImageView pixbeImageView,
      @NonNull TextView pixbeStrategyButton, @NonNull TextView pixbeStrategyButton2,
      @NonNull TextView pixbeViewButton, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Button retryButton, @NonNull TextView titleLabel, @NonNull TextView wallpaperButton,
      @NonNull TextView wallpaperCountLabel, @NonNull RoundedImageView wallpaperImageView,
      @NonNull TextView wallpaperIntroduceButton, @NonNull TextView wallpaperIntroduceButton2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.gainsButton = gainsButton;
    this.gainsCountLabel = gainsCountLabel;
    this.gainsImageView = gainsImageView;
    this.gainsLabel = gainsLabel;
    this.messageLabel = messageLabel;
    this.nftButton = nftButton;
    this.nftCountLabel = nftCountLabel;
    this.nftCouponButton = nftCouponButton;
    this.nftCouponCountLabel = nftCouponCountLabel;
    this.nftCouponImageView = nftCouponImageView;
    this.nftCouponLabel = nftCouponLabel;
    this.nftImageView = nftImageView;
    this.nftLabel = nftLabel;
    this.noDataImageView = noDataImageView;
    this.pixbeCountLabel = pixbeCountLabel;
    this.pixbeImageView = pixbeImageView;
    this.pixbeStrategyButton = pixbeStrategyButton;
    this.pixbeStrategyButton2 = pixbeStrategyButton2;
    this.pixbeViewButton = pixbeViewButton;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
    this.titleLabel = titleLabel;
    this.wallpaperButton = wallpaperButton;
    this.wallpaperCountLabel = wallpaperCountLabel;
    this.wallpaperImageView = wallpaperImageView;
    this.wallpaperIntroduceButton = wallpaperIntroduceButton;
    this.wallpaperIntroduceButton2 = wallpaperIntroduceButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, and the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the new layout root
    // rather than the parent, which is what bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it; with
    // a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate; the view itself must be a
   * ConstraintLayout, and every looked-up child must exist somewhere in its tree and have the
   * declared type.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return and falls through to the error path with
    // id still holding the value whose lookup failed; because lookups run in a fixed order, if
    // both gainsButton and nftLabel were absent only gainsButton would be reported.
    missingId: {
      // Some ids come from com.valvarel.pixbe.R and others from com.caldebex.photon.R.
      // Changing which R class an id is read from can change the int that is looked up.
      id = com.valvarel.pixbe.R.id.backButton;
      // findViewById is generic, so its result is cast to the variable's type here; a view with
      // the right id but an incompatible class fails with ClassCastException on this line, not
      // with the missing-view error.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gainsButton;
      TextView gainsButton = rootView.findViewById(id);
      if (gainsButton == null) {
        break missingId;
      }

      id = R.id.gainsCountLabel;
      TextView gainsCountLabel = rootView.findViewById(id);
      if (gainsCountLabel == null) {
        break missingId;
      }

      id = R.id.gainsImageView;
      RoundedImageView gainsImageView = rootView.findViewById(id);
      if (gainsImageView == null) {
        break missingId;
      }

      id = R.id.gainsLabel;
      TextView gainsLabel = rootView.findViewById(id);
      if (gainsLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.messageLabel;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.nftButton;
      TextView nftButton = rootView.findViewById(id);
      if (nftButton == null) {
        break missingId;
      }

      id = R.id.nftCountLabel;
      TextView nftCountLabel = rootView.findViewById(id);
      if (nftCountLabel == null) {
        break missingId;
      }

      id = R.id.nftCouponButton;
      TextView nftCouponButton = rootView.findViewById(id);
      if (nftCouponButton == null) {
        break missingId;
      }

      id = R.id.nftCouponCountLabel;
      TextView nftCouponCountLabel = rootView.findViewById(id);
      if (nftCouponCountLabel == null) {
        break missingId;
      }

      id = R.id.nftCouponImageView;
      RoundedImageView nftCouponImageView = rootView.findViewById(id);
      if (nftCouponImageView == null) {
        break missingId;
      }

      id = R.id.nftCouponLabel;
      TextView nftCouponLabel = rootView.findViewById(id);
      if (nftCouponLabel == null) {
        break missingId;
      }

      id = R.id.nftImageView;
      RoundedImageView nftImageView = rootView.findViewById(id);
      if (nftImageView == null) {
        break missingId;
      }

      id = R.id.nftLabel;
      TextView nftLabel = rootView.findViewById(id);
      if (nftLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.pixbeCountLabel;
      TextView pixbeCountLabel = rootView.findViewById(id);
      if (pixbeCountLabel == null) {
        break missingId;
      }

      id = R.id.pixbeImageView;
      RoundedImageView pixbeImageView = rootView.findViewById(id);
      if (pixbeImageView == null) {
        break missingId;
      }

      id = R.id.pixbeStrategyButton;
      TextView pixbeStrategyButton = rootView.findViewById(id);
      if (pixbeStrategyButton == null) {
        break missingId;
      }

      id = R.id.pixbeStrategyButton2;
      TextView pixbeStrategyButton2 = rootView.findViewById(id);
      if (pixbeStrategyButton2 == null) {
        break missingId;
      }

      id = R.id.pixbeViewButton;
      TextView pixbeViewButton = rootView.findViewById(id);
      if (pixbeViewButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.wallpaperButton;
      TextView wallpaperButton = rootView.findViewById(id);
      if (wallpaperButton == null) {
        break missingId;
      }

      id = R.id.wallpaperCountLabel;
      TextView wallpaperCountLabel = rootView.findViewById(id);
      if (wallpaperCountLabel == null) {
        break missingId;
      }

      id = R.id.wallpaperImageView;
      RoundedImageView wallpaperImageView = rootView.findViewById(id);
      if (wallpaperImageView == null) {
        break missingId;
      }

      id = R.id.wallpaperIntroduceButton;
      TextView wallpaperIntroduceButton = rootView.findViewById(id);
      if (wallpaperIntroduceButton == null) {
        break missingId;
      }

      id = R.id.wallpaperIntroduceButton2;
      TextView wallpaperIntroduceButton2 = rootView.findViewById(id);
      if (wallpaperIntroduceButton2 == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a root of the wrong
      // type surfaces as a ClassCastException rather than as a missing-view error.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, backButton, contentContainer,
          gainsButton, gainsCountLabel, gainsImageView, gainsLabel, messageLabel, nftButton,
          nftCountLabel, nftCouponButton, nftCouponCountLabel, nftCouponImageView, nftCouponLabel,
          nftImageView, nftLabel, noDataImageView, pixbeCountLabel, pixbeImageView, pixbeStrategyButton,
          pixbeStrategyButton2, pixbeViewButton, refreshLayout, retryButton, titleLabel, wallpaperButton,
          wallpaperCountLabel, wallpaperImageView, wallpaperIntroduceButton, wallpaperIntroduceButton2);
    }
    // getResourceName turns the int back into a name of the form package:type/entry, so the
    // message points at the layout entry; it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind or inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
