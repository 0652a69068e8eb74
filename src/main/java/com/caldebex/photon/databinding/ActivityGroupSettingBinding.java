/*
 * Binds the group setting layout, a LinearLayout root containing one RecyclerView, so callers
 * reach the list as groupSettingList and the root through getRoot. inflate inflates the layout and
 * delegates to bind, which throws naming the ID if the list is absent.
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

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupSettingList;

  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupSettingList) {
    this.rootView = rootView;
    this.groupSettingList = groupSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. The parent only contributes layout params, and attaching
    // happens next when requested.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      RecyclerView groupSettingList = rootView.findViewById(com.valvarel.pixbe.R.id.group_setting_list);
      if (groupSettingList == null) {
        id = com.valvarel.pixbe.R.id.group_setting_list;
        break missingId;
      }
      // This line is reached only when the list was found; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, groupSettingList);
    }
    // Only the list's ID can reach this point, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
