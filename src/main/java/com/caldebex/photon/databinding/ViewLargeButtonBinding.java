/*
 * Binds the view_large_button layout, a ConstraintLayout with an icon, a subtitle and a title, all
 * found by ids from this package's R. inflate builds the tree, and bind checks the three children
 * in the order icon, subtitle, title. It throws a NullPointerException naming the first one not
 * found; otherwise it returns a binding whose getRoot gives the ConstraintLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ViewLargeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewLargeButtonIcon;

  @NonNull
  public final TextView viewLargeButtonSubTitle;

  @NonNull
  public final TextView viewLargeButtonTitle;

  private ViewLargeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewLargeButtonIcon, @NonNull TextView viewLargeButtonSubTitle,
      @NonNull TextView viewLargeButtonTitle) {
    this.rootView = rootView;
    this.viewLargeButtonIcon = viewLargeButtonIcon;
    this.viewLargeButtonSubTitle = viewLargeButtonSubTitle;
    this.viewLargeButtonTitle = viewLargeButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLargeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller sets those when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLargeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the addView below is the sole attach
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_large_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLargeButtonBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress. For example, with the icon present and
    // view_large_button_sub_title missing, the break leaves id on the subtitle, and the title is
    // never searched.
    missingId: {
      id = R.id.view_large_button_icon;
      ImageView viewLargeButtonIcon = (ImageView) rootView.findViewById(id);
      if (viewLargeButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_large_button_sub_title;
      TextView viewLargeButtonSubTitle = (TextView) rootView.findViewById(id);
      if (viewLargeButtonSubTitle == null) {
        break missingId;
      }

      id = R.id.view_large_button_title;
      TextView viewLargeButtonTitle = (TextView) rootView.findViewById(id);
      if (viewLargeButtonTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here even when all three children exist.
      return new ViewLargeButtonBinding((ConstraintLayout) rootView, viewLargeButtonIcon,
          viewLargeButtonSubTitle, viewLargeButtonTitle);
    }
    // getResourceName resolves the failed id to its full name through the root's Resources, which
    // gives the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
