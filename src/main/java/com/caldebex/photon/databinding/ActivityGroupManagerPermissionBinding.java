/*
 * Binds the group manager permission layout, a LinearLayout root holding a MultiStateView and a
 * RecyclerView, and exposes both as fields. The inflate overloads inflate the layout and hand the
 * root to bind. bind checks the state view first and the recycler second, so if both are absent
 * only the state view's ID is reported. The one-argument inflate passes a null parent and does not
 * attach.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityGroupManagerPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView managePermissionMsv;

  @NonNull
  public final RecyclerView managePermissionRecycler;

  private ActivityGroupManagerPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView managePermissionMsv,
      @NonNull RecyclerView managePermissionRecycler) {
    this.rootView = rootView;
    this.managePermissionMsv = managePermissionMsv;
    this.managePermissionRecycler = managePermissionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent only supplying layout params. It is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_manager_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break out of this block carries the ID of the view that was not found and skips the
    // return, so control reaches the exception below.
    missingId: {
      MultiStateView managePermissionMsv = rootView.findViewById(com.valvarel.pixbe.R.id.manage_permission_msv);
      if (managePermissionMsv == null) {
        id = com.valvarel.pixbe.R.id.manage_permission_msv;
        break missingId;
      }
      RecyclerView managePermissionRecycler = rootView.findViewById(com.valvarel.pixbe.R.id.manage_permission_recycler);
      if (managePermissionRecycler == null) {
        id = com.valvarel.pixbe.R.id.manage_permission_recycler;
        break missingId;
      }
      // Both views were found by this point; the root must be a LinearLayout or this cast fails.
      return new ActivityGroupManagerPermissionBinding((LinearLayout) rootView, managePermissionMsv,
          managePermissionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
