/*
 * Gives typed access to the views of the activity_nft_mint_pay2 layout. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by id in a
 * fixed order and passes them all to the private constructor, so the resulting object holds final
 * references into that one hierarchy. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding. The
 * root must be a ConstraintLayout, because bind casts it to one for getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Instances are created only through bind after every lookup has succeeded, so each public field
 * is non-null and refers to a view inside rootView.
 */
public final class ActivityNftMintPay2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and handed out through getRoot; it is the view
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; divider and
   * wechatPayButton are typed the same way.
   */
  @NonNull
  public final View aliPayButton;

  @NonNull
  public final CheckBox aliPayCheck;

  @NonNull
  public final TextView aliPayLabel;

  @NonNull
  public final ImageView alitPayIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chainNameLabel;

  @NonNull
  public final TextView chainPriceLabel;

  @NonNull
  public final ImageView chooseCouponButton;

  @NonNull
  public final TextView couponNameLabel;

  @NonNull
  public final TextView couponPriceLabel;

  @NonNull
  public final View divider;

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
  public final TextView payTypeLabel;

  @NonNull
  public final Button retryButton;

  /**
   * Typed as a TextView rather than a Button, so the view under this id only has to be a TextView
   * or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final View wechatPayButton;

  @NonNull
  public final CheckBox wechatPayCheck;

  @NonNull
  public final ImageView wechatPayIcon;

  @NonNull
  public final TextView wechatPayLabel;

  /**
   * Reached only from bind, which has already rejected every null, so the arguments are stored
   * without further checks.
   */
  private ActivityNftMintPay2Binding(@NonNull ConstraintLayout rootView, @NonNull View aliPayButton,
      @NonNull CheckBox aliPayCheck, @NonNull TextView aliPayLabel, @NonNull ImageView alitPayIcon,
      @NonNull ImageView backButton, @NonNull TextView chainNameLabel,
      @NonNull TextView chainPriceLabel, @NonNull ImageView chooseCouponButton,
      @NonNull TextView couponNameLabel, @NonNull TextView couponPriceLabel, @NonNull View divider,
      @NonNull ProgressBar loadingProgress, @NonNull TextView messageLabel,
      @NonNull TextView mintPriceLabel, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView noDataImageView, @NonNull TextView payTypeLabel, @NonNull Button retryButton,
      @NonNull TextView submitButton, @NonNull TextView titleLabel, @NonNull TextView totalLabel,
      @NonNull TextView totalPriceLabel, @NonNull View wechatPayButton,
      @NonNull CheckBox wechatPayCheck, @NonNull ImageView wechatPayIcon,
      @NonNull TextView wechatPayLabel) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.aliPayCheck = aliPayCheck;
    this.aliPayLabel = aliPayLabel;
    this.alitPayIcon = alitPayIcon;
    this.backButton = backButton;
    this.chainNameLabel = chainNameLabel;
    this.chainPriceLabel = chainPriceLabel;
    this.chooseCouponButton = chooseCouponButton;
    this.couponNameLabel = couponNameLabel;
    this.couponPriceLabel = couponPriceLabel;
    this.divider = divider;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.mintPriceLabel = mintPriceLabel;
    this.nestedScrollView = nestedScrollView;
    this.noDataImageView = noDataImageView;
    this.payTypeLabel = payTypeLabel;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.wechatPayButton = wechatPayButton;
    this.wechatPayCheck = wechatPayCheck;
    this.wechatPayIcon = wechatPayIcon;
    this.wechatPayLabel = wechatPayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given; it is never null.
    return rootView;
  }

  @NonNull
  public static ActivityNftMintPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the root element are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout params
    // that suit parent without adding the view yet; attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_nft_mint_pay2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintPay2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw while id still holds the id that failed. Lookups run in
    // constructor-argument order, so only the first missing view is reported: if aliPayButton is
    // found but aliPayCheck is not, nothing after it is looked up and id is R.id.aliPayCheck.
    missingId: {
      id = R.id.aliPayButton;
      // findViewById searches rootView itself and all its descendants, and its result is cast to
      // the declared local type, so a view of the wrong class under this id throws
      // ClassCastException here rather than breaking out.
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

      id = R.id.alitPayIcon;
      ImageView alitPayIcon = rootView.findViewById(id);
      if (alitPayIcon == null) {
        break missingId;
      }

      // Some ids come from the com.valvarel.pixbe R class and not the local one. Changing which R
      // class is used changes which view is looked up.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chainNameLabel;
      TextView chainNameLabel = rootView.findViewById(id);
      if (chainNameLabel == null) {
        break missingId;
      }

      id = R.id.chainPriceLabel;
      TextView chainPriceLabel = rootView.findViewById(id);
      if (chainPriceLabel == null) {
        break missingId;
      }

      id = R.id.chooseCouponButton;
      ImageView chooseCouponButton = rootView.findViewById(id);
      if (chooseCouponButton == null) {
        break missingId;
      }

      id = R.id.couponNameLabel;
      TextView couponNameLabel = rootView.findViewById(id);
      if (couponNameLabel == null) {
        break missingId;
      }

      id = R.id.couponPriceLabel;
      TextView couponPriceLabel = rootView.findViewById(id);
      if (couponPriceLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.payTypeLabel;
      TextView payTypeLabel = rootView.findViewById(id);
      if (payTypeLabel == null) {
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

      id = R.id.totalLabel;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = rootView.findViewById(id);
      if (totalPriceLabel == null) {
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

      // The cast to ConstraintLayout happens only after every child has been found, so a root of
      // another type fails with ClassCastException, not with the missing-view message.
      return new ActivityNftMintPay2Binding((ConstraintLayout) rootView, aliPayButton, aliPayCheck,
          aliPayLabel, alitPayIcon, backButton, chainNameLabel, chainPriceLabel, chooseCouponButton,
          couponNameLabel, couponPriceLabel, divider, loadingProgress, messageLabel, mintPriceLabel,
          nestedScrollView, noDataImageView, payTypeLabel, retryButton, submitButton, titleLabel,
          totalLabel, totalPriceLabel, wechatPayButton, wechatPayCheck, wechatPayIcon,
          wechatPayLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, for example one
    // ending in id/aliPayCheck, so the message is readable; it throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name, so the thrown NullPointerException
    // always identifies which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
