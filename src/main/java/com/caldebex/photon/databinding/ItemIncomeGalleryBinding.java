/*
 * Wraps an inflated item_income_gallery layout and holds typed references to its RelativeLayout
 * root, one ImageView and five TextViews. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order and either returns the binding or
 * throws, naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemIncomeGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemIncomeGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView money, @NonNull TextView status, @NonNull TextView tvProtocol,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.money = money;
    this.status = status;
    this.tvProtocol = tvProtocol;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the new root layout params
    // from parent without adding it, so the view is attached only below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeGalleryBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so a break out of the labeled block leaves the first
    // missing id here; a missing status view, for example, ends the search before tv_protocol is
    // tried.
    int id;
    missingId: {
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(com.jess.arms.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.money;
      TextView money = rootView.findViewById(com.valvarel.pixbe.R.id.money);
      if (money == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.status;
      TextView status = rootView.findViewById(com.valvarel.pixbe.R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(com.valvarel.pixbe.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, so a layout lacking a
      // view reports that id before any root-type mismatch.
      return new ItemIncomeGalleryBinding((RelativeLayout) rootView, image, money, status,
          tvProtocol, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id, which covers ids from this app's
    // R and from the two other R classes used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
