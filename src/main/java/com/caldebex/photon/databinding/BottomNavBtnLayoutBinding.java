/*
 * Wraps one inflated bottom navigation button layout and exposes its five child views as typed
 * final fields, so callers can reach them without doing their own lookups. Both inflate overloads
 * end in bind. bind finds each child by id under the root and builds the instance only when all
 * five are present. If one is absent, it throws with the name of the first absent id. getRoot
 * returns the RelativeLayout that holds the whole tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class BottomNavBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomNavBtnIcon;

  @NonNull
  public final View bottomNavBtnNewIndicator;

  @NonNull
  public final TextView bottomNavBtnText;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final ImageView digitalHotIcon;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private BottomNavBtnLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomNavBtnIcon, @NonNull View bottomNavBtnNewIndicator,
      @NonNull TextView bottomNavBtnText, @NonNull LinearLayout bottomNavContainer,
      @NonNull ImageView digitalHotIcon) {
    this.rootView = rootView;
    this.bottomNavBtnIcon = bottomNavBtnIcon;
    this.bottomNavBtnNewIndicator = bottomNavBtnNewIndicator;
    this.bottomNavBtnText = bottomNavBtnText;
    this.bottomNavContainer = bottomNavContainer;
    this.digitalHotIcon = digitalHotIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is left false here and done by addView below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_nav_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the throw below. At that point
    // id still holds the value just tried, so the message names the first absent view in this
    // check order.
    missingId: {
      id = R.id.bottom_nav_btn_icon;
      ImageView bottomNavBtnIcon = rootView.findViewById(id);
      if (bottomNavBtnIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav_btn_new_indicator;
      View bottomNavBtnNewIndicator = rootView.findViewById(id);
      if (bottomNavBtnNewIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_nav_btn_text;
      TextView bottomNavBtnText = rootView.findViewById(id);
      if (bottomNavBtnText == null) {
        break missingId;
      }

      id = R.id.bottom_nav_container;
      LinearLayout bottomNavContainer = rootView.findViewById(id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.digital_hot_icon;
      ImageView digitalHotIcon = rootView.findViewById(id);
      if (digitalHotIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when all five
      // children were found.
      return new BottomNavBtnLayoutBinding((RelativeLayout) rootView, bottomNavBtnIcon,
          bottomNavBtnNewIndicator, bottomNavBtnText, bottomNavContainer, digitalHotIcon);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
