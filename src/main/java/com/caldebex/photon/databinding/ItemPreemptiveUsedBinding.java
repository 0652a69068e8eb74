/*
 * Binds item_preemptive_used: a RelativeLayout root holding a DashedLineView, three TextViews, a
 * LinearLayout and an ImageView. The inflate overloads create the layout and call bind. bind
 * resolves each id in turn, starting with the divider, and builds the immutable binding only when
 * all six are present. Otherwise it throws a NullPointerException that names the id it stopped at.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.nft.view.DashedLineView;

public final class ItemPreemptiveUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as DashedLineView, so the view under the divider id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DashedLineView divider;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView unusedLabelImage;

  private ItemPreemptiveUsedBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedLineView divider, @NonNull TextView labelView, @NonNull TextView nameLabel,
      @NonNull LinearLayout tagLayout, @NonNull TextView timeLabel,
      @NonNull ImageView unusedLabelImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelView = labelView;
    this.nameLabel = nameLabel;
    this.tagLayout = tagLayout;
    this.timeLabel = timeLabel;
    this.unusedLabelImage = unusedLabelImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreemptiveUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreemptiveUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same tree as attaching directly, but
    // the returned root is always the layout's own RelativeLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_preemptive_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreemptiveUsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Because the divider is checked first, a layout lacking it fails before any other lookup. The
    // message is still built from rootView's resources, so those resources must also know the
    // divider id for getResourceName to succeed.
    missingId: {
      // This id comes from the com.valvarel.pixbe R class while the rest come from
      // com.caldebex.photon.R; the layout must carry the view under this id.
      id = com.valvarel.pixbe.R.id.divider;
      DashedLineView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      // This is the last lookup. If unusedLabelImage alone is missing, the other five were found,
      // and the exception names unusedLabelImage.
      id = R.id.unusedLabelImage;
      ImageView unusedLabelImage = rootView.findViewById(id);
      if (unusedLabelImage == null) {
        break missingId;
      }

      // labelView, nameLabel and timeLabel are all TextViews, with tagLayout between them, so
      // swapping two of the TextView arguments would compile and bind the wrong fields.
      return new ItemPreemptiveUsedBinding((RelativeLayout) rootView, divider, labelView, nameLabel,
          tagLayout, timeLabel, unusedLabelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
