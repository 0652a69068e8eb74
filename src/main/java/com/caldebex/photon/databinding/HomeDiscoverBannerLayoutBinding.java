/*
 * Wraps the home_discover_banner_layout layout, a ConstraintLayout root with one MZBannerView. The
 * inflate methods produce the root and pass it to bind. bind returns a binding only if
 * hotspot_banner_view is found under that root, so the banner field is never null.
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

public final class HomeDiscoverBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MZBannerView from the com.zhouwei.mzbanner library, so the element with this id must
   * be of that class.
   */
  @NonNull
  public final MZBannerView hotspotBannerView;

  private HomeDiscoverBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MZBannerView hotspotBannerView) {
    this.rootView = rootView;
    this.hotspotBannerView = hotspotBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching is a separate step below,
    // so a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.home_discover_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverBannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      MZBannerView hotspotBannerView = rootView.findViewById(R.id.hotspot_banner_view);
      if (hotspotBannerView == null) {
        id = R.id.hotspot_banner_view;
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other class throws ClassCastException
      // after the lookup succeeds.
      return new HomeDiscoverBannerLayoutBinding((ConstraintLayout) rootView, hotspotBannerView);
    }
    // Turns the int id into a readable resource name so the exception names hotspot_banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
