/*
 * Gives typed access to the dialog_choose_map layout: a LinearLayout root holding a RecyclerView
 * and a cancel TextView. Both inflate overloads build the tree and pass its root to bind. bind
 * exposes the root as popRootLy and finds the two children by id. It returns a binding holding
 * them, or throws a NullPointerException naming the first missing id.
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

public final class DialogChooseMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popRootLy;

  @NonNull
  public final RecyclerView rvChooseMap;

  @NonNull
  public final TextView tvCancel;

  private DialogChooseMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popRootLy,
      @NonNull RecyclerView rvChooseMap, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.popRootLy = popRootLy;
    this.rvChooseMap = rvChooseMap;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // popRootLy comes from the root before any id is set; every break below follows an id
      // assignment, so the failure path always has a defined id.
      LinearLayout popRootLy = (LinearLayout) rootView;

      id = R.id.rv_choose_map;
      RecyclerView rvChooseMap = rootView.findViewById(id);
      if (rvChooseMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView and popRootLy receive the same object; a root that is not a LinearLayout has
      // already failed at the cast above.
      return new DialogChooseMapBinding((LinearLayout) rootView, popRootLy, rvChooseMap, tvCancel);
    }
    // The message names the view that was absent, e.g. the id for rv_choose_map if the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
