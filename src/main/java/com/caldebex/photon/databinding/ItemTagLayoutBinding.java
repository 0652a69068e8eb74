/*
 * Holds typed references to the views of the item_tag_layout layout so callers need no repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by id in a fixed order and builds the holder only when all eight are found;
 * otherwise it throws, naming the first missing id. The root must be a LinearLayout, because bind
 * casts it before calling the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TagVerticalLayout;
import com.caldebex.photon.widget.TagVerticalScrollView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final FlexboxLayout flHorizontalTag;

  @NonNull
  public final TagVerticalLayout flVerticalTag;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final HorizontalScrollView svHorizontalTag;

  @NonNull
  public final TagVerticalScrollView svVerticalTag;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvArrow;

  private ItemTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull FlexboxLayout flHorizontalTag, @NonNull TagVerticalLayout flVerticalTag,
      @NonNull RelativeLayout rlTitle, @NonNull HorizontalScrollView svHorizontalTag,
      @NonNull TagVerticalScrollView svVerticalTag, @NonNull TextView titleView,
      @NonNull TextView tvArrow) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.flHorizontalTag = flHorizontalTag;
    this.flVerticalTag = flVerticalTag;
    this.rlTitle = rlTitle;
    this.svHorizontalTag = svHorizontalTag;
    this.svVerticalTag = svVerticalTag;
    this.titleView = titleView;
    this.tvArrow = tvArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can derive layout params for the root.
    // attachToRoot is always false here, and the addView call below does any attaching, so a null
    // parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.fl_horizontal_tag;
      FlexboxLayout flHorizontalTag = rootView.findViewById(id);
      if (flHorizontalTag == null) {
        break missingId;
      }

      id = R.id.fl_vertical_tag;
      TagVerticalLayout flVerticalTag = rootView.findViewById(id);
      if (flVerticalTag == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_horizontal_tag;
      HorizontalScrollView svHorizontalTag = rootView.findViewById(id);
      if (svHorizontalTag == null) {
        break missingId;
      }

      id = R.id.sv_vertical_tag;
      TagVerticalScrollView svVerticalTag = rootView.findViewById(id);
      if (svVerticalTag == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from another package's R class; findViewById
      // finds the title only if that value equals the id the inflated layout gives the view.
      id = com.valvarel.pixbe.R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemTagLayoutBinding((LinearLayout) rootView, arrowView, flHorizontalTag,
          flVerticalTag, rlTitle, svHorizontalTag, svVerticalTag, titleView, tvArrow);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // carries a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
