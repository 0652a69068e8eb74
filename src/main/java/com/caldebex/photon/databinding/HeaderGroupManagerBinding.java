/*
 * Holds typed references to a layout with a LinearLayout root, a RecyclerView and two TextViews.
 * Both inflate overloads inflate the layout and call bind. bind looks the three children up in a
 * fixed order, then either builds the holder or throws, naming the first id it could not find. A
 * returned instance has every field non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class HeaderGroupManagerBinding implements ViewBinding {
  /**
   * The root that getRoot returns; the three public fields are descendants that bind found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is exposed; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView headGroupManagerList;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView permissionTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all three
   * lookups succeed.
   */
  private HeaderGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headGroupManagerList, @NonNull TextView headTitle,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.headGroupManagerList = headGroupManagerList;
    this.headTitle = headTitle;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.header_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null breaks out of this block with id still set. For example, if only
    // R.id.permission_title is missing, the list and head title are found, and the message names
    // permission_title.
    missingId: {
      id = R.id.head_group_manager_list;
      RecyclerView headGroupManagerList = rootView.findViewById(id);
      if (headGroupManagerList == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // after the lookups pass.
      return new HeaderGroupManagerBinding((LinearLayout) rootView, headGroupManagerList,
          headTitle, permissionTitle);
    }
    // Converts the failed id into its resource name for the message. The failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
