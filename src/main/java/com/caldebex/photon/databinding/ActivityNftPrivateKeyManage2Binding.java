/*
 * Wraps one inflated screen layout, R.layout.activity_nft_private_key_manage2, and exposes its 27
 * child views as typed, non-null fields, so callers reach them without repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up every view by
 * id in a fixed order and throws on the first one it cannot find. Because of that, the private
 * constructor runs only when every view exists, and no field of a returned instance is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftPrivateKeyManage2Binding implements ViewBinding {
  /**
   * This is the layout's outermost view, the exact object bind received after its final cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description1Label;

  @NonNull
  public final TextView description1SizeLabel;

  @NonNull
  public final TextView description2Label;

  @NonNull
  public final TextView description2SizeLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  /**
   * Held as a CheckBox, so the view under this id must be a CheckBox or a subclass, or bind fails
   * with a ClassCastException; faq2Arrow follows the same rule.
   */
  @NonNull
  public final CheckBox faq1Arrow;

  @NonNull
  public final TextView faq1DescriptionLabel;

  @NonNull
  public final TextView faq1TitleLabel;

  @NonNull
  public final CheckBox faq2Arrow;

  @NonNull
  public final TextView faq2DescriptionLabel;

  @NonNull
  public final TextView faq2TitleLabel;

  @NonNull
  public final View faqTitleBackgroundView;

  @NonNull
  public final TextView faqTitleLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageLabel;

  /**
   * Held as a TextView, not a Button, so whatever view carries this id only has to be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that instances come only from bind, after every argument has been found. The
   * parameter order must match the order of the arguments in bind's return statement, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivityNftPrivateKeyManage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView description1Label,
      @NonNull TextView description1SizeLabel, @NonNull TextView description2Label,
      @NonNull TextView description2SizeLabel, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull CheckBox faq1Arrow, @NonNull TextView faq1DescriptionLabel,
      @NonNull TextView faq1TitleLabel, @NonNull CheckBox faq2Arrow,
      @NonNull TextView faq2DescriptionLabel, @NonNull TextView faq2TitleLabel,
      @NonNull View faqTitleBackgroundView, @NonNull TextView faqTitleLabel,
      @NonNull TextView hintLabel, @NonNull ProgressBar loadingProgress,
      @NonNull TextView messageLabel, @NonNull TextView moreButton,
      @NonNull ImageView noDataImageView, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description1Label = description1Label;
    this.description1SizeLabel = description1SizeLabel;
    this.description2Label = description2Label;
    this.description2SizeLabel = description2SizeLabel;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.faq1Arrow = faq1Arrow;
    this.faq1DescriptionLabel = faq1DescriptionLabel;
    this.faq1TitleLabel = faq1TitleLabel;
    this.faq2Arrow = faq2Arrow;
    this.faq2DescriptionLabel = faq2DescriptionLabel;
    this.faq2TitleLabel = faq2TitleLabel;
    this.faqTitleBackgroundView = faqTitleBackgroundView;
    this.faqTitleLabel = faqTitleLabel;
    this.hintLabel = hintLabel;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.moreButton = moreButton;
    this.noDataImageView = noDataImageView;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, typed so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * container to build layout params from, and nothing is attached.
   */
  @NonNull
  public static ActivityNftPrivateKeyManage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNftPrivateKeyManage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. A given parent only
    // supplies layout params for the root. Attaching by hand on the next lines keeps root as the
    // layout's own root, which bind needs, rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_nft_private_key_manage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even when root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. rootView itself
   * must be a ConstraintLayout, or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ActivityNftPrivateKeyManage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before calling findViewById, which searches rootView and all its
    // descendants. That assignment order is what lets the code after the block name the view that
    // failed.
    missingId: {
      // Some ids, this one included, are read from a second R class instead of this module's R.
      // Such an id must still appear in this layout, or bind stops here.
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

      id = R.id.description1SizeLabel;
      TextView description1SizeLabel = rootView.findViewById(id);
      if (description1SizeLabel == null) {
        break missingId;
      }

      id = R.id.description2Label;
      TextView description2Label = rootView.findViewById(id);
      if (description2Label == null) {
        break missingId;
      }

      id = R.id.description2SizeLabel;
      TextView description2SizeLabel = rootView.findViewById(id);
      if (description2SizeLabel == null) {
        break missingId;
      }

      // Also taken from the second R class, so it follows the same rule as backButton.
      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.faq1Arrow;
      CheckBox faq1Arrow = rootView.findViewById(id);
      if (faq1Arrow == null) {
        break missingId;
      }

      id = R.id.faq1DescriptionLabel;
      TextView faq1DescriptionLabel = rootView.findViewById(id);
      if (faq1DescriptionLabel == null) {
        break missingId;
      }

      id = R.id.faq1TitleLabel;
      TextView faq1TitleLabel = rootView.findViewById(id);
      if (faq1TitleLabel == null) {
        break missingId;
      }

      id = R.id.faq2Arrow;
      CheckBox faq2Arrow = rootView.findViewById(id);
      if (faq2Arrow == null) {
        break missingId;
      }

      id = R.id.faq2DescriptionLabel;
      TextView faq2DescriptionLabel = rootView.findViewById(id);
      if (faq2DescriptionLabel == null) {
        break missingId;
      }

      id = R.id.faq2TitleLabel;
      TextView faq2TitleLabel = rootView.findViewById(id);
      if (faq2TitleLabel == null) {
        break missingId;
      }

      id = R.id.faqTitleBackgroundView;
      View faqTitleBackgroundView = rootView.findViewById(id);
      if (faqTitleBackgroundView == null) {
        break missingId;
      }

      id = R.id.faqTitleLabel;
      TextView faqTitleLabel = rootView.findViewById(id);
      if (faqTitleLabel == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      TextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      // The ids for loadingProgress, messageLabel, noDataImageView, recyclerView and retryButton
      // all come from the second R class as well.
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

      id = R.id.moreButton;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The cast to ConstraintLayout is the last
      // check made.
      return new ActivityNftPrivateKeyManage2Binding((ConstraintLayout) rootView, backButton,
          description1Label, description1SizeLabel, description2Label, description2SizeLabel,
          divider, divider2, divider3, dot1, dot2, faq1Arrow, faq1DescriptionLabel, faq1TitleLabel,
          faq2Arrow, faq2DescriptionLabel, faq2TitleLabel, faqTitleBackgroundView, faqTitleLabel,
          hintLabel, loadingProgress, messageLabel, moreButton, noDataImageView, recyclerView,
          retryButton, scrollView, titleLabel);
    }
    // Example: if backButton and description1Label are found but description1SizeLabel is not, id
    // still equals R.id.description1SizeLabel here. getResourceName then returns its full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure is reported as a NullPointerException whose message ends with that
    // resource name, and no partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
