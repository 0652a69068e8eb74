/*
 * Binds the activity_login_register_layout layout: a RelativeLayout root with a back button and a
 * FrameLayout container, both required. inflate parses the layout and passes the root to bind.
 * bind finds the two ids in order and either returns an instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityLoginRegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * This class only holds the reference; nothing here places content in the container.
   */
  @NonNull
  public final FrameLayout loginOrRegisterContainer;

  private ActivityLoginRegisterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull FrameLayout loginOrRegisterContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loginOrRegisterContainer = loginOrRegisterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_register_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_btn comes from com.valvarel.pixbe.R, the container id from this package's R.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.login_or_register_container;
      FrameLayout loginOrRegisterContainer = (FrameLayout) rootView.findViewById(id);
      if (loginOrRegisterContainer == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root is another type throws
      // ClassCastException here, after both children were found.
      return new ActivityLoginRegisterLayoutBinding((RelativeLayout) rootView, backBtn,
          loginOrRegisterContainer);
    }
    // id is the back button's if that lookup failed, otherwise the container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
