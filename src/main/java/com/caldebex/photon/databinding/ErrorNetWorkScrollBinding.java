/*
 * Wraps the R.layout.error_net_work_scroll tree, whose root is a NestedScrollView holding a
 * LinearLayout with id root_error_layout. Either inflate overload hands the tree to bind, which
 * looks up that LinearLayout and returns the binding or throws a NullPointerException naming the
 * id when it is absent.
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

public final class ErrorNetWorkScrollBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container and not the inner error
   * layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout rootErrorLayout;

  private ErrorNetWorkScrollBinding(@NonNull NestedScrollView rootView,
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
  public static ErrorNetWorkScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_net_work_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_error_layout;
      // findViewById also matches the root itself, so this would succeed if the root carried this
      // id, but the cast would then throw, since the root is a NestedScrollView.
      LinearLayout rootErrorLayout = (LinearLayout) rootView.findViewById(id);
      if (rootErrorLayout == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException.
      return new ErrorNetWorkScrollBinding((NestedScrollView) rootView, rootErrorLayout);
    }
    // Only a failed lookup reaches this point; the message carries the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
