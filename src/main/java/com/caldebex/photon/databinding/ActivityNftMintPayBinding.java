/*
 * Binds the views of the activity_nft_mint_pay layout to typed public fields. An inflate overload
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * each required view by id and builds the binding through the private constructor only when all of
 * them exist; otherwise it throws a NullPointerException naming the first id it could not find.
 * The root is cast to ConstraintLayout, which getRoot returns. Compared with the pay2 binding it
 * adds a coupon payment row with its ConstraintLayout Group, separator lines and description
 * labels, and has no chain, coupon-price or total labels.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Only bind constructs this class, so once an instance exists every field refers to a non-null
 * view belonging to rootView.
 */
public final class ActivityNftMintPayBinding implements ViewBinding {
  /**
   * The inflated root, private so that callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aliPayButton;

  @NonNull
  public final CheckBox aliPayCheck;

  @NonNull
  public final TextView aliPayLabel;

  /**
   * aliPayLine, blankView, couponPayButton, couponPayLine, wechatPayButton and wechatPayLine are
   * plain Views, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View aliPayLine;

  @NonNull
  public final ImageView alitPayIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View blankView;

  @NonNull
  public final View couponPayButton;

  @NonNull
  public final CheckBox couponPayCheck;

  @NonNull
  public final TextView couponPayDescriptionLabel;

  /**
   * A ConstraintLayout Group is a helper view whose visibility and elevation the layout applies to
   * the views it references, so toggling this one field can show or hide the whole coupon payment
   * row.
   */
  @NonNull
  public final Group couponPayGroup;

  @NonNull
  public final ImageView couponPayIcon;

  @NonNull
  public final TextView couponPayLabel;

  @NonNull
  public final View couponPayLine;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView mintPriceLabel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final Button retryButton;

