/*
 * Binds the layout_volume_float layout, a FrameLayout root holding one VolumeSeekBar, to typed
 * fields. inflate passes the root to bind, which looks up fx_value_displayer. bind then either
 * builds the binding or throws an exception naming the missing id.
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
import com.caldebex.photon.widget.VolumeSeekBar;

public final class LayoutVolumeFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VolumeSeekBar fxValueDisplayer;

  private LayoutVolumeFloatBinding(@NonNull FrameLayout rootView,
      @NonNull VolumeSeekBar fxValueDisplayer) {
    this.rootView = rootView;
    this.fxValueDisplayer = fxValueDisplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind gets the layout root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_volume_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeFloatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // With only one lookup, a break here always means fx_value_displayer was not found under the
    // root.
    missingId: {
      id = R.id.fx_value_displayer;
      VolumeSeekBar fxValueDisplayer = rootView.findViewById(id);
      if (fxValueDisplayer == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout throws a
      // ClassCastException even when the child was found.
      return new LayoutVolumeFloatBinding((FrameLayout) rootView, fxValueDisplayer);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
