/*
 * Binds the fragment_user_header layout, a FrameLayout root that contains a RatioFrameLayout and a
 * Button. The root also serves as the fragmentUserHeader field, so bind searches only two ids. It
 * looks them up in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class FragmentUserHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, because bind assigns the cast root here.
   */
  @NonNull
  public final FrameLayout fragmentUserHeader;

  @NonNull
  public final RatioFrameLayout rmdGroupTop;

  @NonNull
  public final Button userCenterHeaderButton;

  private FragmentUserHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentUserHeader, @NonNull RatioFrameLayout rmdGroupTop,
      @NonNull Button userCenterHeaderButton) {
    this.rootView = rootView;
    this.fragmentUserHeader = fragmentUserHeader;
    this.rmdGroupTop = rmdGroupTop;
    this.userCenterHeaderButton = userCenterHeaderButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before the id searches start.
      FrameLayout fragmentUserHeader = (FrameLayout) rootView;

      // If rmd_group_top is missing, the break skips the button lookup and the message names
      // rmd_group_top.
      id = R.id.rmd_group_top;
      RatioFrameLayout rmdGroupTop = rootView.findViewById(id);
      if (rmdGroupTop == null) {
        break missingId;
      }

      id = R.id.user_center_header_button;
      Button userCenterHeaderButton = rootView.findViewById(id);
      if (userCenterHeaderButton == null) {
        break missingId;
      }

      return new FragmentUserHeaderBinding((FrameLayout) rootView, fragmentUserHeader, rmdGroupTop,
          userCenterHeaderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
