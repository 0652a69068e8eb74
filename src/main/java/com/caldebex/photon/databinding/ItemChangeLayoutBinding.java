/*
 * Binds the item_change_layout row, a RelativeLayout root holding two text views, to typed final
 * fields. The inflate overloads create the row and delegate to bind, which finds change_btn and
 * then change_des and constructs the binding only when both exist. If either is absent it throws a
 * NullPointerException naming that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final TextView changeDes;

  private ItemChangeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeBtn,
      @NonNull TextView changeDes) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changeDes = changeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always gets the
    // row's own root, never the parent.
    View root = inflater.inflate(R.layout.item_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.change_des;
      TextView changeDes = rootView.findViewById(id);
      if (changeDes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemChangeLayoutBinding((RelativeLayout) rootView, changeBtn, changeDes);
    }
    // If both children are missing, id is change_btn, since the first failed lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
