/*
 * Binds the 18 child views of R.layout.activity_nft_private_key_manage to typed, non-null fields.
 * The inflate overloads create the tree and hand its root to bind. bind checks the ids one after
 * another and throws on the first one that is absent, so the private constructor only ever
 * receives views that exist. Compared with the manage2 binding, this layout has no loading, retry,
 * message or empty-state views; it has a fourth divider and a hintDetail label instead.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftPrivateKeyManageBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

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
  public final TextView faqTitleLabel;

  @NonNull
  public final TextView hintDetail;

  @NonNull
  public final TextView hintLabel;

  /**
   * Held as a TextView, so the view with this id only needs to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument order in bind's
   * return must match this parameter list.
   */
  private ActivityNftPrivateKeyManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull CheckBox faq1Arrow,
      @NonNull TextView faq1DescriptionLabel, @NonNull TextView faq1TitleLabel,
      @NonNull CheckBox faq2Arrow, @NonNull TextView faq2DescriptionLabel,
      @NonNull TextView faq2TitleLabel, @NonNull TextView faqTitleLabel,
      @NonNull TextView hintDetail, @NonNull TextView hintLabel, @NonNull TextView moreButton,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.faq1Arrow = faq1Arrow;
    this.faq1DescriptionLabel = faq1DescriptionLabel;
    this.faq1TitleLabel = faq1TitleLabel;
    this.faq2Arrow = faq2Arrow;
    this.faq2DescriptionLabel = faq2DescriptionLabel;
    this.faq2TitleLabel = faq2TitleLabel;
    this.faqTitleLabel = faqTitleLabel;
    this.hintDetail = hintDetail;
    this.hintLabel = hintLabel;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
  }

  /**
   * Gives back the ConstraintLayout that bind was given, without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityNftPrivateKeyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityNftPrivateKeyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind. When parent is
    // given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_nft_private_key_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all 18 ids, or this method throws.
   */
  @NonNull
  public static ActivityNftPrivateKeyManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids for backButton, divider and recyclerView come from a second R class rather than
      // this module's R. The other ids come from this module's R.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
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

      id = R.id.faqTitleLabel;
      TextView faqTitleLabel = rootView.findViewById(id);
      if (faqTitleLabel == null) {
        break missingId;
      }

      id = R.id.hintDetail;
      TextView hintDetail = rootView.findViewById(id);
      if (hintDetail == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      TextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Every local is non-null here, and the cast to ConstraintLayout is the last check made.
      return new ActivityNftPrivateKeyManageBinding((ConstraintLayout) rootView, backButton,
          divider, divider2, divider3, divider4, faq1Arrow, faq1DescriptionLabel, faq1TitleLabel,
          faq2Arrow, faq2DescriptionLabel, faq2TitleLabel, faqTitleLabel, hintDetail, hintLabel,
          moreButton, recyclerView, scrollView, titleLabel);
    }
    // Example: if every view except divider4 is present, id equals R.id.divider4. The message then
    // ends with that id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops at the first missing view, so a layout missing several views reports only the earliest
    // one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
