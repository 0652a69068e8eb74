/*
 * Binds the dialog_fragment_home_nft_coupon layout to typed fields: a background and a close
 * image, name, description and detail text, and four plain View placeholders. The inflate
 * overloads build the tree and call bind, which resolves all nine views by id in declaration order
 * before calling the private constructor. A missing view ends bind with a NullPointerException
 * naming its resource, so a returned binding always has every field set from the same tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogFragmentHomeNftCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * The four placeholder fields are typed as plain View, so whatever widget sits at these ids
   * satisfies the lookup; they offer only View methods to callers.
   */
  @NonNull
  public final View descriptionPrefixPlaceholder;

  @NonNull
  public final View descriptionSuffixPlaceholder;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View prefixPlaceholder;

  @NonNull
  public final View suffixPlaceholder;

  private DialogFragmentHomeNftCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull TextView descriptionLabel, @NonNull View descriptionPrefixPlaceholder,
      @NonNull View descriptionSuffixPlaceholder, @NonNull TextView detailLabel,
      @NonNull TextView nameLabel, @NonNull View prefixPlaceholder,
      @NonNull View suffixPlaceholder) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.descriptionPrefixPlaceholder = descriptionPrefixPlaceholder;
    this.descriptionSuffixPlaceholder = descriptionSuffixPlaceholder;
    this.detailLabel = detailLabel;
    this.nameLabel = nameLabel;
    this.prefixPlaceholder = prefixPlaceholder;
    this.suffixPlaceholder = suffixPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHomeNftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHomeNftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that only when asked, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_fragment_home_nft_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHomeNftCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The nine checks run in field order, bgImage through suffixPlaceholder; if detailLabel and
    // suffixPlaceholder are both absent, the exception names detailLabel and the last check never
    // runs.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionPrefixPlaceholder;
      View descriptionPrefixPlaceholder = rootView.findViewById(id);
      if (descriptionPrefixPlaceholder == null) {
        break missingId;
      }

      id = R.id.descriptionSuffixPlaceholder;
      View descriptionSuffixPlaceholder = rootView.findViewById(id);
      if (descriptionSuffixPlaceholder == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = rootView.findViewById(id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.prefixPlaceholder;
      View prefixPlaceholder = rootView.findViewById(id);
      if (prefixPlaceholder == null) {
        break missingId;
      }

      id = R.id.suffixPlaceholder;
      View suffixPlaceholder = rootView.findViewById(id);
      if (suffixPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new DialogFragmentHomeNftCouponBinding((ConstraintLayout) rootView, bgImage,
          closeButton, descriptionLabel, descriptionPrefixPlaceholder,
          descriptionSuffixPlaceholder, detailLabel, nameLabel, prefixPlaceholder,
          suffixPlaceholder);
    }
    // The numeric id is turned into its resource name so the exception shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
