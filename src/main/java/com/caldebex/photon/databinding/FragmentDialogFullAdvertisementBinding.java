/*
 * Binds the three child views of the fragment_dialog_full_advertisement layout, whose root must be
 * a ConstraintLayout. The inflate overloads inflate and then call bind, which finds close_btn,
 * iv_advertisement and rf1 in that order. bind returns a binding with all three set, or throws a
 * NullPointerException naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentDialogFullAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RoundedImageView ivAdvertisement;

  @NonNull
  public final RatioFrameLayout rf1;

  private FragmentDialogFullAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RoundedImageView ivAdvertisement,
      @NonNull RatioFrameLayout rf1) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivAdvertisement = ivAdvertisement;
    this.rf1 = rf1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFullAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFullAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only for
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_full_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFullAdvertisementBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that an early break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_advertisement;
      RoundedImageView ivAdvertisement = rootView.findViewById(id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      id = R.id.rf1;
      RatioFrameLayout rf1 = rootView.findViewById(id);
      if (rf1 == null) {
        break missingId;
      }

      // Needs all three views found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDialogFullAdvertisementBinding((ConstraintLayout) rootView, closeBtn,
          ivAdvertisement, rf1);
    }
    // Uses the resource name rather than the raw int so the message identifies the view, for
    // example rf1 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
