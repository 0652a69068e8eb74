/*
 * Binds the layout_common_setting layout, a LinearLayout root holding a title, a description, a
 * dot view and two icons. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind also works on a root that is already inflated. Every child is required: bind stops at the
 * first missing id and throws a NullPointerException carrying that id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonSettingArrow;

  @NonNull
  public final TextView commonSettingDesc;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View commonSettingDot;

  @NonNull
  public final ImageView commonSettingRightIcon;

  @NonNull
  public final TextView commonSettingTitle;

  private LayoutCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonSettingArrow, @NonNull TextView commonSettingDesc,
      @NonNull View commonSettingDot, @NonNull ImageView commonSettingRightIcon,
      @NonNull TextView commonSettingTitle) {
    this.rootView = rootView;
    this.commonSettingArrow = commonSettingArrow;
    this.commonSettingDesc = commonSettingDesc;
    this.commonSettingDot = commonSettingDot;
    this.commonSettingRightIcon = commonSettingRightIcon;
    this.commonSettingTitle = commonSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, and that root is what bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order, so when several children are absent the earliest is
    // reported; for example, common_setting_arrow is named before common_setting_title.
    missingId: {
      id = R.id.common_setting_arrow;
      ImageView commonSettingArrow = rootView.findViewById(id);
      if (commonSettingArrow == null) {
        break missingId;
      }

      id = R.id.common_setting_desc;
      TextView commonSettingDesc = rootView.findViewById(id);
      if (commonSettingDesc == null) {
        break missingId;
      }

      id = R.id.common_setting_dot;
      View commonSettingDot = rootView.findViewById(id);
      if (commonSettingDot == null) {
        break missingId;
      }

      id = R.id.common_setting_right_icon;
      ImageView commonSettingRightIcon = rootView.findViewById(id);
      if (commonSettingRightIcon == null) {
        break missingId;
      }

      id = R.id.common_setting_title;
      TextView commonSettingTitle = rootView.findViewById(id);
      if (commonSettingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after every
      // lookup succeeds.
      return new LayoutCommonSettingBinding((LinearLayout) rootView, commonSettingArrow,
          commonSettingDesc, commonSettingDot, commonSettingRightIcon, commonSettingTitle);
    }
    // id still holds the failed lookup; getResourceName renders it as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
