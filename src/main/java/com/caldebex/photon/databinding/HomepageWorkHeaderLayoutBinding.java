/*
 * Binds the four filter TextViews of homepage_work_header_layout under a LinearLayout root.
 * inflate builds the hierarchy and hands its root to bind, which looks up every id and constructs
 * the binding only if all four are found.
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

public final class HomepageWorkHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterAiCreative;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterImage;

  @NonNull
  public final TextView filterVideo;

  private HomepageWorkHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterAiCreative, @NonNull TextView filterAll,
      @NonNull TextView filterImage, @NonNull TextView filterVideo) {
    this.rootView = rootView;
    this.filterAiCreative = filterAiCreative;
    this.filterAll = filterAll;
    this.filterImage = filterImage;
    this.filterVideo = filterVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageWorkHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must supply a non-null parent. Inflation itself never
   * attaches, so parent only contributes layout params, and the root passed to bind stays the
   * LinearLayout that bind casts.
   */
  @NonNull
  public static HomepageWorkHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_work_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageWorkHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order. If filter_ai_creative and filter_all exist but
      // filter_image does not, id is left at R.id.filter_image and the exception names that id.
      id = R.id.filter_ai_creative;
      TextView filterAiCreative = rootView.findViewById(id);
      if (filterAiCreative == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_image;
      TextView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_video;
      TextView filterVideo = rootView.findViewById(id);
      if (filterVideo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root class throws
      // ClassCastException.
      return new HomepageWorkHeaderLayoutBinding((LinearLayout) rootView, filterAiCreative,
          filterAll, filterImage, filterVideo);
    }
    // Only reached through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
