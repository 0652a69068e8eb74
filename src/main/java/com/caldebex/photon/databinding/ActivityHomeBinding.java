/*
 * Binds the home layout to typed fields under a FrameLayout root: a debug Button, a content
 * FrameLayout, a navigation LinearLayout and two plain Views. inflate creates the view tree and
 * passes it to bind, which resolves each ID in field order and constructs the binding only when
 * all five are present. A failed lookup jumps out of the labeled block and becomes a
 * NullPointerException carrying that view's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDebug;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final LinearLayout homeNavLayout;

  @NonNull
  public final View homeTabLayer;

  @NonNull
  public final View line;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnDebug,
      @NonNull FrameLayout homeContent, @NonNull LinearLayout homeNavLayout,
      @NonNull View homeTabLayer, @NonNull View line) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
    this.homeContent = homeContent;
    this.homeNavLayout = homeNavLayout;
    this.homeTabLayer = homeTabLayer;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout's own root. The parent
    // gets the root added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      Button btnDebug = rootView.findViewById(R.id.btn_debug);
      if (btnDebug == null) {
        id = R.id.btn_debug;
        break missingId;
      }
      FrameLayout homeContent = rootView.findViewById(R.id.home_content);
      if (homeContent == null) {
        id = R.id.home_content;
        break missingId;
      }
      LinearLayout homeNavLayout = rootView.findViewById(R.id.home_nav_layout);
      if (homeNavLayout == null) {
        id = R.id.home_nav_layout;
        break missingId;
      }
      // homeTabLayer and line are kept as plain Views, so they need no cast and any view type with
      // these IDs is accepted.
      View homeTabLayer = rootView.findViewById(R.id.home_tab_layer);
      if (homeTabLayer == null) {
        id = R.id.home_tab_layer;
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; homeContent is a separate FrameLayout
      // found by ID.
      return new ActivityHomeBinding((FrameLayout) rootView, btnDebug, homeContent, homeNavLayout,
          homeTabLayer, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
