/*
 * Wraps hotspot_preference_tags_layout, whose LinearLayout root holds a single DiscoverTagsLayout
 * exposed as preferenceTagsLayoutView. inflate hands the root to bind, which throws if that one
 * child is missing.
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
import com.caldebex.photon.widget.discover.DiscoverTagsLayout;

public final class HotspotPreferenceTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a lookup whose result is cast to DiscoverTagsLayout, so the layout element must
   * be that class or a subclass.
   */
  @NonNull
  public final DiscoverTagsLayout preferenceTagsLayoutView;

  private HotspotPreferenceTagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverTagsLayout preferenceTagsLayoutView) {
    this.rootView = rootView;
    this.preferenceTagsLayoutView = preferenceTagsLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotPreferenceTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is added after inflation, so bind
   * receives the LinearLayout rather than parent.
   */
  @NonNull
  public static HotspotPreferenceTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotspot_preference_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotPreferenceTagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preference_tags_layout_view;
      DiscoverTagsLayout preferenceTagsLayoutView = rootView.findViewById(id);
      if (preferenceTagsLayoutView == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded; the cast throws ClassCastException if the
      // root isn't a LinearLayout.
      return new HotspotPreferenceTagsLayoutBinding((LinearLayout) rootView,
          preferenceTagsLayoutView);
    }
    // With one lookup, id can only hold R.id.preference_tags_layout_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
