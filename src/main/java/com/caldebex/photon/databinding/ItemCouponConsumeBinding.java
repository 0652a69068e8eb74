/*
 * Maps the item_coupon_consume layout, a RelativeLayout with three TextViews and an ImageView,
 * onto typed fields. Inflate calls pass the new tree to bind, which also accepts a tree inflated
 * elsewhere. bind finds each child by ID in turn, stops at the first one absent, and throws with
 * that ID's resource name. A returned binding has no null fields.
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

public final class ItemCouponConsumeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemCouponConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView image, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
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
  public static ItemCouponConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout parameters from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the new view rather than parent, so bind searches the
    // right tree. The manual addView means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponConsumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set just before each search, a break leaves it naming the first absent view
    // for the exception.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCouponConsumeBinding((RelativeLayout) rootView, content, image, time, title);
    }
    // Runs only after a failed lookup, and turns the ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
