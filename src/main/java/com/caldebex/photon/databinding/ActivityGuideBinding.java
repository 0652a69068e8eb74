/*
 * Binds the guide layout, whose ConstraintLayout root holds a CirclePageIndicator and a ViewPager,
 * to typed fields. inflate inflates the layout and calls bind, which resolves the indicator before
 * the pager and throws naming the first absent one. Unlike several other bindings in this package,
 * the layout and every ID here come from the same com.caldebex.photon.R class.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CirclePageIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator guideIndicator;

  @NonNull
  public final ViewPager homeDiscoverContent;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator guideIndicator, @NonNull ViewPager homeDiscoverContent) {
    this.rootView = rootView;
    this.guideIndicator = guideIndicator;
    this.homeDiscoverContent = homeDiscoverContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params. Attaching is done by the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      CirclePageIndicator guideIndicator = rootView.findViewById(R.id.guide_indicator);
      if (guideIndicator == null) {
        id = R.id.guide_indicator;
        break missingId;
      }
      ViewPager homeDiscoverContent = rootView.findViewById(R.id.home_discover_content);
      if (homeDiscoverContent == null) {
        id = R.id.home_discover_content;
        break missingId;
      }
      // The root must be a ConstraintLayout. The pager is exposed as homeDiscoverContent, the name
      // its ID gives it.
      return new ActivityGuideBinding((ConstraintLayout) rootView, guideIndicator,
          homeDiscoverContent);
    }
    // With both views missing, only guide_indicator is reported, since the block exits at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
