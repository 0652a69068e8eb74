/*
 * Holds typed references to the views of the fragment_violation_picture layout, whose root is a
 * LinearLayout. The inflate overloads create the tree detached, optionally attach it, and hand the
 * root to bind. bind finds four children by ID in order: a close Button, an icon, a title and a
 * ConstraintLayout. It either returns the filled holder or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentViolationPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout, R.id.close must be a Button; the same ID is typed as ImageView in the VIP
   * privilege binding, so each layout fixes its own view type.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userCenterDetail;

  private FragmentViolationPictureBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView icon, @NonNull TextView title,
      @NonNull ConstraintLayout userCenterDetail) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.title = title;
    this.userCenterDetail = userCenterDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViolationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViolationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root pick up layout params from
    // it without being added yet.
    View root = inflater.inflate(R.layout.fragment_violation_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViolationPictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // The generic findViewById assigns straight to Button, so a non-Button view carrying this ID
      // throws ClassCastException here instead of taking the missing-view path.
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_center_detail;
      ConstraintLayout userCenterDetail = rootView.findViewById(id);
      if (userCenterDetail == null) {
        break missingId;
      }

      // The root cast requires that the layout's top element is a LinearLayout; a different root
      // type throws ClassCastException.
      return new FragmentViolationPictureBinding((LinearLayout) rootView, close, icon, title,
          userCenterDetail);
    }
    // If, for example, only title is missing, id equals R.id.title at this point and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
