/*
 * Holds the views of item_user_active_group_item_layout under a LinearLayout root. Both inflate
 * overloads end in bind, which resolves four children in a fixed order, from dot to the name text,
 * and returns a holder only when all are present. The first absent one produces a
 * NullPointerException with its resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserActiveGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final RoundedImageView groupExcellentView;

  @NonNull
  public final RoundedImageView groupsImageView;

  @NonNull
  public final TextView groupsNameView;

  private ItemUserActiveGroupItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull RoundedImageView groupExcellentView, @NonNull RoundedImageView groupsImageView,
      @NonNull TextView groupsNameView) {
    this.rootView = rootView;
    this.dot = dot;
    this.groupExcellentView = groupExcellentView;
    this.groupsImageView = groupsImageView;
    this.groupsNameView = groupsNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActiveGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActiveGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView below attaches the root
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_active_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActiveGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dot is fetched as a plain View, so only View methods are available on it without a cast.
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.group_excellent_view;
      RoundedImageView groupExcellentView = rootView.findViewById(id);
      if (groupExcellentView == null) {
        break missingId;
      }

      id = R.id.groups_image_view;
      RoundedImageView groupsImageView = rootView.findViewById(id);
      if (groupsImageView == null) {
        break missingId;
      }

      id = R.id.groups_name_view;
      TextView groupsNameView = rootView.findViewById(id);
      if (groupsNameView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every lookup has passed; a root of another
      // type throws ClassCastException.
      return new ItemUserActiveGroupItemLayoutBinding((LinearLayout) rootView, dot,
          groupExcellentView, groupsImageView, groupsNameView);
    }
    // id still holds the one lookup that failed, since each step overwrites it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
