/*
 * Binds the item_earlier_data_layout layout, whose FrameLayout root holds one required TextView,
 * load_earlier_data_btn. inflate builds the tree, and bind either resolves that view or throws
 * naming its id.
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

public final class ItemEarlierDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadEarlierDataBtn;

  private ItemEarlierDataLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadEarlierDataBtn) {
    this.rootView = rootView;
    this.loadEarlierDataBtn = loadEarlierDataBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarlierDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarlierDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached but with parent's layout params, then added only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_earlier_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarlierDataLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.load_earlier_data_btn;
      TextView loadEarlierDataBtn = rootView.findViewById(id);
      if (loadEarlierDataBtn == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemEarlierDataLayoutBinding((FrameLayout) rootView, loadEarlierDataBtn);
    }
    // Reached only through the break, so id is load_earlier_data_btn and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
