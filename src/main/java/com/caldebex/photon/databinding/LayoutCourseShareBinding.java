/*
 * Binds the layout_course_share layout: a ConstraintLayout root with a close icon, two
 * icon-and-container pairs, an AspectRatioImageView and a TextView. The inflate overloads inflate
 * it and pass the root to bind, which resolves all eight children in order and throws on the first
 * missing one. Three ids come from the R classes of other packages (com.valvarel.pixbe,
 * com.jess.arms and androidx.room), so the matching views must carry exactly those ids.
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
import com.caldebex.photon.widget.AspectRatioImageView;

public final class LayoutCourseShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iconMoment;

  @NonNull
  public final ImageView iconWechat;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutMoment;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final TextView text;

  private LayoutCourseShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView iconMoment, @NonNull ImageView iconWechat,
      @NonNull AspectRatioImageView image, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutMoment, @NonNull ConstraintLayout layoutWechat,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.iconMoment = iconMoment;
    this.iconWechat = iconWechat;
    this.image = image;
    this.layoutContent = layoutContent;
    this.layoutMoment = layoutMoment;
    this.layoutWechat = layoutWechat;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind casts; an
    // attachToParent of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_moment;
      ImageView iconMoment = rootView.findViewById(id);
      if (iconMoment == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      ImageView iconWechat = rootView.findViewById(id);
      if (iconWechat == null) {
        break missingId;
      }

      // This id is read from com.jess.arms.R. A view under this id whose class is not
      // AspectRatioImageView fails with ClassCastException at this assignment, before the null
      // check runs.
      id = com.jess.arms.R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_moment;
      ConstraintLayout layoutMoment = rootView.findViewById(id);
      if (layoutMoment == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ConstraintLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      // This id is read from androidx.room.R, so the TextView must use the id declared in that
      // class rather than one of this package's.
      id = androidx.room.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here; layoutContent,
      // layoutMoment and layoutWechat are separate ConstraintLayouts found by id, not the root.
      return new LayoutCourseShareBinding((ConstraintLayout) rootView, close, iconMoment, iconWechat,
          image, layoutContent, layoutMoment, layoutWechat, text);
    }
    // id holds whichever lookup broke out; for example, a missing icon_wechat after close and
    // icon_moment succeeded reports icon_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
