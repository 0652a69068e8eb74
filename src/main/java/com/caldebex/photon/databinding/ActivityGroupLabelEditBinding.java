/*
 * Binds the group label edit layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. Both inflate overloads inflate the layout and then call bind, which looks up the list by
 * ID and either builds the binding or throws naming the missing ID. Callers then use getRoot as
 * the content view and groupLabelEditList for the list.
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

public final class ActivityGroupLabelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupLabelEditList;

  private ActivityGroupLabelEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupLabelEditList) {
    this.rootView = rootView;
    this.groupLabelEditList = groupLabelEditList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLabelEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs come from com.valvarel.pixbe.R while the layout comes from com.caldebex.photon.R,
      // so both must resolve to the same resource table.
      RecyclerView groupLabelEditList = rootView.findViewById(com.valvarel.pixbe.R.id.group_label_edit_list);
      if (groupLabelEditList == null) {
        id = com.valvarel.pixbe.R.id.group_label_edit_list;
        break missingId;
      }
      // The cast assumes the given view is the layout's LinearLayout root; any other root type
      // throws ClassCastException here.
      return new ActivityGroupLabelEditBinding((LinearLayout) rootView, groupLabelEditList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
