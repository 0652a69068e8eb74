/*
 * Binds the item_publish_info layout: a divider-like settingLine1 view and a tvInfo TextView under
 * a ConstraintLayout root. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind verifies both IDs in order and returns an instance, or throws with the first missing
 * ID's resource name.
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

public final class ItemPublishInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View settingLine1;

  @NonNull
  public final TextView tvInfo;

  private ItemPublishInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View settingLine1,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.settingLine1 = settingLine1;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so its layout_ attributes stay unapplied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching manually below keeps the inflated root, not the
    // parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_publish_info, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.setting_line1;
      View settingLine1 = rootView.findViewById(id);
      if (settingLine1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemPublishInfoBinding((ConstraintLayout) rootView, settingLine1, tvInfo);
    }
    // settingLine1 is checked before tvInfo, so if both are missing, settingLine1's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
