/*
 * Binds the activity_award_detail layout, resolving eight children under a LinearLayout root. They
 * are three reward TextViews, an amount TextView, a DynamicHeightImageView, a ConstraintLayout, an
 * ImageView and a MultiStateView. IDs come from three R classes: com.valvarel.pixbe.R,
 * com.jess.arms.R and this package's R. Each lookup succeeds only if its constant equals the ID
 * the layout actually assigns. bind checks the children in field order and stops at the first one
 * that is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.kennyc.view.MultiStateView;

public final class ActivityAwardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountMoney;

  /**
   * Declared as DynamicHeightImageView, so the view under the image ID must be that class or a
   * subclass.
   */
  @NonNull
  public final DynamicHeightImageView image;

  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final ImageView postType;

  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final TextView rewardPlatform;

  @NonNull
  public final TextView rewardTime;

  @NonNull
  public final MultiStateView stateView;

  private ActivityAwardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountMoney, @NonNull DynamicHeightImageView image,
      @NonNull ConstraintLayout layoutAmount, @NonNull ImageView postType,
      @NonNull TextView rewardDes, @NonNull TextView rewardPlatform, @NonNull TextView rewardTime,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.amountMoney = amountMoney;
    this.image = image;
    this.layoutAmount = layoutAmount;
    this.postType = postType;
    this.rewardDes = rewardDes;
    this.rewardPlatform = rewardPlatform;
    this.rewardTime = rewardTime;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.activity_award_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves exactly the ID that was
    // not found.
    missingId: {
      id = com.valvarel.pixbe.R.id.amount_money;
      TextView amountMoney = rootView.findViewById(com.valvarel.pixbe.R.id.amount_money);
      if (amountMoney == null) {
        break missingId;
      }

      // This ID comes from com.jess.arms.R, so the lookup matches only if the layout's image view
      // carries that same numeric value.
      id = com.jess.arms.R.id.image;
      // The generic findViewById result is cast here, so a plain ImageView under this ID would
      // throw ClassCastException instead of breaking out.
      DynamicHeightImageView image = rootView.findViewById(com.jess.arms.R.id.image);
      if (image == null) {
        break missingId;
      }

      // Uses this package's R while neighbouring lookups use com.valvarel.pixbe.R; all must
      // resolve to the layout's IDs.
      id = R.id.layout_amount;
      ConstraintLayout layoutAmount = rootView.findViewById(R.id.layout_amount);
      if (layoutAmount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.post_type;
      ImageView postType = rootView.findViewById(com.valvarel.pixbe.R.id.post_type);
      if (postType == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.reward_des;
      TextView rewardDes = rootView.findViewById(com.valvarel.pixbe.R.id.reward_des);
      if (rewardDes == null) {
        break missingId;
      }

      // Second lookup through this package's R; the remaining two return to com.valvarel.pixbe.R.
      id = R.id.reward_platform;
      TextView rewardPlatform = rootView.findViewById(R.id.reward_platform);
      if (rewardPlatform == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.reward_time;
      TextView rewardTime = rootView.findViewById(com.valvarel.pixbe.R.id.reward_time);
      if (rewardTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        break missingId;
      }

      // All eight lookups passed; the root cast throws ClassCastException unless the layout's root
      // is a LinearLayout.
      return new ActivityAwardDetailBinding((LinearLayout) rootView, amountMoney, image,
          layoutAmount, postType, rewardDes, rewardPlatform, rewardTime, stateView);
    }
    // Builds the message from the resource name of the first failing ID, for example one ending in
    // id/reward_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
