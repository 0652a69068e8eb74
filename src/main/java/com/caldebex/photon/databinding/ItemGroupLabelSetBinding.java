/*
 * Wraps the item_group_label_set layout: a LinearLayout root with a delete button, a sort icon and
 * a title, each found by id and kept as a final field. inflate creates the view tree and hands it
 * to bind, which either returns the binding or throws naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGroupLabelSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemGroupLabelSettingDel;

  /**
   * This is not a separate child: bind stores the root itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemGroupLabelSettingLl;

  @NonNull
  public final ImageView itemGroupLabelSettingSort;

  @NonNull
  public final TextView itemGroupLabelSettingTitle;

  private ItemGroupLabelSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemGroupLabelSettingDel,
      @NonNull LinearLayout itemGroupLabelSettingLl,
      @NonNull ImageView itemGroupLabelSettingSort,
      @NonNull TextView itemGroupLabelSettingTitle) {
    this.rootView = rootView;
    this.itemGroupLabelSettingDel = itemGroupLabelSettingDel;
    this.itemGroupLabelSettingLl = itemGroupLabelSettingLl;
    this.itemGroupLabelSettingSort = itemGroupLabelSettingSort;
    this.itemGroupLabelSettingTitle = itemGroupLabelSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupLabelSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupLabelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if given, only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_label_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupLabelSetBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.item_group_label_setting_del;
      ImageButton itemGroupLabelSettingDel = rootView.findViewById(id);
      if (itemGroupLabelSettingDel == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The cast throws ClassCastException if the root
      // is not a LinearLayout, before sort and title are searched.
      LinearLayout itemGroupLabelSettingLl = (LinearLayout) rootView;

      id = R.id.item_group_label_setting_sort;
      ImageView itemGroupLabelSettingSort = rootView.findViewById(id);
      if (itemGroupLabelSettingSort == null) {
        break missingId;
      }

      id = R.id.item_group_label_setting_title;
      TextView itemGroupLabelSettingTitle = rootView.findViewById(id);
      if (itemGroupLabelSettingTitle == null) {
        break missingId;
      }

      return new ItemGroupLabelSetBinding((LinearLayout) rootView, itemGroupLabelSettingDel,
          itemGroupLabelSettingLl, itemGroupLabelSettingSort, itemGroupLabelSettingTitle);
    }
    // id still holds the last id tried. For example, a layout without the title view reports
    // item_group_label_setting_title, since del and sort were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
