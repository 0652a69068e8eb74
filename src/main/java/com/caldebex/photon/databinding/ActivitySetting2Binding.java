/*
 * Wraps the activity_setting2 layout, giving typed access to its root LinearLayout, a
 * RecyclerView, and a nested ToolbarLayoutNoShadowBinding built from the appbarLayout view.
 * inflate inflates the layout unattached, optionally adds it to the parent, then binds it. bind
 * finds the list, then the toolbar view, and binds the toolbar view through its own binding class.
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

public final class ActivitySetting2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activitySettingList;

  /**
   * Holds a binding object rather than a view; the toolbar's view is reached through that binding.
   */
  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayout;

  private ActivitySetting2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitySettingList,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayout) {
    this.rootView = rootView;
    this.activitySettingList = activitySettingList;
    this.appbarLayout = appbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_setting_list;
      RecyclerView activitySettingList = rootView.findViewById(id);
      if (activitySettingList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The toolbar view is first checked for presence here, then bound by
      // ToolbarLayoutNoShadowBinding.bind; nothing catches an exception thrown from that call, so
      // it propagates out of this method.
      ToolbarLayoutNoShadowBinding binding_appbarLayout = ToolbarLayoutNoShadowBinding.bind(appbarLayout);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySetting2Binding((LinearLayout) rootView, activitySettingList,
          binding_appbarLayout);
    }
    // id holds whichever of the two lookups failed, which is then named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
