/*
 * Maps the item_coupon_charge layout, a RelativeLayout holding four TextViews and an ImageView,
 * onto typed public fields. Inflation goes through the two inflate overloads, and either of them,
 * or a direct call on an existing tree, ends in bind. bind looks the five children up in order and
 * returns a binding only when all of them exist; otherwise it throws with the first missing view's
 * resource name.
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

public final class ItemCouponChargeBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemCouponChargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView image, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated view, which is what bind must
    // receive. Attachment follows through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coupon_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go content, date, image, time, title. If, for example, both date and time are
    // missing, the break at date ends the block and the exception names date.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every child was found, but the cast still requires the root to be a RelativeLayout, or
      // ClassCastException follows.
      return new ItemCouponChargeBinding((RelativeLayout) rootView, content, date, image, time,
          title);
    }
    // Only the break path reaches this line. The name lookup makes the error point to a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
