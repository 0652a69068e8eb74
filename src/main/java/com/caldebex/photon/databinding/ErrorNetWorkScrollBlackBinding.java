/*
 * Binds the R.layout.error_net_work_scroll_black tree, exposing its NestedScrollView root and the
 * LinearLayout found by root_error_layout. The inflate overloads produce the tree and call bind;
 * bind either returns an object with both references set or throws a NullPointerException that
 * names the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ErrorNetWorkScrollBlackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout rootErrorLayout;

  private ErrorNetWorkScrollBlackBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout rootErrorLayout) {
    this.rootView = rootView;
    this.rootErrorLayout = rootErrorLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetWorkScrollBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkScrollBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.error_net_work_scroll_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkScrollBlackBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so a break here always means root_error_layout was not found.
    missingId: {
      id = R.id.root_error_layout;
      LinearLayout rootErrorLayout = (LinearLayout) rootView.findViewById(id);
      if (rootErrorLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a NestedScrollView.
      return new ErrorNetWorkScrollBlackBinding((NestedScrollView) rootView, rootErrorLayout);
    }
    // getResourceName gives the readable name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
