/*
 * Binds item_user_recommend_work, whose root is the app's RatioFrameLayout wrapping one
 * RoundedImageView. inflate builds the view without attaching it, optionally adds it to the parent
 * and calls bind. bind looks up the image and either builds the binding or throws naming its ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserRecommendWorkBinding implements ViewBinding {
  /**
   * getRoot returns this RatioFrameLayout type directly, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RoundedImageView userWorkImageView;

  private ItemUserRecommendWorkBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RoundedImageView userWorkImageView) {
    this.rootView = rootView;
    this.userWorkImageView = userWorkImageView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRecommendWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRecommendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_recommend_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRecommendWorkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.user_work_image_view;
      RoundedImageView userWorkImageView = rootView.findViewById(id);
      if (userWorkImageView == null) {
        break missingId;
      }

      // The cast requires the root element to be a RatioFrameLayout or a subclass of it.
      return new ItemUserRecommendWorkBinding((RatioFrameLayout) rootView, userWorkImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
