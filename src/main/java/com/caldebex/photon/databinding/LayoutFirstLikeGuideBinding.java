/*
 * Binds the layout_first_like_guide layout, a RelativeLayout root holding a required ImageView.
 * bind finds the icon, then exposes the root twice: once through getRoot and once as the public
 * rootview field.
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

public final class LayoutFirstLikeGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideLikePopIcon;

  /**
   * This is the same object as rootView. bind assigns it from the cast root instead of looking it
   * up by id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootview;

  private LayoutFirstLikeGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideLikePopIcon, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.guideLikePopIcon = guideLikePopIcon;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstLikeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstLikeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_first_like_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstLikeGuideBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      ImageView guideLikePopIcon = rootView.findViewById(R.id.guide_like_pop_icon);
      if (guideLikePopIcon == null) {
        id = R.id.guide_like_pop_icon;
        break missingId;
      }
      // No findViewById or null check is needed here because the root is already in hand; only the
      // cast can fail.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // The root is cast twice, but the cast on the line above has already succeeded, so this one
      // cannot throw.
      return new LayoutFirstLikeGuideBinding((RelativeLayout) rootView, guideLikePopIcon, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
