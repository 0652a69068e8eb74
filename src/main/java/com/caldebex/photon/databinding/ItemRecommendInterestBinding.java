/*
 * Inflates or wraps the item_recommend_interest layout and exposes its check button, name text,
 * rounded avatar and RelativeLayout child as typed fields. Both inflate overloads end in bind.
 * bind looks up each required view under the root and stops at the first one that is absent,
 * throwing with that view's resource name; otherwise it builds a holder whose fields never change.
 * The root must be a ConstraintLayout, because bind casts it and also stores it as
 * interestContainer.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final ConstraintLayout interestContainer;

  @NonNull
  public final TextView interestName;

  @NonNull
  public final RoundedImageView ivInterestAvatar;

  @NonNull
  public final RelativeLayout llLayout;

  private ItemRecommendInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheck, @NonNull ConstraintLayout interestContainer,
      @NonNull TextView interestName, @NonNull RoundedImageView ivInterestAvatar,
      @NonNull RelativeLayout llLayout) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.interestContainer = interestContainer;
    this.interestName = interestName;
    this.ivInterestAvatar = ivInterestAvatar;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated from a parent for the root, and the root
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_recommend_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRecommendInterestBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_check;
      TextView btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      // No lookup here: interestContainer is the root itself, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout interestContainer = (ConstraintLayout) rootView;

      id = R.id.interest_name;
      TextView interestName = rootView.findViewById(id);
      if (interestName == null) {
        break missingId;
      }

      id = R.id.iv_interest_avatar;
      RoundedImageView ivInterestAvatar = rootView.findViewById(id);
      if (ivInterestAvatar == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      return new ItemRecommendInterestBinding((ConstraintLayout) rootView, btnCheck,
          interestContainer, interestName, ivInterestAvatar, llLayout);
    }
    // Only reached through a break, so id still holds the first absent id, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
