/*
 * Binds the title bar in R.layout.toolbar_layout_no_shadow_black to its FrameLayout root, back
 * button, right-hand text button and title text. inflate creates the view and delegates to bind.
 * bind casts the root, then looks up the three children in a fixed order. The first missing child
 * ends the lookups with a NullPointerException naming its resource id. The root is exposed twice,
 * as getRoot() and as appbarLayoutNoShadow.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ToolbarLayoutNoShadowBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final FrameLayout appbarLayoutNoShadow;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView titleView;

  private ToolbarLayoutNoShadowBlackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appbarLayoutNoShadow, @NonNull ImageView backButton,
      @NonNull TextView btnRight, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.backButton = backButton;
    this.btnRight = btnRight;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutNoShadowBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutNoShadowBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null, because addView is called on it directly below.
    View root = inflater.inflate(R.layout.toolbar_layout_no_shadow_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutNoShadowBlackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed check breaks out to the exception. For example, with title_view absent,
    // back_button and btn_right have been found and id is left at title_view.
    missingId: {
      // This cast precedes the lookups, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      FrameLayout appbarLayoutNoShadow = (FrameLayout) rootView;

      id = com.valvarel.pixbe.R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three children have been found.
      return new ToolbarLayoutNoShadowBlackBinding((FrameLayout) rootView, appbarLayoutNoShadow,
          backButton, btnRight, titleView);
    }
    // getResourceName gives the package:type/entry name of the last id tried, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
