/*
 * Binds recommend_weibo_empty, a ConstraintLayout root with one required ImageView,
 * no_friend_icon. Both inflate overloads end in bind, which returns the holder when the icon is
 * found and otherwise throws a NullPointerException carrying the ID's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class RecommendWeiboEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noFriendIcon;

  private RecommendWeiboEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noFriendIcon) {
    this.rootView = rootView;
    this.noFriendIcon = noFriendIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendWeiboEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendWeiboEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_weibo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendWeiboEmptyBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.no_friend_icon;
      ImageView noFriendIcon = rootView.findViewById(id);
      if (noFriendIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here, even after the icon lookup has succeeded.
      return new RecommendWeiboEmptyBinding((ConstraintLayout) rootView, noFriendIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
