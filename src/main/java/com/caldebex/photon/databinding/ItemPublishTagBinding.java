/*
 * Wraps the item_publish_tag layout, whose ConstraintLayout root must contain one TextView,
 * tvPublishTag. inflate creates the tree and passes it to bind. bind returns a binding when the
 * TextView is found and otherwise throws a NullPointerException naming its ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPublishTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublishTag;

  private ItemPublishTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublishTag) {
    this.rootView = rootView;
    this.tvPublishTag = tvPublishTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by hand so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_publish_tag, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTagBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_publish_tag;
      // The generic lookup is cast to TextView here, so a view of another class under this ID
      // throws ClassCastException.
      TextView tvPublishTag = rootView.findViewById(id);
      if (tvPublishTag == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast.
      return new ItemPublishTagBinding((ConstraintLayout) rootView, tvPublishTag);
    }
    // Only one ID is checked, so the message always names tv_publish_tag, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
