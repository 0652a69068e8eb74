/*
 * Binds the item_task_center_task layout. inflate creates the view tree from the resource and
 * passes its root to bind, which finds the five child views by id in declaration order and stores
 * them, with the ConstraintLayout root, in an immutable holder. A missing child stops the lookup
 * at once and raises a NullPointerException naming that id, so a holder never has a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CheckedButton;

public final class ItemTaskCenterTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedButton itemTaskButton;

  @NonNull
  public final ImageView itemTaskImg;

  @NonNull
  public final TextView itemTaskMoney;

  @NonNull
  public final ImageView itemTaskNew;

  @NonNull
  public final TextView itemTaskTitle;

  private ItemTaskCenterTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedButton itemTaskButton, @NonNull ImageView itemTaskImg,
      @NonNull TextView itemTaskMoney, @NonNull ImageView itemTaskNew,
      @NonNull TextView itemTaskTitle) {
    this.rootView = rootView;
    this.itemTaskButton = itemTaskButton;
    this.itemTaskImg = itemTaskImg;
    this.itemTaskMoney = itemTaskMoney;
    this.itemTaskNew = itemTaskNew;
    this.itemTaskTitle = itemTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the inflated root itself, not the
    // parent. The parent still lends layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_task_center_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. The first one that returns null decides
      // which id is reported, so if both the button and the title were absent, only the button
      // would be named.
      id = R.id.item_task_button;
      CheckedButton itemTaskButton = rootView.findViewById(id);
      if (itemTaskButton == null) {
        break missingId;
      }

      id = R.id.item_task_img;
      ImageView itemTaskImg = rootView.findViewById(id);
      if (itemTaskImg == null) {
        break missingId;
      }

      id = R.id.item_task_money;
      TextView itemTaskMoney = rootView.findViewById(id);
      if (itemTaskMoney == null) {
        break missingId;
      }

      id = R.id.item_task_new;
      ImageView itemTaskNew = rootView.findViewById(id);
      if (itemTaskNew == null) {
        break missingId;
      }

      id = R.id.item_task_title;
      TextView itemTaskTitle = rootView.findViewById(id);
      if (itemTaskTitle == null) {
        break missingId;
      }

      return new ItemTaskCenterTaskBinding((ConstraintLayout) rootView, itemTaskButton, itemTaskImg,
          itemTaskMoney, itemTaskNew, itemTaskTitle);
    }
    // Reached only through a break, with id left at the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
