/*
 * Binds the share card layout, a RelativeLayout root containing one ImageView. The inflate
 * overloads inflate unattached, optionally add the root to a parent, and call bind. bind finds the
 * image by id and reuses the root as the card container. It throws a NullPointerException with the
 * id's resource name when the image is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentShareCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareCard;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlShareCard;

  private FragmentShareCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShareCard,
      @NonNull RelativeLayout rlShareCard) {
    this.rootView = rootView;
    this.ivShareCard = ivShareCard;
    this.rlShareCard = rlShareCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivShareCard = rootView.findViewById(R.id.iv_share_card);
      if (ivShareCard == null) {
        id = R.id.iv_share_card;
        break missingId;
      }
      // This cannot be null because it is the root itself, so no check is needed; only a root that
      // is not a RelativeLayout fails, with ClassCastException.
      RelativeLayout rlShareCard = (RelativeLayout) rootView;

      return new FragmentShareCardBinding((RelativeLayout) rootView, ivShareCard, rlShareCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
