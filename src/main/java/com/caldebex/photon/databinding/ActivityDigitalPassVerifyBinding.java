/*
 * Binds the views of the activity_digital_pass_verify layout to typed final fields: an included
 * toolbar, three LinearLayouts and three ImageView icons. inflate builds the layout and hands its
 * root to bind, which resolves seven ids in order and wraps the toolbar include in
 * ToolbarLayoutNoShadowBinding. bind returns an instance only when every lookup succeeds, and
 * otherwise throws naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityDigitalPassVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

  @NonNull
  public final ImageView disableSelectedIcon;

  @NonNull
  public final ImageView enebleSelectedIcon;

  @NonNull
  public final LinearLayout llDisable;

  @NonNull
  public final LinearLayout llEnable;

  @NonNull
  public final LinearLayout llEnableTime;

  /**
   * Declared as an ImageView despite its ll prefix, so the element with id
   * ll_enable_time_selected_icon must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView llEnableTimeSelectedIcon;

  private ActivityDigitalPassVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow,
      @NonNull ImageView disableSelectedIcon, @NonNull ImageView enebleSelectedIcon,
      @NonNull LinearLayout llDisable, @NonNull LinearLayout llEnable,
      @NonNull LinearLayout llEnableTime, @NonNull ImageView llEnableTimeSelectedIcon) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.disableSelectedIcon = disableSelectedIcon;
    this.enebleSelectedIcon = enebleSelectedIcon;
    this.llDisable = llDisable;
    this.llEnable = llEnable;
    this.llEnableTime = llEnableTime;
    this.llEnableTimeSelectedIcon = llEnableTimeSelectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalPassVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalPassVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view equal to the layout root;
    // attaching, if requested, is done below with addView.
    View root = inflater.inflate(R.layout.activity_digital_pass_verify, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalPassVerifyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id comes from the other R class, as in the goods-expand binding, but the include is
      // wrapped by ToolbarLayoutNoShadowBinding instead of ToolbarLayoutNoShadowBlackBinding, so
      // this layout must include the matching toolbar.
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      // If the toolbar lacks its own child views, this nested bind throws first and the six
      // lookups below never run.
      ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

      id = R.id.disable_selected_icon;
      ImageView disableSelectedIcon = rootView.findViewById(id);
      if (disableSelectedIcon == null) {
        break missingId;
      }

      id = R.id.eneble_selected_icon;
      ImageView enebleSelectedIcon = rootView.findViewById(id);
      if (enebleSelectedIcon == null) {
        break missingId;
      }

      id = R.id.ll_disable;
      LinearLayout llDisable = rootView.findViewById(id);
      if (llDisable == null) {
        break missingId;
      }

      id = R.id.ll_enable;
      LinearLayout llEnable = rootView.findViewById(id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.ll_enable_time;
      LinearLayout llEnableTime = rootView.findViewById(id);
      if (llEnableTime == null) {
        break missingId;
      }

      id = R.id.ll_enable_time_selected_icon;
      ImageView llEnableTimeSelectedIcon = rootView.findViewById(id);
      if (llEnableTimeSelectedIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root even when all seven lookups succeeded.
      return new ActivityDigitalPassVerifyBinding((LinearLayout) rootView,
          binding_appbarLayoutNoShadow, disableSelectedIcon, enebleSelectedIcon, llDisable,
          llEnable, llEnableTime, llEnableTimeSelectedIcon);
    }
    // Only breaks reach here, so id still holds the failing lookup; with ll_enable absent and the
    // four lookups before it present, the message ends with id/ll_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
