/*
 * Binds the item_partiality_interest layout, a RelativeLayout holding three images and one text
 * view, to final fields. inflate builds the tree and defers to bind, which checks all four
 * children before constructing the object.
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

public final class ItemPartialityInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView text;

  private ItemPartialityInterestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView newIcon, @NonNull ImageView selectIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.newIcon = newIcon;
    this.selectIcon = selectIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only on request, so a null parent is allowed
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_partiality_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialityInterestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, newIcon, selectIcon, text, and the first null one decides the reported id;
    // with both newIcon and text missing, for example, the error names newIcon and text is never
    // searched.
    missingId: {
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = androidx.room.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast then needs a RelativeLayout
      // root.
      return new ItemPartialityInterestBinding((RelativeLayout) rootView, image, newIcon,
          selectIcon, text);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
