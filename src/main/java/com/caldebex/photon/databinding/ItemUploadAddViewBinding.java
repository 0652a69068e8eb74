/*
 * Binds item_upload_add_view, a layout whose root is itself the AddImageView. There are no
 * children to look up, so bind only checks for null and casts.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AddImageView;

public final class ItemUploadAddViewBinding implements ViewBinding {
  @NonNull
  private final AddImageView rootView;

  @NonNull
  public final AddImageView addItemBtn;

  private ItemUploadAddViewBinding(@NonNull AddImageView rootView, @NonNull AddImageView addItemBtn) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
  }

  @Override
  @NonNull
  public AddImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only provides layout params for the root.
    View root = inflater.inflate(R.layout.item_upload_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadAddViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The add button is the root, so rootView and addItemBtn refer to one object; a root of any
    // other type throws ClassCastException.
    AddImageView addItemBtn = (AddImageView) rootView;

    return new ItemUploadAddViewBinding((AddImageView) rootView, addItemBtn);
  }
}
