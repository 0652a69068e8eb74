/*
 * Wraps a settings row from the item_setting_switch layout: a LinearLayout root containing one
 * SwitchCompat. Inflating builds the row and passes it to bind. bind finds the switch by id and
 * returns the holder, or throws a NullPointerException carrying the id's resource name if the
 * switch is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat itemSettingSwitch;

  private ItemSettingSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat itemSettingSwitch) {
    this.rootView = rootView;
    this.itemSettingSwitch = itemSettingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row, not parent.
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.item_setting_switch;
      // The found view is assigned straight to SwitchCompat. A view with this id of another type
      // therefore throws ClassCastException instead of taking the missing-view path.
      SwitchCompat itemSettingSwitch = rootView.findViewById(id);
      if (itemSettingSwitch == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemSettingSwitchBinding((LinearLayout) rootView, itemSettingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
