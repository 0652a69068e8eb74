/*
 * Binds the modify_group_label_layout, whose LinearLayout root holds one XEditText found by the
 * et_group_tag ID. inflate creates the view, and bind checks it and wraps it.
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
import com.caldebex.photon.widget.XEditText;

public final class ModifyGroupLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etGroupTag;

  private ModifyGroupLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etGroupTag) {
    this.rootView = rootView;
    this.etGroupTag = etGroupTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyGroupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not taken from any container, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyGroupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout parameters. The view is added
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modify_group_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyGroupLabelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.et_group_tag;
      XEditText etGroupTag = rootView.findViewById(id);
      if (etGroupTag == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the error path below. The cast requires the
      // root to be a LinearLayout, or it throws ClassCastException.
      return new ModifyGroupLabelLayoutBinding((LinearLayout) rootView, etGroupTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
