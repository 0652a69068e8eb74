/*
 * Wraps the R.layout.error_net_work_common_no_btn tree, exposing its root LinearLayout and a
 * single ImageView. The inflate overloads create the tree and pass it to bind, which finds the
 * ImageView by id and either builds the object or throws a NullPointerException naming the missing
 * id.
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

public final class ErrorNetWorkCommonNoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noFollowImage;

  private ErrorNetWorkCommonNoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noFollowImage) {
    this.rootView = rootView;
    this.noFollowImage = noFollowImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetWorkCommonNoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkCommonNoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; it is added to parent only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.error_net_work_common_no_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkCommonNoBtnBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // no_follow_image.
    missingId: {
      id = R.id.no_follow_image;
      ImageView noFollowImage = (ImageView) rootView.findViewById(id);
      if (noFollowImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ErrorNetWorkCommonNoBtnBinding((LinearLayout) rootView, noFollowImage);
    }
    // Builds the exception message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
