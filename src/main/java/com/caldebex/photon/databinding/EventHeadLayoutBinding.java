/*
 * Binds the R.layout.event_head_layout tree to its root LinearLayout and three inner LinearLayouts
 * found by ll_head_group, ll_head_mark and ll_head_photographer. Both inflate overloads create the
 * tree and call bind, which looks the three children up in that order. The first missing child
 * stops the lookups and raises a NullPointerException naming its resource, so a returned binding
 * has all four references set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EventHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadGroup;

  @NonNull
  public final LinearLayout llHeadMark;

  @NonNull
  public final LinearLayout llHeadPhotographer;

  private EventHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeadGroup,
      @NonNull LinearLayout llHeadMark, @NonNull LinearLayout llHeadPhotographer) {
    this.rootView = rootView;
    this.llHeadGroup = llHeadGroup;
    this.llHeadMark = llHeadMark;
    this.llHeadPhotographer = llHeadPhotographer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the root's layout params; adding to parent is
    // left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.event_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break the failure path knows which of the
    // three was missing.
    missingId: {
      id = R.id.ll_head_group;
      LinearLayout llHeadGroup = (LinearLayout) rootView.findViewById(id);
      if (llHeadGroup == null) {
        break missingId;
      }

      id = R.id.ll_head_mark;
      LinearLayout llHeadMark = (LinearLayout) rootView.findViewById(id);
      if (llHeadMark == null) {
        break missingId;
      }

      // For example, if ll_head_group and ll_head_mark are found but this one is not, the break
      // leaves id equal to R.id.ll_head_photographer and the exception names it.
      id = R.id.ll_head_photographer;
      LinearLayout llHeadPhotographer = (LinearLayout) rootView.findViewById(id);
      if (llHeadPhotographer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new EventHeadLayoutBinding((LinearLayout) rootView, llHeadGroup, llHeadMark,
          llHeadPhotographer);
    }
    // Reached only by break; converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
