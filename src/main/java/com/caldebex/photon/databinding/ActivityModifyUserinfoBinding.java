/*
 * Binds the activity_modify_userinfo layout, exposing its LinearLayout root and one FrameLayout
 * child as final fields. Both inflate overloads funnel into bind, which looks the child up and
 * throws if it is absent, so no binding is ever built holding a null view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityModifyUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout modifyUserContent;

  private ActivityModifyUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout modifyUserContent) {
    this.rootView = rootView;
    this.modifyUserContent = modifyUserContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_modify_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout modifyUserContent = rootView.findViewById(R.id.modify_user_content);
      if (modifyUserContent == null) {
        id = R.id.modify_user_content;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of returning a binding.
      return new ActivityModifyUserinfoBinding((LinearLayout) rootView, modifyUserContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
