/*
 * Gives typed access to the two child views of the tagview_item layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, which looks up both ids and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeTextView;

public final class TagviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PixbeTextView tvTagItemContain;

  @NonNull
  public final TextView tvTagItemDelete;

  private TagviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull PixbeTextView tvTagItemContain, @NonNull TextView tvTagItemDelete) {
    this.rootView = rootView;
    this.tvTagItemContain = tvTagItemContain;
    this.tvTagItemDelete = tvTagItemDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tagview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_tag_item_contain;
      // The result is cast at the assignment, so a view of another class under tv_tag_item_contain
      // throws ClassCastException.
      PixbeTextView tvTagItemContain = rootView.findViewById(id);
      if (tvTagItemContain == null) {
        break missingId;
      }

      id = R.id.tv_tag_item_delete;
      TextView tvTagItemDelete = rootView.findViewById(id);
      if (tvTagItemDelete == null) {
        break missingId;
      }

      // Reached only if both lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a FrameLayout.
      return new TagviewItemBinding((FrameLayout) rootView, tvTagItemContain, tvTagItemDelete);
    }
    // If tv_tag_item_contain is missing, tv_tag_item_delete is never looked up, and the message
    // names only the first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
