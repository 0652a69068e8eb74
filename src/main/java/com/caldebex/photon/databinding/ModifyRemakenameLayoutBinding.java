/*
 * Binds the modify_remakename_layout, a FrameLayout root with one XEditText found by ID. inflate
 * creates the view tree, and bind checks it and wraps the root and field together.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ModifyRemakenameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XEditText etRemakeName;

  private ModifyRemakenameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull XEditText etRemakeName) {
    this.rootView = rootView;
    this.etRemakeName = etRemakeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyRemakenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyRemakenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. The view is added by addView
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modify_remakename_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyRemakenameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      // The lookup uses the ID exactly as named, et_remakeName. A layout without it makes bind
      // throw with that name in the message.
      id = R.id.et_remakeName;
      XEditText etRemakeName = rootView.findViewById(id);
      if (etRemakeName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ModifyRemakenameLayoutBinding((FrameLayout) rootView, etRemakeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
