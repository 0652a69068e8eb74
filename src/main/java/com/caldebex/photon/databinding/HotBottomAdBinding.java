/*
 * Binds the RelativeLayout-rooted hot_bottom_ad layout and exposes its two ImageViews, close and
 * image. The inflate overloads build the hierarchy and pass the root to bind, which constructs the
 * object only when both views are found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class HotBottomAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  private HotBottomAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBottomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is attached only after inflation,
   * so bind still receives the RelativeLayout itself.
   */
  @NonNull
  public static HotBottomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_bottom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBottomAdBinding bind(@NonNull View rootView) {
    // Tracks the lookup being attempted, so the error after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      // These two ids come from other modules' R classes, not com.caldebex.photon.R. The layout
      // must use those exact resource ids or the lookups return null.
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a RelativeLayout.
      return new HotBottomAdBinding((RelativeLayout) rootView, close, image);
    }
    // Builds the message from the id recorded at the failed lookup; getResourceName throws
    // Resources.NotFoundException instead if the id can't be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
