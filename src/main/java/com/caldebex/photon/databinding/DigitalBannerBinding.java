/*
 * Binds the digital_banner layout, whose ConstraintLayout root must contain an MZBannerView with
 * id banner_view_digital; inflate builds the view tree and bind checks for that single child
 * before constructing the binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class DigitalBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MZBannerView bannerViewDigital;

  private DigitalBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MZBannerView bannerViewDigital) {
    this.rootView = rootView;
    this.bannerViewDigital = bannerViewDigital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.digital_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_view_digital;
      MZBannerView bannerViewDigital = rootView.findViewById(id);
      if (bannerViewDigital == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DigitalBannerBinding((ConstraintLayout) rootView, bannerViewDigital);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
