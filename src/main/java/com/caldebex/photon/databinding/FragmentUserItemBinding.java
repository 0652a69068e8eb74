/*
 * Binds the fragment_user_item layout, a LinearLayout holding a title TextView and a plain View,
 * to typed fields. inflate builds the tree and bind finds user_center_item_title and then
 * user_center_line. bind throws a NullPointerException named after the first id it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userCenterItemTitle;

  /**
   * This field is typed as a plain View, so it exposes no widget-specific API.
   */
  @NonNull
  public final View userCenterLine;

  private FragmentUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userCenterItemTitle, @NonNull View userCenterLine) {
    this.rootView = rootView;
    this.userCenterItemTitle = userCenterItemTitle;
    this.userCenterLine = userCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a given parent shapes the layout params without the root being
    // added yet.
    View root = inflater.inflate(R.layout.fragment_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookup order matters only for the error message: when both views are missing, the title's id
    // is the one reported.
    missingId: {
      id = R.id.user_center_item_title;
      TextView userCenterItemTitle = rootView.findViewById(id);
      if (userCenterItemTitle == null) {
        break missingId;
      }

      id = R.id.user_center_line;
      View userCenterLine = rootView.findViewById(id);
      if (userCenterLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentUserItemBinding((LinearLayout) rootView, userCenterItemTitle,
          userCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
