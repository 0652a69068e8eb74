/*
 * Binds the pixbe_value_display_vetical_seek_bar_layout views. inflate builds the tree detached,
 * optionally adds it to parent, then bind looks up the ThumbCenterVerticalSeekBar and the
 * PixbeTextView under a LinearLayout root. Because bind stops at the first null, lookup order
 * decides which id is reported when several are missing.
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

public final class PixbeValueDisplayVeticalSeekBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThumbCenterVerticalSeekBar valueDisplaySlide;

  @NonNull
  public final PixbeTextView valueDisplayTv;

  private PixbeValueDisplayVeticalSeekBarLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PixbeValueDisplayVeticalSeekBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixbeValueDisplayVeticalSeekBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the inflater returns the layout root
    // itself, and parent, if given, only supplies layout params. Asking for attachment with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pixbe_value_display_vetical_seek_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixbeValueDisplayVeticalSeekBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.value_display_slide;
      ThumbCenterVerticalSeekBar valueDisplaySlide = rootView.findViewById(id);
      if (valueDisplaySlide == null) {
        break missingId;
      }

      id = R.id.value_display_tv;
      PixbeTextView valueDisplayTv = rootView.findViewById(id);
      if (valueDisplayTv == null) {
        break missingId;
      }

      return new PixbeValueDisplayVeticalSeekBarLayoutBinding((LinearLayout) rootView,
          valueDisplaySlide, valueDisplayTv);
    }
    // Example: with value_display_slide present and value_display_tv absent, id holds
    // R.id.value_display_tv and the exception message names it as package:id/value_display_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