  /**
   * Held as a TextView, so any TextView or subclass under this id satisfies the cast in bind.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View wechatPayButton;

  @NonNull
  public final CheckBox wechatPayCheck;

  @NonNull
  public final ImageView wechatPayIcon;

  @NonNull
  public final TextView wechatPayLabel;

  @NonNull
  public final View wechatPayLine;

  /**
   * Private because bind is the only place that can guarantee all twenty-eight views were found;
   * the fields are assigned once here and never change.
   */
  private ActivityNftMintPayBinding(@NonNull ConstraintLayout rootView, @NonNull View aliPayButton,
      @NonNull CheckBox aliPayCheck, @NonNull TextView aliPayLabel, @NonNull View aliPayLine,
      @NonNull ImageView alitPayIcon, @NonNull ImageView backButton, @NonNull View blankView,
      @NonNull View couponPayButton, @NonNull CheckBox couponPayCheck,
      @NonNull TextView couponPayDescriptionLabel, @NonNull Group couponPayGroup,
      @NonNull ImageView couponPayIcon, @NonNull TextView couponPayLabel,
      @NonNull View couponPayLine, @NonNull TextView descriptionLabel,
      @NonNull ProgressBar loadingProgress, @NonNull TextView messageLabel,
      @NonNull TextView mintPriceLabel, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView noDataImageView, @NonNull Button retryButton,
      @NonNull TextView submitButton, @NonNull TextView titleLabel, @NonNull View wechatPayButton,
      @NonNull CheckBox wechatPayCheck, @NonNull ImageView wechatPayIcon,
      @NonNull TextView wechatPayLabel, @NonNull View wechatPayLine) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.aliPayCheck = aliPayCheck;
    this.aliPayLabel = aliPayLabel;
    this.aliPayLine = aliPayLine;
    this.alitPayIcon = alitPayIcon;
    this.backButton = backButton;
    this.blankView = blankView;
    this.couponPayButton = couponPayButton;
    this.couponPayCheck = couponPayCheck;
    this.couponPayDescriptionLabel = couponPayDescriptionLabel;
    this.couponPayGroup = couponPayGroup;
    this.couponPayIcon = couponPayIcon;
    this.couponPayLabel = couponPayLabel;
    this.couponPayLine = couponPayLine;
    this.descriptionLabel = descriptionLabel;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.mintPriceLabel = mintPriceLabel;
    this.nestedScrollView = nestedScrollView;
    this.noDataImageView = noDataImageView;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
    this.wechatPayButton = wechatPayButton;
    this.wechatPayCheck = wechatPayCheck;
    this.wechatPayIcon = wechatPayIcon;
    this.wechatPayLabel = wechatPayLabel;
    this.wechatPayLine = wechatPayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout that bind cast from its argument; it is never null.
    return rootView;
  }

  @NonNull
  public static ActivityNftMintPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot is
    // always false here and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_nft_mint_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException before any lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any check below leaves this labelled block early and skips the return, so
    // control reaches the throw with id set to the lookup that failed. Because lookups run in
    // constructor-argument order, a layout missing both aliPayLine and wechatPayLine reports only
    // aliPayLine.
    missingId: {
      id = R.id.aliPayButton;
      // findViewById also matches rootView itself and looks through every descendant; the generic
      // result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view path.
      View aliPayButton = rootView.findViewById(id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.aliPayCheck;
      CheckBox aliPayCheck = rootView.findViewById(id);
      if (aliPayCheck == null) {
        break missingId;
      }

      id = R.id.aliPayLabel;
      TextView aliPayLabel = rootView.findViewById(id);
      if (aliPayLabel == null) {
        break missingId;
      }

      id = R.id.aliPayLine;
      View aliPayLine = rootView.findViewById(id);
      if (aliPayLine == null) {
        break missingId;
      }

      id = R.id.alitPayIcon;
      ImageView alitPayIcon = rootView.findViewById(id);
      if (alitPayIcon == null) {
        break missingId;
      }

      // backButton, loadingProgress, messageLabel, nestedScrollView, noDataImageView, retryButton
      // and submitButton are looked up with ids from the com.valvarel.pixbe R class. All the
      // other ids come from the local R class.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blankView;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.couponPayButton;
      View couponPayButton = rootView.findViewById(id);
      if (couponPayButton == null) {
        break missingId;
      }

      id = R.id.couponPayCheck;
      CheckBox couponPayCheck = rootView.findViewById(id);
      if (couponPayCheck == null) {
        break missingId;
      }

      id = R.id.couponPayDescriptionLabel;
      TextView couponPayDescriptionLabel = rootView.findViewById(id);
      if (couponPayDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.couponPayGroup;
      // Group is a view in the hierarchy like any other, so it is found by id and is just as
      // required as the visible children.
      Group couponPayGroup = rootView.findViewById(id);
      if (couponPayGroup == null) {
        break missingId;
      }

      id = R.id.couponPayIcon;
      ImageView couponPayIcon = rootView.findViewById(id);
      if (couponPayIcon == null) {
        break missingId;
      }

      id = R.id.couponPayLabel;
      TextView couponPayLabel = rootView.findViewById(id);
      if (couponPayLabel == null) {
        break missingId;
      }

      id = R.id.couponPayLine;
      View couponPayLine = rootView.findViewById(id);
      if (couponPayLine == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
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

      id = R.id.mintPriceLabel;
      TextView mintPriceLabel = rootView.findViewById(id);
      if (mintPriceLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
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

      id = R.id.wechatPayButton;
      View wechatPayButton = rootView.findViewById(id);
      if (wechatPayButton == null) {
        break missingId;
      }

      id = R.id.wechatPayCheck;
      CheckBox wechatPayCheck = rootView.findViewById(id);
      if (wechatPayCheck == null) {
        break missingId;
      }

      id = R.id.wechatPayIcon;
      ImageView wechatPayIcon = rootView.findViewById(id);
      if (wechatPayIcon == null) {
        break missingId;
      }

      id = R.id.wechatPayLabel;
      TextView wechatPayLabel = rootView.findViewById(id);
      if (wechatPayLabel == null) {
        break missingId;
      }

      id = R.id.wechatPayLine;
      View wechatPayLine = rootView.findViewById(id);
      if (wechatPayLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded, so a root of
      // the wrong type fails with ClassCastException rather than the missing-view message.
      return new ActivityNftMintPayBinding((ConstraintLayout) rootView, aliPayButton, aliPayCheck,
          aliPayLabel, aliPayLine, alitPayIcon, backButton, blankView, couponPayButton,
          couponPayCheck, couponPayDescriptionLabel, couponPayGroup, couponPayIcon, couponPayLabel,
          couponPayLine, descriptionLabel, loadingProgress, messageLabel, mintPriceLabel,
          nestedScrollView, noDataImageView, retryButton, submitButton, titleLabel,
          wechatPayButton, wechatPayCheck, wechatPayIcon, wechatPayLabel, wechatPayLine);
    }
    // id still holds the last id that was tried, which is the one that failed; getResourceName
    // expands it to a package:type/entry name such as one ending in id/wechatPayLine, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException with the resource name lets a caller tell
    // from the message which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
