/*
 * Gives typed access to the msg_icon image and the view_title_msg_tv text in
 * view_title_msg_layout, whose root is a FrameLayout. Callers either inflate through this class or
 * pass an existing root to bind. Both paths run the same ID checks, so a returned binding has
 * every field non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ViewTitleMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView viewTitleMsgTv;

  private ViewTitleMsgLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView msgIcon,
      @NonNull TextView viewTitleMsgTv) {
    this.rootView = rootView;
    this.msgIcon = msgIcon;
    this.viewTitleMsgTv = viewTitleMsgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_msg_layout, parent, false);
    // A true flag with a null parent fails at addView, because attaching is done here rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_icon;
      // findViewById searches the root and its descendants, and the result type is inferred from
      // the variable. An ID sitting on a view that is not an ImageView therefore fails with
      // ClassCastException rather than returning null.
      ImageView msgIcon = rootView.findViewById(id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.view_title_msg_tv;
      TextView viewTitleMsgTv = rootView.findViewById(id);
      if (viewTitleMsgTv == null) {
        break missingId;
      }

      // getRoot's FrameLayout return type relies on this cast succeeding.
      return new ViewTitleMsgLayoutBinding((FrameLayout) rootView, msgIcon, viewTitleMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
