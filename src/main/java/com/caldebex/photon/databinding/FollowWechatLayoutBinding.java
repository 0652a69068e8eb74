/*
 * Binds the R.layout.follow_wechat_layout tree to its root LinearLayout, a FrameLayout found by
 * follow_wechat_container and a Button found by goto_wechat_btn. Either inflate overload builds
 * the tree and passes it to bind, which finds the container first and the button second. If either
 * is absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * never has a null field.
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

public final class FollowWechatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout followWechatContainer;

  @NonNull
  public final Button gotoWechatBtn;

  private FollowWechatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout followWechatContainer, @NonNull Button gotoWechatBtn) {
    this.rootView = rootView;
    this.followWechatContainer = followWechatContainer;
    this.gotoWechatBtn = gotoWechatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by addView only if attachToParent is true; a null
    // parent in that case throws.
    View root = inflater.inflate(R.layout.follow_wechat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowWechatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path can name it; the container is checked
    // before the button.
    missingId: {
      id = R.id.follow_wechat_container;
      FrameLayout followWechatContainer = (FrameLayout) rootView.findViewById(id);
      if (followWechatContainer == null) {
        break missingId;
      }

      id = R.id.goto_wechat_btn;
      Button gotoWechatBtn = (Button) rootView.findViewById(id);
      if (gotoWechatBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the root is another type.
      return new FollowWechatLayoutBinding((LinearLayout) rootView, followWechatContainer,
          gotoWechatBtn);
    }
    // Reached only through break; the missing id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
