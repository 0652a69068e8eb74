/*
 * Gives typed access to the contest_not_login layout, whose root is a NestedScrollView with one
 * required TextView. Inflation feeds the root to bind, which finds the login view by id. bind
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ContestNotLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView login;

  private ContestNotLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestNotLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the failure path can report is R.id.login.
      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a NestedScrollView
      // fails here with a ClassCastException, not the missing-view exception.
      return new ContestNotLoginBinding((NestedScrollView) rootView, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
