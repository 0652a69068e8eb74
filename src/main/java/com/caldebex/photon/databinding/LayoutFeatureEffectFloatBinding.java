/*
 * Inflates or wraps the layout_feature_effect_float layout and returns a typed holder for its one
 * required child, a ValueDisplayerVeticalSeekBar. Both inflate overloads end in bind, which looks
 * the child up under the root, casts the root to FrameLayout and then either builds the holder or
 * throws.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.ValueDisplayerVeticalSeekBar;

public final class LayoutFeatureEffectFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ValueDisplayerVeticalSeekBar fxValueDisplayer;

  private LayoutFeatureEffectFloatBinding(@NonNull FrameLayout rootView,
      @NonNull ValueDisplayerVeticalSeekBar fxValueDisplayer) {
    this.rootView = rootView;
    this.fxValueDisplayer = fxValueDisplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureEffectFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureEffectFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attachment happens on the next line only when asked, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_feature_effect_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureEffectFloatBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      ValueDisplayerVeticalSeekBar fxValueDisplayer = rootView.findViewById(R.id.fx_value_displayer);
      if (fxValueDisplayer == null) {
        id = R.id.fx_value_displayer;
        break missingId;
      }
      return new LayoutFeatureEffectFloatBinding((FrameLayout) rootView, fxValueDisplayer);
    }
    // Reached only when a lookup returned null. getResourceName turns the int id into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
