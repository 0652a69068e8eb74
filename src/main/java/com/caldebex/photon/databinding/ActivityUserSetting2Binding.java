/*
 * Binds the activity_user_setting2 layout, which holds a RecyclerView and an included toolbar. The
 * toolbar's own views are wrapped in a nested ToolbarLayoutBinding. inflate builds the tree and
 * defers to bind. bind finds the list and the include's root by ID, hands that root to
 * ToolbarLayoutBinding.bind, then builds the holder. If a lookup here fails, it throws a
 * NullPointerException naming that ID.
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

public final class ActivityUserSetting2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityUserSettingList;

  /**
   * Held as a nested binding rather than a raw View, so the toolbar's children are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  private ActivityUserSetting2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityUserSettingList, @NonNull ToolbarLayoutBinding appbarLayout) {
    this.rootView = rootView;
    this.activityUserSettingList = activityUserSettingList;
    this.appbarLayout = appbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSetting2Binding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first missing one and report its ID.
    int id;
    missingId: {
      id = R.id.activity_user_setting_list;
      RecyclerView activityUserSettingList = rootView.findViewById(id);
      if (activityUserSettingList == null) {
        break missingId;
      }

      // The included toolbar is found by its include ID from the com.valvarel.pixbe R class;
      // renaming that include breaks this lookup.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs only after the include's root has been found. Anything it throws passes straight out
      // of bind and never reaches the missingId handler below.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserSetting2Binding((LinearLayout) rootView, activityUserSettingList,
          binding_appbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
