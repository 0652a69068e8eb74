/*
 * Binds a title bar with a FrameLayout root to its back button, right-hand text button and title
 * text. inflate builds the view from R.layout.toolbar_layout_no_shadow and passes it to bind. bind
 * casts the root and then finds the three children by id in a fixed order. The first one absent
 * stops the lookups and turns into a NullPointerException that names that id's resource. The root
 * appears both as getRoot() and as appbarLayoutNoShadow.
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

public final class ToolbarLayoutNoShadowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final FrameLayout appbarLayoutNoShadow;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView titleView;

  private ToolbarLayoutNoShadowBinding(@NonNull FrameLayout rootView,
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
  public static ToolbarLayoutNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent; the addView
    // call below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.toolbar_layout_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutNoShadowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps to the exception below with id at the failed lookup. For
    // example, if btn_right is missing, back_button has been found and the message names
    // btn_right.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any child
      // lookup.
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

      return new ToolbarLayoutNoShadowBinding((FrameLayout) rootView, appbarLayoutNoShadow,
          backButton, btnRight, titleView);
    }
    // Converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
