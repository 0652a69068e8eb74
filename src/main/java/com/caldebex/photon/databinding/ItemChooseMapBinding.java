/*
 * Binds the item_choose_map row, a LinearLayout root with one text view, tv_map_name. inflate
 * creates the row and calls bind, which treats the root itself as popRootLy, finds the text view
 * and builds the binding; popRootLy and the private root are the same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemChooseMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popRootLy;

  @NonNull
  public final TextView tvMapName;

  private ItemChooseMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popRootLy,
      @NonNull TextView tvMapName) {
    this.rootView = rootView;
    this.popRootLy = popRootLy;
    this.tvMapName = tvMapName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately lets bind receive the row rather than the parent.
    View root = inflater.inflate(R.layout.item_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout popRootLy = (LinearLayout) rootView;

      id = R.id.tv_map_name;
      TextView tvMapName = rootView.findViewById(id);
      if (tvMapName == null) {
        break missingId;
      }

      return new ItemChooseMapBinding((LinearLayout) rootView, popRootLy, tvMapName);
    }
    // The only id that can reach here is tv_map_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
