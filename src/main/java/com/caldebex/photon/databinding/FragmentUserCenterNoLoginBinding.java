/*
 * Binds the fragment_user_center_no_login layout, a FrameLayout root with two ImageViews, a
 * RecyclerView and a plain View, to final public fields. inflate, with or without a parent,
 * inflates the layout and hands its root to bind. bind searches the four ids in declaration order
 * and fails with a NullPointerException carrying the name of the first one absent. A returned
 * binding holds all four children plus the root, none of them null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentUserCenterNoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userCenterIcon;

  @NonNull
  public final RecyclerView userCenterRecyclerView;

  @NonNull
  public final ImageView userCenterScan;

  /**
   * This field is typed only as View, so it offers no widget-specific methods; callers must cast
   * it if they need any.
   */
  @NonNull
  public final View userSettingNotice;

  private FragmentUserCenterNoLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userCenterIcon, @NonNull RecyclerView userCenterRecyclerView,
      @NonNull ImageView userCenterScan, @NonNull View userSettingNotice) {
    this.rootView = rootView;
    this.userCenterIcon = userCenterIcon;
    this.userCenterRecyclerView = userCenterRecyclerView;
    this.userCenterScan = userCenterScan;
    this.userSettingNotice = userSettingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and the caller places getRoot() into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root in hand for bind, while still taking
    // layout params from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_user_center_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterNoLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks here with id left at that view. For example, if the icon and the
    // recycler view were found but the scan image was not, the message names user_center_scan.
    missingId: {
      id = R.id.user_center_icon;
      ImageView userCenterIcon = rootView.findViewById(id);
      if (userCenterIcon == null) {
        break missingId;
      }

      id = R.id.user_center_recycler_view;
      RecyclerView userCenterRecyclerView = rootView.findViewById(id);
      if (userCenterRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_center_scan;
      ImageView userCenterScan = rootView.findViewById(id);
      if (userCenterScan == null) {
        break missingId;
      }

      id = R.id.user_setting_notice;
      View userSettingNotice = rootView.findViewById(id);
      if (userSettingNotice == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind receives a root of another type.
      return new FragmentUserCenterNoLoginBinding((FrameLayout) rootView, userCenterIcon,
          userCenterRecyclerView, userCenterScan, userSettingNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
