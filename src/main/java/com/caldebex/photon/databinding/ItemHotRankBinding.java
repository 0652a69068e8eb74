/*
 * Inflates or wraps item_hot_rank, a FrameLayout holding a CardView, an ImageView, a
 * RoundedImageView and a TextView. The inflate overloads create the tree and pass it to bind. bind
 * looks the four views up in a fixed order and builds the holder, or throws with the resource name
 * of the first one absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHotRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView icon;

  /**
   * 热榜
   */
  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView title;

  /**
   * Private, so every argument reaching it has passed bind's null check.
   */
  private ItemHotRankBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView icon, @NonNull RoundedImageView ivBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.icon = icon;
    this.ivBackground = ivBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; the manual addView after it needs a non-null parent
    // when attaching.
    View root = inflater.inflate(R.layout.item_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardview is looked up first, so when it and the later views are all missing the error
      // names cardview.
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RoundedImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // As in the dialog item, title is resolved with the id constant from androidx.room's R
      // class, not the app's own.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHotRankBinding((FrameLayout) rootView, cardview, icon, ivBackground, title);
    }
    // id holds whichever lookup failed; for example, iv_background when cardview and icon were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
