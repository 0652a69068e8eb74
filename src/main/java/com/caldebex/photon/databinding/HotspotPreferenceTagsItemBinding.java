/*
 * Binds a hotspot_preference_tags_item row: a LinearLayout holding a plain View, tag_space_view,
 * and a TextView, tv_tag_view. inflate hands the root to bind, which succeeds only when both
 * children are found.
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

public final class HotspotPreferenceTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under tag_space_view without a cast
   * failure.
   */
  @NonNull
  public final View tagSpaceView;

  @NonNull
  public final TextView tvTagView;

  private HotspotPreferenceTagsItemBinding(@NonNull LinearLayout rootView,
      @NonNull View tagSpaceView, @NonNull TextView tvTagView) {
    this.rootView = rootView;
    this.tagSpaceView = tagSpaceView;
    this.tvTagView = tvTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotPreferenceTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only supplies layout params
   * for the root.
   */
  @NonNull
  public static HotspotPreferenceTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotspot_preference_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotPreferenceTagsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing id. If tag_space_view is absent, tv_tag_view is never
      // checked, and the exception names tag_space_view.
      id = R.id.tag_space_view;
      View tagSpaceView = rootView.findViewById(id);
      if (tagSpaceView == null) {
        break missingId;
      }

      id = R.id.tv_tag_view;
      TextView tvTagView = rootView.findViewById(id);
      if (tvTagView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new HotspotPreferenceTagsItemBinding((LinearLayout) rootView, tagSpaceView, tvTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
