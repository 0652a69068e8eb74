/*
 * Binds recommend_digital_hot_item, a CardView root containing an ImageView, a MusicView, a
 * LinearLayout and two TextViews. bind walks the five IDs in order (image, image_music, item_name,
 * normal_state, user_name_view) and leaves the labeled block at the first null, so the holder is
 * only built when all five exist. Both inflate overloads end in bind, and getRoot returns the root
 * typed as a CardView.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;

public final class RecommendDigitalHotItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MusicView imageMusic;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout normalState;

  @NonNull
  public final TextView userNameView;

  private RecommendDigitalHotItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull MusicView imageMusic, @NonNull TextView itemName,
      @NonNull LinearLayout normalState, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.image = image;
    this.imageMusic = imageMusic;
    this.itemName = itemName;
    this.normalState = normalState;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDigitalHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDigitalHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params; the root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_digital_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDigitalHotItemBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      // IDs here come from three R classes: image from com.jess.arms.R, item_name from
      // com.valvarel.pixbe.R, and the rest from this package's R.
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_music;
      MusicView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.normal_state;
      LinearLayout normalState = rootView.findViewById(id);
      if (normalState == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      return new RecommendDigitalHotItemBinding((CardView) rootView, image, imageMusic, itemName,
          normalState, userNameView);
    }
    // Example: with image and image_music found but item_name missing, id holds the item_name ID
    // at the break, so the exception names item_name and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
