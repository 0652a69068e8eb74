/*
 * Wraps the layout_message_image_view view tree so callers reach its two rounded images, one plain
 * image and two play icons through typed fields instead of repeated lookups. Either inflate
 * overload builds the tree and hands it to bind, which finds each child by id, stops at the first
 * one missing and otherwise builds a binding whose fields never change afterwards. bind can also
 * be called directly on a tree inflated elsewhere. The root must be a FrameLayout, and all five
 * ids must be found under it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutMessageImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView messageImageBottom;

  @NonNull
  public final RoundedImageView messageImageEnd;

  @NonNull
  public final ImageView messageImageOne;

  @NonNull
  public final ImageView messageImagePlayBottom;

  @NonNull
  public final ImageView messageImagePlayCenter;

  private LayoutMessageImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView messageImageBottom, @NonNull RoundedImageView messageImageEnd,
      @NonNull ImageView messageImageOne, @NonNull ImageView messageImagePlayBottom,
      @NonNull ImageView messageImagePlayCenter) {
    this.rootView = rootView;
    this.messageImageBottom = messageImageBottom;
    this.messageImageEnd = messageImageEnd;
    this.messageImageOne = messageImageOne;
    this.messageImagePlayBottom = messageImagePlayBottom;
    this.messageImagePlayCenter = messageImagePlayCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params. The
    // addView below does the attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view.
    // For example, if message_image_end is absent, the last three lookups never run and the
    // exception names message_image_end.
    missingId: {
      id = R.id.message_image_bottom;
      RoundedImageView messageImageBottom = rootView.findViewById(id);
      if (messageImageBottom == null) {
        break missingId;
      }

      id = R.id.message_image_end;
      RoundedImageView messageImageEnd = rootView.findViewById(id);
      if (messageImageEnd == null) {
        break missingId;
      }

      id = R.id.message_image_one;
      ImageView messageImageOne = rootView.findViewById(id);
      if (messageImageOne == null) {
        break missingId;
      }

      id = R.id.message_image_play_bottom;
      ImageView messageImagePlayBottom = rootView.findViewById(id);
      if (messageImagePlayBottom == null) {
        break missingId;
      }

      id = R.id.message_image_play_center;
      ImageView messageImagePlayCenter = rootView.findViewById(id);
      if (messageImagePlayCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout, even when all
      // five children were found.
      return new LayoutMessageImageViewBinding((FrameLayout) rootView, messageImageBottom,
          messageImageEnd, messageImageOne, messageImagePlayBottom, messageImagePlayCenter);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
