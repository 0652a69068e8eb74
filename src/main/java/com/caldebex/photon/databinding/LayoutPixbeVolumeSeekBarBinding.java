/*
 * Binds layout_pixbe_volume_seek_bar, a LinearLayout holding a ThumbCenterVerticalSeekBar and a
 * PixbeTextView, exposed as valueDisplaySlide and valueDisplayTv. Callers either use inflate,
 * which creates the tree and passes it on, or call bind on a tree they already have. bind resolves
 * both ids in order and either returns the binding or throws naming the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeTextView;
import com.caldebex.photon.widget.ThumbCenterVerticalSeekBar;

public final class LayoutPixbeVolumeSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThumbCenterVerticalSeekBar valueDisplaySlide;

  @NonNull
  public final PixbeTextView valueDisplayTv;

  private LayoutPixbeVolumeSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull ThumbCenterVerticalSeekBar valueDisplaySlide,
      @NonNull PixbeTextView valueDisplayTv) {
    this.rootView = rootView;
    this.valueDisplaySlide = valueDisplaySlide;
    this.valueDisplayTv = valueDisplayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPixbeVolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPixbeVolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through the
    // explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pixbe_volume_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPixbeVolumeSeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value_display_slide;
      // The generic findViewById result is cast to ThumbCenterVerticalSeekBar on assignment. A
      // view with this id but of another class throws ClassCastException before the null check is
      // reached.
      ThumbCenterVerticalSeekBar valueDisplaySlide = rootView.findViewById(id);
      if (valueDisplaySlide == null) {
        break missingId;
      }

      id = R.id.value_display_tv;
      PixbeTextView valueDisplayTv = rootView.findViewById(id);
      if (valueDisplayTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPixbeVolumeSeekBarBinding((LinearLayout) rootView, valueDisplaySlide,
          valueDisplayTv);
    }
    // id holds the id that failed, value_display_slide or value_display_tv, whichever came first
    // in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
