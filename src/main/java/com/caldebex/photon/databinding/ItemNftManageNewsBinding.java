/*
 * Wraps the item_nft_manage_news layout: a ConstraintLayout root holding a RoundedImageView,
 * image, and a TextView, title. Both inflate overloads create the tree and call bind. bind finds
 * the two children by id and throws if either is missing. Fields are final, so a binding always
 * refers to the views it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNftManageNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  private ItemNftManageNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftManageNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is left unattached, without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftManageNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_nft_manage_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftManageNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so the throw names image or title, whichever was not found
    // first.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemNftManageNewsBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
