/*
 * Gives typed access to the activity_provide_contact layout: two TextViews, a RoundedImageView, a
 * RatioFrameLayout and a MultiStateView. The IDs come from two R classes, com.valvarel.pixbe.R for
 * most and com.jess.arms.R for the image. bind returns a binding only if all five views are found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.kennyc.view.MultiStateView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProvideContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass, Button included, passes the cast in bind.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RatioFrameLayout ratioFramLayout;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView tvDes;

  private ActivityProvideContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgree, @NonNull RoundedImageView image,
      @NonNull RatioFrameLayout ratioFramLayout, @NonNull MultiStateView stateview,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.image = image;
    this.ratioFramLayout = ratioFramLayout;
    this.stateview = stateview;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvideContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvideContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to the parent
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_provide_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvideContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      // This is the only ID taken from com.jess.arms.R. If no view in the tree carries that exact
      // ID value, this lookup is null and bind throws, naming this ID.
      id = com.jess.arms.R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ratioFramLayout;
      RatioFrameLayout ratioFramLayout = rootView.findViewById(id);
      if (ratioFramLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root class throws ClassCastException instead
      // of the missing-view exception.
      return new ActivityProvideContactBinding((LinearLayout) rootView, btnAgree, image,
          ratioFramLayout, stateview, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
