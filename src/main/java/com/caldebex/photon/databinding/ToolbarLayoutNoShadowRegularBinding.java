/*
 * Binds the title bar in R.layout.toolbar_layout_no_shadow_regular to its FrameLayout root, back
 * button, right-hand text button and title text. inflate builds the view and passes it to bind.
 * bind casts the root and then finds the three children by id in a fixed order. The first child
 * not found turns into a NullPointerException carrying that id's resource name. getRoot() and
 * appbarLayoutNoShadow return the same view.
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

public final class ToolbarLayoutNoShadowRegularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final FrameLayout appbarLayoutNoShadow;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView titleView;

  private ToolbarLayoutNoShadowRegularBinding(@NonNull FrameLayout rootView,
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
  public static ToolbarLayoutNoShadowRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutNoShadowRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root matching layout params; attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout_no_shadow_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutNoShadowRegularBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break here skips the constructor and leaves id at the lookup that failed. For example, a
    // missing back_button stops the lookups at once, so btn_right and title_view are never
    // searched.
    missingId: {
      // A root of the wrong type throws ClassCastException here, before any child is looked up.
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

      // Runs only once every lookup has returned a view.
      return new ToolbarLayoutNoShadowRegularBinding((FrameLayout) rootView, appbarLayoutNoShadow,
          backButton, btnRight, titleView);
    }
    // Turns the failed numeric id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
